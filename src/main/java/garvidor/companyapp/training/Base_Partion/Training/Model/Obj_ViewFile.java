/*
 * Plain holder of one watch record: every setter stores its value as given and every getter
 * returns it, with no parsing or checks, so the counts and percentages other than count_view stay
 * strings.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

/**
 * A row of the local view_file table: how much of a file the user watched, and whether it was sent
 * to the server (isSend "1") or not yet ("0").
 */
public class Obj_ViewFile {

    private String id_file;

    /**
     * The only numeric field; it is 0 until set, while every String field is null until set.
     */
    private int count_view;

    private String id_user;

    private String source;

    private String time;

    private String type_file;

    /**
     * Held as a String like percent_watch, so any arithmetic on it needs a conversion first.
     */
    private String count_complete;

    private String percent_watch;

    /**
     * A single String rather than a list; whatever structure the watched times have lives inside
     * this text.
     */
    private String arrayWatchTime;

    /**
     * Null on a fresh object; it holds a value only after setIsSend has been called.
     */
    private String isSend;

    public String getId_file() {
        return id_file;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public int getCount_view() {
        return count_view;
    }

    public void setCount_view(int count_view) {
        this.count_view = count_view;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType_file() {
        return type_file;
    }

    public void setType_file(String type_file) {
        this.type_file = type_file;
    }

    public String getCount_complete() {
        return count_complete;
    }

    public void setCount_complete(String count_complete) {
        this.count_complete = count_complete;
    }

    public String getPercent_watch() {
        return percent_watch;
    }

    public void setPercent_watch(String percent_watch) {
        this.percent_watch = percent_watch;
    }

    public String getArrayWatchTime() {
        return arrayWatchTime;
    }

    public void setArrayWatchTime(String arrayWatchTime) {
        this.arrayWatchTime = arrayWatchTime;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }
}
