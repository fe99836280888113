package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;

/**
 * Callbacks from MessagePreseter. All are invoked on the main thread.
 */
public interface MessageView {
    void showWait();

    void removeWait();

    void onFailure(String message);

    void onServerFailure(Ser_Message body);

    void Response(Ser_Message body);
}
