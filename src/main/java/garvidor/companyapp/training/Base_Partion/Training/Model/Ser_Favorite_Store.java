package garvidor.companyapp.training.Base_Partion.Training.Model;

/**
 * The server's answer to a favourite toggle.
 */
public class Ser_Favorite_Store {
}
