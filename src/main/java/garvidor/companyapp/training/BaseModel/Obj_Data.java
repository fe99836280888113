package garvidor.companyapp.training.BaseModel;

public class Obj_Data {
}
