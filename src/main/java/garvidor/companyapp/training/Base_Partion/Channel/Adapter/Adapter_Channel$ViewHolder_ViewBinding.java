/*
 * Assigns the title and count TextViews found under source to a channel row holder, and unbind
 * later sets both to null. unbind clears this.target first, so a second call throws
 * IllegalStateException; the holder's fields stay null from then on.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the two row views of Adapter_Channel.ViewHolder. Every id must exist in item_channel, or
 * construction throws.
 */
public class Adapter_Channel$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Channel.ViewHolder target;

  @UiThread
  public Adapter_Channel$ViewHolder_ViewBinding(Adapter_Channel.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Both views must be TextViews, or the typed lookup throws.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Channel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
  }
}
