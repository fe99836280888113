package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

/**
 * The server's answer to the study-progress report; callers read only its HTTP code.
 */
public class Ser_Message_Store {
}
