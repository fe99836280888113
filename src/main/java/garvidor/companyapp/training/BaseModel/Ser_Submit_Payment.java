package garvidor.companyapp.training.BaseModel;

/**
 * The server's answer to a payment request (a payment code, or the wallet outcome).
 */
public class Ser_Submit_Payment {
}
