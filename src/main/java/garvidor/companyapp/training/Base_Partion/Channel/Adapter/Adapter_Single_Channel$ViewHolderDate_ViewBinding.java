/*
 * Looks up three views under source for a date row holder: view as a plain View, tvTitle as a
 * TextView and rv_list as a RecyclerView; a missing id or a mismatching class throws at
 * construction. unbind clears this.target before the three fields, so it works once only and a
 * repeat call throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Single_Channel.ViewHolderDate. Every id must exist in the row layout, or
 * construction throws.
 */
public class Adapter_Single_Channel$ViewHolderDate_ViewBinding implements Unbinder {
  private Adapter_Single_Channel.ViewHolderDate target;

  @UiThread
  public Adapter_Single_Channel$ViewHolderDate_ViewBinding(Adapter_Single_Channel.ViewHolderDate target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Single_Channel.ViewHolderDate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling rv_list drops the holder's reference to the nested list.
    target.view = null;
    target.tvTitle = null;
    target.rv_list = null;
  }
}
