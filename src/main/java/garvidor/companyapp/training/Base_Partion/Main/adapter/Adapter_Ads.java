/*
 * Card adapter for ads, with no mode, no title, and the cover as the image. A click goes through
 * ClickDispatcher kind 7 to dispatchItemClick and then to openAt.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.View;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.ClickDispatcher;
import garvidor.companyapp.training.Component.Global;

/**
 * The home's ads: one image each, opening the ad's target.
 */
public class Adapter_Ads extends CardAdapter<Obj_Slider> {

    public Adapter_Ads(Context context) {
        super(context, "");
    }

    // row click, through ClickDispatcher kind 7
    public static void dispatchItemClick(Adapter_Ads adapter, int position, View view) {
        adapter.openAt(position);
    }

    /**
     * Supplies the row's click listener tagged with kind 7, which routes back to
     * dispatchItemClick.
     */
    @Override
    View.OnClickListener clickOf(int position) {
        return new ClickDispatcher(this, position, 7);
    }

    @Override
    String image(Obj_Slider item) {
        return item.getCover();
    }

    @Override
    String title(Obj_Slider item) {
        return null;
    }

    @Override
    void open(Obj_Slider s) {
        // getFile() must not be null, because both its type and path go to Global.IntentMain.
        Global.IntentMain(context, s.getFile().getType(), s.getAction_type(), s.getTarget(), s.getAction_uuid(), s.getFile().getPath());
    }
}
