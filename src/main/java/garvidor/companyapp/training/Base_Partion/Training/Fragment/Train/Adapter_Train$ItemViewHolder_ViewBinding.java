/*
 * Fills an Adapter_Train row holder's title, price and star fields from the row view when the
 * holder's constructor calls ButterKnife.bind; no clicks are wired here, because the adapter sets
 * them on each bind.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Train$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Train.ItemViewHolder target;

  @UiThread
  public Adapter_Train$ItemViewHolder_ViewBinding(Adapter_Train.ItemViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_fav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Train.ItemViewHolder target = this.target;
    // unbind nulls the three fields and the target, and a second call throws because the target is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_price = null;
    target.iv_fav = null;
  }
}
