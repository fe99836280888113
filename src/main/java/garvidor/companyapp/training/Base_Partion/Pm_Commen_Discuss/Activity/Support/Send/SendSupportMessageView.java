package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;

/**
 * Callbacks from SendSupportMessagePresenter, all on the main thread: the *_upload ones and
 * showWait_percent/onFinish for the file upload, the others for creating the message.
 */
public interface SendSupportMessageView {
    void showWait();

    void removeWait();

    void showWait_upload();

    void removeWait_upload();

    void showWait_percent(int percent);

    void onFinish();

    void Upload_Message(Ser_Upload_File data);

    void onFailure_upload(String msg);

    void onServerFailure_upload(Ser_Upload_File data);

    void Create_Message(Ser_Message data);

    void onFailure(String msg);

    void onServerFailure(Ser_Message data);
}
