/*
 * Gson wrapper for one message answer. It carries a status flag with its text, the user's
 * subscription state with its text, the upload limit, the page of Obj_Message items and its meta.
 * A missing boolean reads false and a missing max_upload_size reads 0. Example: a limit of 2048
 * means 2048 KB, which is 2 MB.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import java.util.List;

/**
 * A page of messages (channel comments or support messages) or the answer to sending one.
 * max_upload_size is in kilobytes.
 */
public class Ser_Message {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("subscription_status")
    @Expose
    private boolean subscription_status;

    @SerializedName("subscription_message")
    @Expose
    private String subscription_message;

    @SerializedName("max_upload_size")
    @Expose
    private int max_upload_size;

    /**
     * Null when the key is absent; Adapter_Support.setData would store that null as its list.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Message> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSubscription_status() {
        return subscription_status;
    }

    public String getSubscription_message() {
        return subscription_message;
    }

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public List<Obj_Message> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }
}
