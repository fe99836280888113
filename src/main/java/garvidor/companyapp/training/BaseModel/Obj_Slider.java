/*
 * Holds one slider, banner, offer or ad item as Gson reads it from JSON. Each field takes the JSON
 * key named in its SerializedName mark, and Expose marks it for a Gson set to honour that mark.
 * Getters return the raw strings, and only cover can be replaced through a setter.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A slider, banner, offer or ad item: its cover image and what a tap opens.
 */
public class Obj_Slider {

    @SerializedName("cover")
    @Expose
    private String cover;

    /**
     * Stays null when the JSON has no file object, so callers check it before reading type or
     * path.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;

    @SerializedName("action_type")
    @Expose
    private String action_type;

    @SerializedName("target")
    @Expose
    private String target;

    @SerializedName("action_uuid")
    @Expose
    private String action_uuid;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Obj_File getFile() {
        return file;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getTarget() {
        return target;
    }

    public String getAction_uuid() {
        return action_uuid;
    }

    /** The file the item points at. */
    public static class Obj_File {
        @SerializedName("type")
        @Expose
        private String type;

        @SerializedName("path")
        @Expose
        private String path;

        public String getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }
}
