/*
 * Looks up the views of one voice-post row of the channel list into the holder's fields and clears
 * them on unbind. Besides the title, time, content, list, card, vote and comment views shared with
 * the other rows, it binds the player controls. These are download and play icons, a loading view,
 * a seek bar, a delete view, a download container, the voice layout, a tap-to-download area and a
 * second play icon. Every lookup throws IllegalStateException naming the field if its id is
 * missing from source or its view is of another class. unbind may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

/**
 * Binds the views of Adapter_Single_Channel.ViewHolderVoice. Every id must exist in the row layout, or
 * construction throws.
 */
public class Adapter_Single_Channel$ViewHolderVoice_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; unbind sets this to null, and a second unbind then throws.
   */
  private Adapter_Single_Channel.ViewHolderVoice target;

  @UiThread
  public Adapter_Single_Channel$ViewHolderVoice_ViewBinding(Adapter_Single_Channel.ViewHolderVoice target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvTimeVoice is read from the id tvTime_File, the same id the video row binds to its
    // tvTime_File field, so a voice layout must carry tvTime_File rather than a tvTimeVoice id.
    target.tvTimeVoice = Utils.findRequiredViewAsType(source, R.id.tvTime_File, "field 'tvTimeVoice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    // vLoadingPlayer, llvote, rl_comment, rlDelete and llClickDownload are held as plain View;
    // only their presence is checked, not their class.
    target.vLoadingPlayer = Utils.findRequiredView(source, R.id.vLoadingPlayer, "field 'vLoadingPlayer'");
    // The view under this id must be an android.widget.SeekBar or a subclass; any other class
    // makes the cast fail.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", CardView.class);
    target.llvote = Utils.findRequiredView(source, R.id.llvote, "field 'llvote'");
    target.rl_like = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rl_like'", RelativeLayout.class);
    target.rl_dislike = Utils.findRequiredViewAsType(source, R.id.rl_dislike, "field 'rl_dislike'", RelativeLayout.class);
    target.iv_like_green = Utils.findRequiredViewAsType(source, R.id.iv_like_green, "field 'iv_like_green'", ImageView.class);
    target.iv_dislike_red = Utils.findRequiredViewAsType(source, R.id.iv_dislike_red, "field 'iv_dislike_red'", ImageView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_dislike = Utils.findRequiredViewAsType(source, R.id.iv_dislike, "field 'iv_dislike'", ImageView.class);
    target.tv_dislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tv_dislike'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
    // rl_comment is looked up under the id cl_show_comment, so renaming that id in the layout
    // breaks this row at bind time.
    target.rl_comment = Utils.findRequiredView(source, R.id.cl_show_comment, "field 'rl_comment'");
    target.rl_show_comment = Utils.findRequiredViewAsType(source, R.id.rl_show_comment, "field 'rl_show_comment'", TextView.class);
    target.rlDelete = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete'");
    target.rlDl = Utils.findRequiredViewAsType(source, R.id.rlDl, "field 'rlDl'", RelativeLayout.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
    target.llClickDownload = Utils.findRequiredView(source, R.id.llClickDownload, "field 'llClickDownload'");
    target.ivPlayVoice = Utils.findRequiredViewAsType(source, R.id.ivPlayVoice, "field 'ivPlayVoice'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field cleared before the nulling below, so a
    // repeated call fails at the check without touching any field.
    Adapter_Single_Channel.ViewHolderVoice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, so a field added there must also be
    // cleared here, or the holder keeps that view alive.
    target.view = null;
    target.tvTitle = null;
    target.tvTimeVoice = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvView = null;
    target.tvSize = null;
    target.rv_list = null;
    target.ivDownload = null;
    target.ivPlay = null;
    target.vLoadingPlayer = null;
    target.seekbar = null;
    target.rlItem = null;
    target.llvote = null;
    target.rl_like = null;
    target.rl_dislike = null;
    target.iv_like_green = null;
    target.iv_dislike_red = null;
    target.iv_like = null;
    target.iv_dislike = null;
    target.tv_dislike = null;
    target.tv_like = null;
    target.progress_like = null;
    target.progress_dislike = null;
    target.rl_comment = null;
    target.rl_show_comment = null;
    target.rlDelete = null;
    target.rlDl = null;
    target.llVoice = null;
    target.llClickDownload = null;
    target.ivPlayVoice = null;
  }
}
