package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a file upload: the stored file's id, or a message why not.
 */
public class Ser_Upload_File {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("file_uuid")
    @Expose
    private String file_uuid;

    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getFile_uuid() {
        return file_uuid;
    }

    public String getMessage() {
        return message;
    }
}
