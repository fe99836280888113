package garvidor.companyapp.training.BaseModel;

public class Ser_Submit_Payment {
}
