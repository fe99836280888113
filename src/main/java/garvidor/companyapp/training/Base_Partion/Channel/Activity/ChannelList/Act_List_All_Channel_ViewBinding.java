/*
 * Connects Act_List_All_Channel to its views. The constructor finds tv_title and the back icon
 * under a root view, stores the title view in the activity's field, and sends back-icon clicks to
 * Back. unbind undoes this, and it can run only once.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_List_All_Channel_ViewBinding implements Unbinder {
  private Act_List_All_Channel target;

  private View viewBack;

  @UiThread
  public Act_List_All_Channel_ViewBinding(Act_List_All_Channel target) {
    // The window's decor view is the root here, so the views are found only after the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_List_All_Channel_ViewBinding(final Act_List_All_Channel target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
    viewBack = view;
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
    Act_List_All_Channel target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
