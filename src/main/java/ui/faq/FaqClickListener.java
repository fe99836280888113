/*
 * Routes a click to one of four static Adapter_FAQ handlers chosen by kind, passing along the
 * adapter, the list position fixed at construction and the clicked view.
 */
package ui.faq;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.FAQ.adapter.Adapter_FAQ;

public final class FaqClickListener implements View.OnClickListener {
    public final int kind;
    public final Adapter_FAQ adapter;
    public final int position;

    public FaqClickListener(Adapter_FAQ adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Adapter_FAQ.playVideoClick(adapter, position, v);
                break;
            case 1:
                Adapter_FAQ.showImageClick(adapter, position, v);
                break;
            case 2:
                Adapter_FAQ.playVoiceClick(adapter, position, v);
                break;
            // Any kind other than 0, 1 or 2, including negatives, falls through to stopping the
            // voice.
            default:
                Adapter_FAQ.stopVoiceClick(adapter, position, v);
                break;
        }
    }
}
