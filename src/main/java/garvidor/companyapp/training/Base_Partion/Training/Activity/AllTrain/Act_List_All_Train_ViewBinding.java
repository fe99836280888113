/*
 * Carries out ButterKnife.bind for Act_List_All_Train: it finds tv_title, wires the back icon's
 * click to Back, and unbind undoes both. Clicks pass through DebouncingOnClickListener, which
 * ignores rapid repeated taps.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_List_All_Train_ViewBinding implements Unbinder {
  private Act_List_All_Train target;

  private View backView;

  @UiThread
  public Act_List_All_Train_ViewBinding(Act_List_All_Train target) {
    // Uses the window's decor view as the search root, so it only finds views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_Train_ViewBinding(final Act_List_All_Train target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_List_All_Train target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
