/*
 * Looks up the views of one video-post row of the channel list into the holder's fields and clears
 * them on unbind. It binds the same title, time, content, list, card and vote views as the text
 * row, plus image, size, tvTime_File, download, play, shadow, delete and online-play views. Each
 * lookup throws IllegalStateException naming the field when the id is absent from source, or, for
 * typed lookups, when the view has another class. The first failing lookup stops the constructor
 * and leaves later fields unset. unbind is allowed once; a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Binds the views of Adapter_Single_Channel.ViewHolderVideo. Every id must exist in the row layout, or
 * construction throws.
 */
public class Adapter_Single_Channel$ViewHolderVideo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private Adapter_Single_Channel.ViewHolderVideo target;

  @UiThread
  public Adapter_Single_Channel$ViewHolderVideo_ViewBinding(Adapter_Single_Channel.ViewHolderVideo target, View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichText.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", CardView.class);
    // iv_download and iv_play are RelativeLayout containers despite their names, and the cast
    // fails if the layout uses an ImageView under these ids.
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", RelativeLayout.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", RelativeLayout.class);
    target.tvTime_File = Utils.findRequiredViewAsType(source, R.id.tvTime_File, "field 'tvTime_File'", TextView.class);
    // cl_shadow, rlDelete and rl_play_online are held as plain View, so any widget class under
    // these ids is accepted.
    target.cl_shadow = Utils.findRequiredView(source, R.id.cl_shadow, "field 'cl_shadow'");
    target.rlDelete = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete'");
    target.rl_play_online = Utils.findRequiredView(source, R.id.rl_play_online, "field 'rl_play_online'");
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
    // rl_comment takes the view whose id is cl_show_comment; rl_show_comment is a different
    // TextView with its own id.
    target.rl_comment = Utils.findRequiredView(source, R.id.cl_show_comment, "field 'rl_comment'");
    target.rl_show_comment = Utils.findRequiredViewAsType(source, R.id.rl_show_comment, "field 'rl_show_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first detaches the holder before its fields are
    // cleared, so a repeated call reaches the throw below.
    Adapter_Single_Channel.ViewHolderVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every reference lets the row's views be collected even if the holder lives on; after
    // this the holder's view fields must not be read.
    target.view = null;
    target.tvView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivImg = null;
    target.rv_list = null;
    target.tvSize = null;
    target.rlItem = null;
    target.iv_download = null;
    target.iv_play = null;
    target.tvTime_File = null;
    target.cl_shadow = null;
    target.rlDelete = null;
    target.rl_play_online = null;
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
  }
}
