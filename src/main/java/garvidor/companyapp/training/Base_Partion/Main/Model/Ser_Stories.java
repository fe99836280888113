package garvidor.companyapp.training.Base_Partion.Main.Model;

public class Ser_Stories {
}
