/*
 * Gson puts the configs answer's "data" array into this list, which Splash stores through
 * setConfigs once the call answers 200.
 */
package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The feature configs that Splash loads.
 */
public class Ser_Configs {

    @SerializedName("data")
    @Expose
    private List<Obj_Configs> data;

    public List<Obj_Configs> getData() {
        return data;
    }
}
