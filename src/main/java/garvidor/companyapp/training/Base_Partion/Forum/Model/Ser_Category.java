package garvidor.companyapp.training.Base_Partion.Forum.Model;

public class Ser_Category {
}
