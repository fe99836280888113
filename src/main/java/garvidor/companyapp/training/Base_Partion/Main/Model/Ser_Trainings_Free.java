/*
 * Wraps the "data" array of free-file items that Adapter_Free_Files shows as cards; the list is
 * null when the key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The free files of the home page.
 */
public class Ser_Trainings_Free {

    @SerializedName("data")
    @Expose
    private List<Obj_File_Free> data;

    public List<Obj_File_Free> getData() {
        return data;
    }
}
