package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;

/**
 * Callbacks from All_ChannelPresenter. All are invoked on the main thread.
 */
public interface All_ChannelView {
    void showWait();

    void removeWait();

    void Response(Ser_Channel body);

    void onServerFailure(Ser_Channel body);

    void onFailure(String message);
}
