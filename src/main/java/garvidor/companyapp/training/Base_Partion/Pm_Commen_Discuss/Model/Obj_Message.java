/*
 * Gson model for one message. The server's keys are mapped by @SerializedName, so the JSON names,
 * not the Java names, must match. Missing numeric keys read as 0, and missing object or list keys
 * read as null. The vote fields and counts have setters so a shown item can be changed in place.
 * The nested Obj_Detail holds per-message switches, and Obj_File describes the attachment.
 * Obj_File also carries unannotated fields for the player's state on the device.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import java.util.List;

/**
 * A channel post, a comment or a support message. The file is never null: a text post has a null path.
 */
public class Obj_Message {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("time")
    @Expose
    private String time;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("seen_count")
    @Expose
    private int seen_count;

    @SerializedName("likes_count")
    @Expose
    private int likes_count;

    /**
     * The key keeps its capital L, "disLikes_count", the same key Ser_Vote uses.
     */
    @SerializedName("disLikes_count")
    @Expose
    private int disLikes_count;

    /**
     * Settable together with both counts, so the result of a vote can be applied to this object
     * without reloading the list.
     */
    @SerializedName("vote_status")
    @Expose
    private int vote_status;

    @SerializedName("status")
    @Expose
    private int status;

    /**
     * Null, not empty, when the server sends no "tags" key.
     */
    @SerializedName("tags")
    @Expose
    private List<Obj_Carets> tags;

    /**
     * Null when the key is absent, so a caller of getDetail must check it before reading
     * comment_status or vote_status.
     */
    @SerializedName("detail")
    @Expose
    private Obj_Detail detail;

    /**
     * Adapter_Support checks both this object and its path for null before using them.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public int getSeen_count() {
        return seen_count;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public Obj_Detail getDetail() {
        return detail;
    }

    public Obj_File getFile() {
        return file;
    }

    /** comment_status 1 opens comments; vote_status 2 like and dislike, 1 like only, else no vote bar. */
    public static class Obj_Detail {
        /**
         * 0 when the key is missing, which does not open comments.
         */
        @SerializedName("comment_status")
        @Expose
        private int comment_status;

        @SerializedName("vote_status")
        @Expose
        private int vote_status;

        public int getComment_status() {
            return comment_status;
        }

        public int getVote_status() {
            return vote_status;
        }
    }

    /** type 0 picture, 1 video, 2 voice; size in bytes as text; time "HH:MM:SS" ("0" for none). The last three fields are the player's state on the device. */
    public static class Obj_File {
        @SerializedName("path")
        @Expose
        private String path;

        /**
         * A missing key reads as 0, the same value as a picture.
         */
        @SerializedName("type")
        @Expose
        private int type;

        /**
         * Kept as text, so any arithmetic on the size must parse it first.
         */
        @SerializedName("size")
        @Expose
        private String size;

        /**
         * Has a setter, unlike path and type, so the shown duration can be replaced on the device.
         */
        @SerializedName("time")
        @Expose
        private String time;

        @SerializedName("cover")
        @Expose
        private String cover;

        private boolean loadingPlayer;

        private boolean showIconPause;

        private int currentTime;

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public String getSize() {
            return size;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCover() {
            return cover;
        }

        public boolean isLoadingPlayer() {
            return loadingPlayer;
        }

        public void setLoadingPlayer(boolean loadingPlayer) {
            this.loadingPlayer = loadingPlayer;
        }

        public boolean isShowIconPause() {
            return showIconPause;
        }

        public void setShowIconPause(boolean showIconPause) {
            this.showIconPause = showIconPause;
        }

        public int getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(int currentTime) {
            this.currentTime = currentTime;
        }
    }
}
