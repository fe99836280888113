/*
 * Gson fills data from the answer's JSON "data" array; getData returns null when the answer has no
 * such key.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A list of categories.
 */
public class Ser_Category {

    @SerializedName("data")
    @Expose
    private List<Obj_Category> data;

    public List<Obj_Category> getData() {
        return data;
    }
}
