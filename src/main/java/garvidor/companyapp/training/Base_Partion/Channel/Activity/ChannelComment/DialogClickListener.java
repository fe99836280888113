package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import android.view.View;

// Handles the login dialog's buttons: type 0 opens login, any other type only dismisses
public final class DialogClickListener implements View.OnClickListener {
  /**
   * 0 selects the login action. Every other value dismisses the dialog.
   */
  public final int type;

  public final Act_ChannelComment comment;

  public DialogClickListener(Act_ChannelComment comment, int type) {
    this.type = type;
    this.comment = comment;
  }

  @Override
  public final void onClick(View w) {
    // Any type other than 0, not only 1, falls through to dismiss.
    switch (type) {
      case 0: Act_ChannelComment.handleDialogLogin(comment, w); break;
      default: Act_ChannelComment.handleDialogDismiss(comment, w); break;
    }
  }
}
