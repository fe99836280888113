/*
 * Gson model for the sign-in answer. Act_Login copies all five fields into ClsSharedPreference
 * after a 200 reply. Absent keys read as null.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to sign-in: the session and the user's name and photo.
 */
public class Ser_Login {

    @SerializedName("api_token")
    @Expose
    private String api_token;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("family")
    @Expose
    private String family;

    /**
     * The JSON key "photo_profile" differs from the field name, so this annotation must stay if
     * the field is renamed.
     */
    @SerializedName("photo_profile")
    @Expose
    private String photoProfile;

    public String getApi_token() {
        return api_token;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getPhotoProfile() {
        return photoProfile;
    }
}
