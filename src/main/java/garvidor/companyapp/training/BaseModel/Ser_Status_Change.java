package garvidor.companyapp.training.BaseModel;

public class Ser_Status_Change {
}
