package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

public class Ser_Login {
}
