/*
 * Gson fills type and status from the matching JSON keys of one configs entry; with only getters,
 * the values come from parsing alone.
 */
package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether a feature (by type) is on (status 1).
 */
public class Obj_Configs {

    @SerializedName("type")
    @Expose
    private int type;

    @SerializedName("status")
    @Expose
    private int status;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
