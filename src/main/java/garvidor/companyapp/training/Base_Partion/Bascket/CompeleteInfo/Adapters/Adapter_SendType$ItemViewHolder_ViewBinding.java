/*
 * Binds and later unbinds the four row views of a send-type holder. In the layout the two text
 * views must be CustomTextView and rb_check a RadioButton, or the typed lookup throws, as it does
 * for a missing id. unbind clears this.target before the fields, so calling it twice throws
 * IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_SendType$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_SendType.ItemViewHolder target;

  @UiThread
  public Adapter_SendType$ItemViewHolder_ViewBinding(Adapter_SendType.ItemViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", CustomTextView.class);
    target.rb_check = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'rb_check'", RadioButton.class);
    target.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SendType.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's four fields are null, so code still using this holder must not touch
    // them.
    target.tv_title = null;
    target.tv_price = null;
    target.rb_check = null;
    target.iv_info = null;
  }
}
