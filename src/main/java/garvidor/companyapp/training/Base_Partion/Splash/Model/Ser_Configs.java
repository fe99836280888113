package garvidor.companyapp.training.Base_Partion.Splash.Model;

public class Ser_Configs {
}
