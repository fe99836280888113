/*
 * Binds the views of Frg_Training's layout into the fragment's fields and sends clicks on the
 * retry text to its tvRetry(); unbind() clears those fields and the listener again. The
 * constructor runs on the UI thread once the layout exists, and unbind may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Frg_Training_ViewBinding implements Unbinder {
  private Frg_Training target;

  private View retryView;

  @UiThread
  public Frg_Training_ViewBinding(final Frg_Training target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or has another view type, so a
    // layout change fails here rather than later.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
    target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
    target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvRetry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Training target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rlLoading = null;
    target.rlRetry = null;
    target.tvNoitem = null;

    // Removing the listener also drops the anonymous listener's hold on the fragment.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
