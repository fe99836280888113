package garvidor.companyapp.training.Base_Partion.FAQ.model;

public class Ser_FAQ {
}
