/*
 * Carries a download's file id, percent and size text between components as a Parcelable. The
 * parcel constructor reads string, int, string in exactly the order writeToParcel writes them.
 * Changing one side without the other scrambles the values.
 */
package garvidor.companyapp.training.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A download's progress as the download service broadcasts it: the file, the percent done and
 * the total size in megabytes.
 */
public class Par_DlResum implements Parcelable {

    private final String idfile;
    private final int progress;
    private final String totalFileSize;

    public Par_DlResum(String idfile, int progress, String totalFileSize) {
        this.idfile = idfile;
        this.progress = progress;
        this.totalFileSize = totalFileSize;
    }

    protected Par_DlResum(Parcel in) {
        idfile = in.readString();
        progress = in.readInt();
        totalFileSize = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild objects from a parcel.
     * newArray serves typed arrays of them.
     */
    public static final Creator<Par_DlResum> CREATOR = new Creator<Par_DlResum>() {
        @Override
        public Par_DlResum createFromParcel(Parcel in) {
            return new Par_DlResum(in);
        }

        @Override
        public Par_DlResum[] newArray(int size) {
            return new Par_DlResum[size];
        }
    };

    public String getIdfile() {
        return idfile;
    }

    public int getProgress() {
        return progress;
    }

    public String getTotalFileSize() {
        return totalFileSize;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idfile);
        dest.writeInt(progress);
        dest.writeString(totalFileSize);
    }
}
