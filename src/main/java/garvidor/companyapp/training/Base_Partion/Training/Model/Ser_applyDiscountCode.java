package garvidor.companyapp.training.Base_Partion.Training.Model;

/**
 * The server's answer to a discount code.
 */
public class Ser_applyDiscountCode {
}
