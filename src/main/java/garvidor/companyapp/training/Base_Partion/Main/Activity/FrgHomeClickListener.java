/*
 * Routes clicks from Frg_Home views to one of twelve static Frg_Home handlers and passes the
 * fragment and the clicked view through unchanged. The id given at construction decides the
 * target, so one class serves every button and a new button needs only a new case and a matching
 * id.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

/* Dispatches a click to the Frg_Home handler selected by id. */
public final class FrgHomeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click, so a listener never changes its target.
     */
    public final int id;
    public final Frg_Home fragment;

    public FrgHomeClickListener(Frg_Home home, int i) {
        id = i;
        fragment = home;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                Frg_Home.onTrainMoreButtonClick(fragment, view);
                return;
            case 1:
                Frg_Home.onImageButtonClick(fragment, view);
                return;
            case 2:
                Frg_Home.onWalletButtonClick(fragment, view);
                return;
            case 3:
                Frg_Home.onContactButtonClick(fragment, view);
                return;
            case 4:
                Frg_Home.onOfflineButtonClick(fragment, view);
                return;
            case 5:
                Frg_Home.onMyTrainsButtonClick(fragment, view);
                return;
            case 6:
                Frg_Home.onChannelButtonClick(fragment, view);
                return;
            case 7:
                Frg_Home.onForumButtonClick(fragment, view);
                return;
            case 8:
                Frg_Home.onQuizButtonClick(fragment, view);
                return;
            case 9:
                Frg_Home.onViewClick(fragment, view);
                return;
            case 10:
                Frg_Home.onLogoutConfirmClick(fragment, view);
                return;
            // Ids 0 to 10 map to named handlers. Any other id, such as 11 or -1, reaches
            // onDialogDismissClick, so an id outside that range is never rejected.
            default:
                Frg_Home.onDialogDismissClick(fragment, view);
                return;
        }
    }
}
