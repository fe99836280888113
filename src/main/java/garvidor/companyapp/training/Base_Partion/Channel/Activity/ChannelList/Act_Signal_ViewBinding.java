/*
 * Connects Act_Signal's back icon to its Back method. The constructor finds the icon under a root
 * view and installs a click listener that ignores rapid repeat clicks, and unbind removes that
 * listener once.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Signal_ViewBinding implements Unbinder {
  private Act_Signal target;

  private View viewBack;

  @UiThread
  public Act_Signal_ViewBinding(Act_Signal target) {
    // The decor view is the root, so the icon is found only after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Signal_ViewBinding(final Act_Signal target, View source) {
    this.target = target;

    View view;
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
    Act_Signal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
