/*
 * Routes a click on a home banner to one of three static handlers on Frg_Home, chosen by a mode
 * fixed at construction. Each handler receives the fragment, the slider data and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;

public final class HomeSliderClickListener implements View.OnClickListener {
    public final int mode;
    public final Frg_Home main;
    public final Ser_Sliders sliders;

    public HomeSliderClickListener(Frg_Home frg_Home, Ser_Sliders sliders, int mode) {
        this.mode = mode;
        this.main = frg_Home;
        this.sliders = sliders;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 selects the first handler and mode 1 the second. Any other value, negatives
        // included, selects the third.
        switch (this.mode) {
            case 0:
                Frg_Home.onBannerFirstClick(this.main, this.sliders, view);
                return;
            case 1:
                Frg_Home.onBannerSecondClick(this.main, this.sliders, view);
                return;
            default:
                Frg_Home.onBannerThirdClick(this.main, this.sliders, view);
                return;
        }
    }
}
