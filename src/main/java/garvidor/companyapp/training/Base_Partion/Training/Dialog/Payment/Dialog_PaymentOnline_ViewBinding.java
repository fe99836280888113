/*
 * Binds the five views of Dialog_PaymentOnline from a given root view and routes clicks on the
 * apply-code, pay-online and pay-wallet views to applyCode, payOnline and payWallet. Each clicked
 * view is kept so unbind can detach its listener. unbind also nulls the dialog's view fields and
 * the target, so the dialog must not use those fields afterwards.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_PaymentOnline_ViewBinding implements Unbinder {
  private Dialog_PaymentOnline target;

  private View applyCodeView;

  private View payOnlineView;

  private View payWalletView;

  /**
   * Only a root-view constructor exists here; a missing id makes findRequiredView throw, naming
   * the quoted field or method in the message.
   */
  @UiThread
  public Dialog_PaymentOnline_ViewBinding(final Dialog_PaymentOnline target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.pb_wait = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'pb_wait'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_code, "method 'applyCode'");
    applyCodeView = view;
    // A debounced listener, so a rapid double tap on the apply view calls applyCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_online, "method 'payOnline'");
    payOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_wallet, "method 'payWallet'");
    payWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payWallet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_PaymentOnline target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_price = null;
    target.et_code = null;
    target.tv_message = null;
    target.pb_wait = null;

    applyCodeView.setOnClickListener(null);
    applyCodeView = null;
    payOnlineView.setOnClickListener(null);
    payOnlineView = null;
    payWalletView.setOnClickListener(null);
    payWalletView = null;
  }
}
