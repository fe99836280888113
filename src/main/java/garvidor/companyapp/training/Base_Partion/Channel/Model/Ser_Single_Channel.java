package garvidor.companyapp.training.Base_Partion.Channel.Model;

public class Ser_Single_Channel {
}
