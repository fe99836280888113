/*
 * Binds Frg_SupportCategory's seven view fields from the fragment's inflated layout and sets them
 * back to null on unbind. Unlike the activity binding, it wires no click listeners; the fragment
 * sets the FAQ click itself.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Frg_SupportCategory_ViewBinding implements Unbinder {
  private Frg_SupportCategory target;

  @UiThread
  public Frg_SupportCategory_ViewBinding(Frg_SupportCategory target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the message names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", CustomTextView.class);
    // layout_toolbar only has to exist. It is kept as a plain View because the fragment only
    // changes its visibility.
    target.layout_toolbar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'layout_toolbar'");
    target.tvFaq = Utils.findRequiredViewAsType(source, R.id.tvFaq, "field 'tvFaq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_SupportCategory target = this.target;
    // target is set to null by the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tvNoitem = null;
    target.layout_toolbar = null;
    target.tvFaq = null;
  }
}
