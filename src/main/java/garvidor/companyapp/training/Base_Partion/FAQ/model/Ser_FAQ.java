/*
 * Gson model of the questions answer: data holds the rows of one page and meta its paging data,
 * each null when its key is absent.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import java.util.List;

/**
 * A page of questions.
 */
public class Ser_FAQ {

    @SerializedName("data")
    @Expose
    private List<Obj_FAQ> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_FAQ> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
