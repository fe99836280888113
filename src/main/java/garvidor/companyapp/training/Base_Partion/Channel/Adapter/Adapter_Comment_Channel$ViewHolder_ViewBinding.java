/*
 * Finds tvContent, tvTitle and tvTime under source and stores them on a comment row holder, and
 * unbind later returns them to null. Here tvContent is looked up as a TextView, so the layout view
 * must be a TextView or a subclass. A second unbind throws IllegalStateException, because the
 * first clears this.target before the fields.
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
 * Binds the three row views of Adapter_Comment_Channel.ViewHolder. Every id must exist in item_comment_channel, or
 * construction throws.
 */
public class Adapter_Comment_Channel$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_Comment_Channel.ViewHolder target;

  @UiThread
  public Adapter_Comment_Channel$ViewHolder_ViewBinding(Adapter_Comment_Channel.ViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Comment_Channel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder's three text views are null.
    target.tvContent = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
