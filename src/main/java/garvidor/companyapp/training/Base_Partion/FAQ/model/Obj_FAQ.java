package garvidor.companyapp.training.Base_Partion.FAQ.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A question and its answer with an attached file. expand is the row's state on the device.
 */
public class Obj_FAQ {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    private boolean expand;

    @SerializedName("file")
    @Expose
    private Obj_File file;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public Obj_File getFile() {
        return file;
    }

    /** type 0 image (or none when path is null), 1 video, 2 voice; path is AES-encrypted (Base64), cover plain. */
    public static class Obj_File {
        @SerializedName("type")
        @Expose
        private int type;

        @SerializedName("cover")
        @Expose
        private String cover;

        @SerializedName("time")
        @Expose
        private String time;

        @SerializedName("path")
        @Expose
        private String path;

        public int getType() {
            return type;
        }

        public String getCover() {
            return cover;
        }

        public String getTime() {
            return time;
        }

        public String getPath() {
            return path;
        }
    }
}
