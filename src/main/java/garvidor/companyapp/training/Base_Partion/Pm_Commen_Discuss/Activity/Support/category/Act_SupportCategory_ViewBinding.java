/*
 * Connects Act_SupportCategory to its views. The constructor looks up tv_title, layout_toolbar and
 * iv_back in the source view, stores the first two on the activity and routes iv_back clicks to
 * Back. unbind reverses all three steps.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_SupportCategory_ViewBinding implements Unbinder {
  private Act_SupportCategory target;

  private View backView;

  @UiThread
  public Act_SupportCategory_ViewBinding(Act_SupportCategory target) {
    // The window's decor view is the root searched, so the ids must be present in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_SupportCategory_ViewBinding(final Act_SupportCategory target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.layout_toolbar = Utils.findRequiredView(source, R.id.layout_toolbar, "field 'layout_toolbar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    // iv_back is kept only so that unbind can detach its listener later.
    backView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that come in quick succession, so
    // a double tap does not call Back twice.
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
    Act_SupportCategory target = this.target;
    // target is set to null by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.layout_toolbar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
