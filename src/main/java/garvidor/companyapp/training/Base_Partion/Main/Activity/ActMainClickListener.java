/*
 * Routes a click from an Act_Main view to one of three static Act_Main handlers. The id fixed at
 * construction picks the handler, so one listener class can serve several views.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

/* Dispatches a click to the Act_Main handler selected by id. */
public final class ActMainClickListener implements View.OnClickListener {
    public final int id;
    public final Act_Main activity;

    public ActMainClickListener(Act_Main main, int i) {
        id = i;
        activity = main;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                Act_Main.onProfileClick(activity, view);
                return;
            case 1:
                Act_Main.onMenuClick(activity, view);
                return;
            // Any id other than 0 or 1, negatives included, ends in the logout handler.
            default:
                Act_Main.onLogoutClick(activity, view);
                return;
        }
    }
}
