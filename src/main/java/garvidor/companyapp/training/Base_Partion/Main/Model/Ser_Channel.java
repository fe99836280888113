/*
 * Pairs the "data" array of channels with the response's "meta" object of type Obj_Meta. Each is
 * null if its key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import java.util.List;

/**
 * A page of the channel list.
 */
public class Ser_Channel {

    @SerializedName("data")
    @Expose
    private List<Obj_Channel> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Channel> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
