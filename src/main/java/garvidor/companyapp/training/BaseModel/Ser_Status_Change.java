package garvidor.companyapp.training.BaseModel;

/**
 * The server's answer to a status change such as logout; callers read only its HTTP code.
 */
public class Ser_Status_Change {
}
