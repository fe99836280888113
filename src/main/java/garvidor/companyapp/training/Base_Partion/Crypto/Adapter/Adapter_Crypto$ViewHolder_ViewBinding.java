/*
 * Fills the eight view fields of an Adapter_Crypto row holder from the row's root view in the
 * style of ButterKnife's generated bindings, and unbind sets them back to null. ButterKnife.bind
 * in the holder's constructor finds this class by name and creates it.
 */
package garvidor.companyapp.training.Base_Partion.Crypto.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Crypto$ViewHolder_ViewBinding implements Unbinder {
    private Adapter_Crypto.ViewHolder target;

    @UiThread
    public Adapter_Crypto$ViewHolder_ViewBinding(Adapter_Crypto.ViewHolder target, View source) {
        this.target = target;

        target.iv_image_background = Utils.findRequiredViewAsType(source, R.id.iv_image_background, "field 'iv_image_background'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tvSymbol, "field 'tvSymbol'", TextView.class);
        target.tvPriceDollar = Utils.findRequiredViewAsType(source, R.id.tvPriceDollar, "field 'tvPriceDollar'", TextView.class);
        target.tvPercent24 = Utils.findRequiredViewAsType(source, R.id.tvPercent24, "field 'tvPercent24'", TextView.class);
        target.tvPriceToman = Utils.findRequiredViewAsType(source, R.id.tvPriceToman, "field 'tvPriceToman'", TextView.class);
        // llPercent24 is bound as a plain View with no cast. Any layout type with this id works,
        // and the adapter only sets its background.
        target.llPercent24 = Utils.findRequiredView(source, R.id.llPercent24, "field 'llPercent24'");
        target.ivArrow24 = Utils.findRequiredViewAsType(source, R.id.ivArrow24, "field 'ivArrow24'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_Crypto.ViewHolder target = this.target;
        // unbind works once; a repeated call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.iv_image_background = null;
        target.tv_title = null;
        target.tvSymbol = null;
        target.tvPriceDollar = null;
        target.tvPercent24 = null;
        target.tvPriceToman = null;
        target.llPercent24 = null;
      target.ivArrow24 = null;
    }
}
