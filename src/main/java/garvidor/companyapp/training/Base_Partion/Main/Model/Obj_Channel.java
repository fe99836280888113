package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A channel row of the channel list; count is the number of posts new since the last visit.
 */
public class Obj_Channel {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("count")
    @Expose
    private int count;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}
