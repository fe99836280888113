package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;

/**
 * Callbacks from Single_ChannelPresenter for the post list and for votes. All are invoked on the
 * main thread.
 */
public interface Single_ChannelView {
    void showWait();

    void removeWait();

    void Response(Ser_Single_Channel body);

    void onServerFailure(Ser_Single_Channel body);

    void onFailure(String message);

    void showWait_like_dislike();

    void removeWait_like_dislike();

    void submit_like_dislike(Ser_Vote body);

    void onServerFailure_like_dislike(Ser_Vote body);

    void onFailure_like_dislike(String message);
}
