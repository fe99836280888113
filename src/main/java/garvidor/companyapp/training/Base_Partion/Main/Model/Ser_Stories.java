/*
 * Wraps the "data" array of stories. Each item is an Obj_Story, so the list can be parcelled
 * straight to another screen.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The stories of the home page.
 */
public class Ser_Stories {

    @SerializedName("data")
    @Expose
    private List<Obj_Story> data;

    public List<Obj_Story> getData() {
        return data;
    }
}
