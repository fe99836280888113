/*
 * Wraps the response's "data" array of blog cards; data stays null when the key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The blogs of the home page.
 */
public class Ser_Blogs {

    @SerializedName("data")
    @Expose
    private List<Obj_blog> data;

    public List<Obj_blog> getData() {
        return data;
    }
}
