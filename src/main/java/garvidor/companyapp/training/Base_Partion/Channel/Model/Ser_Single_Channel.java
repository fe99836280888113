/*
 * Gson model of one channel: its header data, its picture, a page of its posts and the paging
 * meta. Each field is filled from the JSON key named in its annotation and stays null when that
 * key is absent. Only uuid and last_update_message can be changed after parsing.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import java.util.List;

/**
 * A channel with a page of its posts; also a row of the local channel table (uuid and last_update_message).
 */
public class Ser_Single_Channel {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * user_count arrives as text; callers that need a number must parse it.
     */
    @SerializedName("user_count")
    @Expose
    private String userCount;

    /**
     * Held as received; the setter lets a local copy take a new value without parsing again.
     */
    @SerializedName("last_update_message")
    @Expose
    private String last_update_message;

    @SerializedName("file")
    @Expose
    private Obj_File file;

    /**
     * A single page of posts; meta carries the paging state for it.
     */
    @SerializedName("posts")
    @Expose
    private List<Obj_Message> posts;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUserCount() {
        return userCount;
    }

    public String getLast_update_message() {
        return last_update_message;
    }

    public void setLast_update_message(String last_update_message) {
        this.last_update_message = last_update_message;
    }

    public Obj_File getFile() {
        return file;
    }

    public List<Obj_Message> getPosts() {
        return posts;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    /** The channel picture. */
    public static class Obj_File {
        @SerializedName("path")
        @Expose
        private String path;

        public String getPath() {
            return path;
        }
    }
}
