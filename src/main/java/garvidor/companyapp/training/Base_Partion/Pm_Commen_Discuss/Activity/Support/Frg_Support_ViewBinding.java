/*
 * Ties Frg_Support to an inflated view tree. The constructor finds every bound view under source,
 * fills the fragment's fields and sends clicks on four views to its handlers through debouncing
 * listeners; tvAll_tryconnection and tvRetry both call clicktvAll_tryconnection. The four
 * clickable views are held in private fields so unbind can remove their listeners after clearing
 * the fragment's fields. A binding can be unbound only once.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Frg_Support_ViewBinding implements Unbinder {
  private Frg_Support target;

  /**
   * The four clickable views, kept only so unbind can remove their listeners.
   */
  private View view7f0a0654;

  private View view7f0a0657;

  private View view7f0a05f8;

  private View view7f0a064c;

  @UiThread
  public Frg_Support_ViewBinding(final Frg_Support target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing under source or the
    // view has another type, so a layout change shows up here rather than later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", CustomTextView.class);
    target.pvLoadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pvLoadingbt'", ProgressView.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.clMain, "field 'clMain'", ConstraintLayout.class);
    target.tvShareSub = Utils.findRequiredViewAsType(source, R.id.tvShareSub, "field 'tvShareSub'", TextView.class);
    // tvRevivalShare is both a field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tvRevivalShare, "field 'tvRevivalShare' and method 'tvRevivalShare'");
    target.tvRevivalShare = Utils.castView(view, R.id.tvRevivalShare, "field 'tvRevivalShare'", TextView.class);
    view7f0a0654 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not open Act_Shared twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRevivalShare(p0);
      }
    });
    target.ivShareSub = Utils.findRequiredViewAsType(source, R.id.ivShareSub, "field 'ivShareSub'", ImageView.class);
    // These fields are declared as plain View, so no cast is needed.
    target.cvShare = Utils.findRequiredView(source, R.id.cvShare, "field 'cvShare'");
    target.loadingSendQuestion = Utils.findRequiredView(source, R.id.loadingSendQuestion, "field 'loadingSendQuestion'");
    view = Utils.findRequiredView(source, R.id.tvSendQuestion, "field 'tvSendQuestion' and method 'tv_add_conversation'");
    target.tvSendQuestion = view;
    view7f0a0657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_conversation();
      }
    });
    // Used only as a click target, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'clicktvAll_tryconnection'");
    view7f0a05f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
    // A second view that sends clicks to the same reload handler.
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'clicktvAll_tryconnection'");
    view7f0a064c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvAll_tryconnection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Support target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so its view-updating callbacks must not run
    // until it is bound again.
    target.rvList = null;
    target.rlLoading = null;
    target.rlNoWifi = null;
    target.rlRetry = null;
    target.tvNoitem = null;
    target.pvLoadingbt = null;
    target.clMain = null;
    target.tvShareSub = null;
    target.tvRevivalShare = null;
    target.ivShareSub = null;
    target.cvShare = null;
    target.loadingSendQuestion = null;
    target.tvSendQuestion = null;

    // Removing the listeners stops the detached views from calling back into the fragment.
    view7f0a0654.setOnClickListener(null);
    view7f0a0654 = null;
    view7f0a0657.setOnClickListener(null);
    view7f0a0657 = null;
    view7f0a05f8.setOnClickListener(null);
    view7f0a05f8 = null;
    view7f0a064c.setOnClickListener(null);
    view7f0a064c = null;
  }
}
