package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a vote: the user's vote (1, -1 or 0) and the new counts.
 */
public class Ser_Vote {

    @SerializedName("vote")
    @Expose
    private int vote;

    @SerializedName("likes_count")
    @Expose
    private int likes_count;

    @SerializedName("disLikes_count")
    @Expose
    private int disLikes_count;

    public int getVote() {
        return vote;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }
}
