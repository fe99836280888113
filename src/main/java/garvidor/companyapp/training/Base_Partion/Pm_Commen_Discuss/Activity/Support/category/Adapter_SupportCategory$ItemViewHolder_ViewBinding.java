/*
 * Fills an ItemViewHolder's tv_title and cvItem fields from its row view and sets them back to
 * null on unbind. findRequiredView throws if either id is missing from the row layout.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_SupportCategory$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_SupportCategory.ItemViewHolder target;

  @UiThread
  public Adapter_SupportCategory$ItemViewHolder_ViewBinding(Adapter_SupportCategory.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cvItem = Utils.findRequiredView(source, R.id.cvItem, "field 'cvItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_SupportCategory.ItemViewHolder target = this.target;
    // target is set to null after the first call, so calling unbind twice throws and does not pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.cvItem = null;
  }
}
