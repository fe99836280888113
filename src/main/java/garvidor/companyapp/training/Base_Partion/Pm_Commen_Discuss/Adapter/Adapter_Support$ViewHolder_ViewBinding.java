/*
 * Connects one item_support row to Adapter_Support.ViewHolder by looking up its three TextViews in
 * the constructor and storing them in the holder's fields. unbind clears those fields and the
 * stored target. A second unbind therefore throws.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the three row views of Adapter_Support.ViewHolder.
 */
public class Adapter_Support$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Support.ViewHolder target;

  @UiThread
  public Adapter_Support$ViewHolder_ViewBinding(Adapter_Support.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or is not a TextView; the
    // quoted field name is used in that error message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tvFile, "field 'tvFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Support.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTime = null;
    target.tvFile = null;
  }
}
