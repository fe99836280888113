package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

/**
 * The server's answer to a push token report; callers check only that it came.
 */
public class Ser_User_Update {
}
