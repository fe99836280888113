/*
 * Maps a numeric action code to one of three static handlers on Act_ChannelSingle, so a single
 * listener class can serve several views.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.view.View;

public final  class ChannelSingleClickListener implements View.OnClickListener
{

    public final int action;

    public final Act_ChannelSingle activity;

    public ChannelSingleClickListener(Act_ChannelSingle activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view)
    {
        // Code 0 calls the login-dialog handler, 1 the dismiss handler, and every other value,
        // negative ones included, falls to the search handler.
        switch (action)
        {
        default:
            Act_ChannelSingle.handleSearchClick(activity, view);
            return;

        case 1:
            Act_ChannelSingle.onDialogDismissClick(activity, view);
            return;

        case 0:
            Act_ChannelSingle.onLoginDialogClick(activity, view);
            break;
        }
    }
}
