package garvidor.companyapp.training.Base_Partion.Crypto.Model;

public class SerCrypto {
}
