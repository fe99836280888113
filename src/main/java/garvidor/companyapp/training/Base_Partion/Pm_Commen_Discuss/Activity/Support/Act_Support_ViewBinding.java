/*
 * Links Act_Support to its layout. The one-argument constructor searches the window's decor view,
 * fills tv_title and sends iv_back clicks to Back() through a debouncing listener. unbind undoes
 * both and may run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Support_ViewBinding implements Unbinder {
  private Act_Support target;

  /**
   * Kept only so unbind can remove the back icon's click listener.
   */
  private View view7f0a02b2;

  @UiThread
  public Act_Support_ViewBinding(Act_Support target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Support_ViewBinding(final Act_Support target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    view7f0a02b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Support target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    view7f0a02b2.setOnClickListener(null);
    view7f0a02b2 = null;
  }
}
