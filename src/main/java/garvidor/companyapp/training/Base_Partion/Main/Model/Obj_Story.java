/*
 * Story model that Gson fills from the server and that screens pass to each other as a Parcelable,
 * so the parcel constructor and writeToParcel must stay in step.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A story of the home page; also a row of the local story table, where is_watch (1 watched, 0 not)
 * is kept. Parcelable, as the story screen receives the list in its intent.
 */
public class Obj_Story implements Parcelable {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("img_path")
    @Expose
    private String imgPath;

    @SerializedName("is_watch")
    @Expose
    private int is_watch;

    public Obj_Story() {
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: uuid, imgPath, is_watch. A
     * new field must go in the same place in both methods, or values shift into the wrong fields.
     */
    protected Obj_Story(Parcel in) {
        uuid = in.readString();
        imgPath = in.readString();
        is_watch = in.readInt();
    }

    /**
     * Android needs this public static CREATOR to rebuild parcelled stories, including arrays of
     * them through newArray.
     */
    public static final Creator<Obj_Story> CREATOR = new Creator<Obj_Story>() {
        @Override
        public Obj_Story createFromParcel(Parcel in) {
            return new Obj_Story(in);
        }

        @Override
        public Obj_Story[] newArray(int size) {
            return new Obj_Story[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(imgPath);
        dest.writeInt(is_watch);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getIs_watch() {
        return is_watch;
    }

    public void setIs_watch(int is_watch) {
        this.is_watch = is_watch;
    }
}
