package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * A free file of the home page.
 */
public class Obj_File_Free {
}
