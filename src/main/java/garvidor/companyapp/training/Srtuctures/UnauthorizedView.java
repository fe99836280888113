package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * A screen whose requests may be refused with 401: SetLogOut is called then, and the logout
 * request reports back through the *_logout methods.
 */
public interface UnauthorizedView {

    void SetLogOut();

    void Responce_logout(Ser_Status_Change response);

    void showWait_logout();

    void removeWait_logout();

    void onFailure_logout(String message);

    void onServerFailure_logout(Ser_Status_Change response);
}
