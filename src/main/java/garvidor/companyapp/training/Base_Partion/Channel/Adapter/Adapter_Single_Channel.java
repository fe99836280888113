/*
 * Binds a channel's list of Obj_Message posts into a RecyclerView, choosing one of five row
 * layouts for each post from its file path and file type. Each bind fills a holder with title and
 * description (highlighting the current search term), tag chips in a nested grid, view count,
 * comment access and a like/dislike row. It then wires taps that open viewers, the download
 * dialog, the comment screen or a delete prompt. Votes are not handled here but forwarded to the
 * onClick listener. Voice rows share the player provider, and lastPlayerHolder remembers one row
 * so setDataToLastPlayer can refresh it in place. setData must supply the list before the adapter
 * is shown, because getItemCount reads it directly.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.ViewUtils;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * One adapter serves all five row kinds; the int constants are the view-type codes that
 * getItemViewType returns and onCreateViewHolder switches on.
 */
public class Adapter_Single_Channel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TEXT_ITEM = 1;
    private static final int VIEW_PICTURE_ITEM = 2;
    private static final int VIEW_VIDEO_ITEM = 3;
    private static final int VIEW_VOICE_ITEM = 4;
    private static final int VIEW_DATE_ITEM = 5;
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private int id_post;
    /**
     * This is the caller's own list, assigned by reference in setData, so clear and removeItem
     * change it in place; it stays null until setData runs.
     */
    private List<Obj_Message> listinfo;
    /**
     * Width in pixels taken from setData; voice rows size their download area as a ninth of it, so
     * it is 0 until setData is called.
     */
    public int screenWidth;
    private Context contInst;
    /**
     * Font loaded once from assets and applied to titles, descriptions and date headers.
     */
    private Typeface tf;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_formater_aln;
    private ProgressDialog mProgressDialog;
    /**
     * Both fields are replaced on every bind, so afterwards they refer to the chips of the row
     * bound most recently, while each row keeps its own chip adapter instance.
     */
    private List<Obj_Carets> carets;
    private Adapter_Carets adapter_carets;
    private int max_upload;
    private boolean vote_up = false, vote_down = false;
    /**
     * channelName is passed on to the download dialog; mediaType is written by
     * showStopServiceDialog and read only when that dialog's OK button is pressed.
     */
    public String channelName, mediaType;
    /**
     * An empty term means no highlighting; setData replaces it, and setContent calls its length,
     * so it must not be null.
     */
    private String search = "";
    private Animation pulse;
    /**
     * Opened only around the database delete in onConfirmDelete and closed right after it.
     */
    private DbAdapter dbAdapter;

    /**
     * Builds the helpers that depend on the context; the list is still unset here, so setData must
     * follow before the RecyclerView asks for a count.
     */
    public Adapter_Single_Channel(Context contInst) {
        this.contInst = contInst;
        // The font is read from the app assets with the name in Global.fontEn; a missing asset
        // fails here, at construction, rather than during a bind.
        tf = Typeface.createFromAsset(contInst.getAssets(), Global.fontEn);
        sharedPreference = new ClsSharedPreference(contInst);
        number_formater_aln = new Number_Formater_Aln();
        dbAdapter = new DbAdapter(contInst);

    }

    /**
     * Callback for vote taps: pos indexes item, rl and pb are the tapped button and its loading
     * indicator, and status is 1 for like and -1 for dislike, the same values the bind code reads
     * from getVote_status.
     */
    public interface onClick {
        void OnclickLikeDislike(int pos, List<Obj_Message> item, RelativeLayout rl, AVLoadingIndicatorView pb, int status);
    }

    /**
     * Unset by default; every like or dislike handler calls it without a null check, so
     * setListener must run before the first vote tap.
     */
    private onClick listener;

    public void setListener(onClick listener) {
        this.listener = listener;
    }

    /**
     * Holder for posts with no file: text, tags, vote row and comment link. The vote and comment
     * views use the same ids in all four post holders, which is why each bind branch can repeat
     * the same vote and comment code.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.tvView)
        public TextView tvView;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;
        @BindView(R.id.rlItem)
        public CardView rlItem;

        @BindView(R.id.llvote)
        public View llvote;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;
        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.cl_show_comment)
        public View rl_comment;
        @BindView(R.id.rl_show_comment)
        public TextView rl_show_comment;

        public ViewHolderText(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds the image views: rlImg is the tap target that opens the full-screen viewer and ivImg
     * receives the rounded thumbnail.
     */
    public class ViewHolderPicture extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.tvView)
        public TextView tvView;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;
        @BindView(R.id.rlImg)
        public RelativeLayout rlImg;
        @BindView(R.id.rlItem)
        public CardView rlItem;

        @BindView(R.id.llvote)
        public View llvote;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;
        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.cl_show_comment)
        public View rl_comment;
        @BindView(R.id.rl_show_comment)
        public TextView rl_show_comment;

        public ViewHolderPicture(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds download, local play, online play and delete controls; bind shows either download or
     * play plus delete, depending on whether a complete local copy of the video exists.
     */
    public class ViewHolderVideo extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.tvView)
        public TextView tvView;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.ivImg)
        public ImageView ivImg;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;
        @BindView(R.id.tvSize)
        public TextView tvSize;
        @BindView(R.id.rlItem)
        public CardView rlItem;
        @BindView(R.id.iv_download)
        public RelativeLayout iv_download;
        @BindView(R.id.iv_play)
        public RelativeLayout iv_play;
        @BindView(R.id.tvTime_File)
        public TextView tvTime_File;
        @BindView(R.id.cl_shadow)
        public View cl_shadow;
        @BindView(R.id.rlDelete)
        public View rlDelete;
        @BindView(R.id.rl_play_online)
        public View rl_play_online;

        @BindView(R.id.llvote)
        public View llvote;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;
        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.cl_show_comment)
        public View rl_comment;
        @BindView(R.id.rl_show_comment)
        public TextView rl_show_comment;

        public ViewHolderVideo(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The voice row whose play button was last tapped, or that was last bound while showing the
     * pause icon; setDataToLastPlayer rebinds its player views in place. Because holders are
     * recycled it may by then show a different post, which is why that method reads the message by
     * the holder's current layout position.
     */
    private ViewHolderVoice lastPlayerHolder;

    /**
     * Adds the player strip: ivPlay, seekbar and vLoadingPlayer are driven by initPlayer, llVoice
     * is shown or hidden by checkExistVoice, and llClickDownload is the download tap area. rlDl is
     * resized on each bind to a square based on screenWidth.
     */
    public class ViewHolderVoice extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        /**
         * Bound to the tvTime_File id; it shows the file duration, or the formatted current
         * position while the post is marked as playing.
         */
        @BindView(R.id.tvTime_File)
        public TextView tvTimeVoice;
        @BindView(R.id.tvContent)
        public RichText tvContent;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvView)
        public TextView tvView;
        @BindView(R.id.tvSize)
        public TextView tvSize;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;
        @BindView(R.id.ivDownload)
        public ImageView ivDownload;
        @BindView(R.id.ivPlay)
        public ImageView ivPlay;
        @BindView(R.id.vLoadingPlayer)
        public View vLoadingPlayer;


        @BindView(R.id.seekbar)
        public SeekBar seekbar;

        @BindView(R.id.rlItem)
        public CardView rlItem;

        @BindView(R.id.llvote)
        public View llvote;
        @BindView(R.id.rl_like)
        public RelativeLayout rl_like;
        @BindView(R.id.rl_dislike)
        public RelativeLayout rl_dislike;
        @BindView(R.id.iv_like_green)
        public ImageView iv_like_green;
        @BindView(R.id.iv_dislike_red)
        public ImageView iv_dislike_red;
        @BindView(R.id.iv_like)
        public ImageView iv_like;
        @BindView(R.id.iv_dislike)
        public ImageView iv_dislike;
        @BindView(R.id.tv_dislike)
        public TextView tv_dislike;
        @BindView(R.id.tv_like)
        public TextView tv_like;
        @BindView(R.id.progress_like)
        public AVLoadingIndicatorView progress_like;
        @BindView(R.id.progress_dislike)
        public AVLoadingIndicatorView progress_dislike;
        @BindView(R.id.cl_show_comment)
        public View rl_comment;
        @BindView(R.id.rl_show_comment)
        public TextView rl_show_comment;

        @BindView(R.id.rlDelete)
        public View rlDelete;
        @BindView(R.id.rlDl)
        public RelativeLayout rlDl;
        @BindView(R.id.llVoice)
        public LinearLayout llVoice;
        @BindView(R.id.llClickDownload)
        public View llClickDownload;
        @BindView(R.id.ivPlayVoice)
        public ImageView ivPlayVoice;

        public ViewHolderVoice(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header row holding only a title; it is used for any file type other than 0, 1 or 2.
     */
    public class ViewHolderDate extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        public View view;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.rv_list)
        public RecyclerView rv_list;

        public ViewHolderDate(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null file path marks a text post; otherwise file type 0, 1 and 2 select picture, video and
     * voice, and every other type falls to a date header. For example a post whose file has a path
     * and type 2 gets VIEW_VOICE_ITEM, while one with type 7 gets VIEW_DATE_ITEM. getFile() itself
     * must be non-null for every post.
     */
    @Override
    public int getItemViewType(int position) {
        if (listinfo.get(position).getFile().getPath() == null) {
            return VIEW_TEXT_ITEM;
        } else {
            if (listinfo.get(position).getFile().getType() == 0) {
                return VIEW_PICTURE_ITEM;
            } else if (listinfo.get(position).getFile().getType() == 1) {
                return VIEW_VIDEO_ITEM;
            } else if (listinfo.get(position).getFile().getType() == 2) {
                return VIEW_VOICE_ITEM;
            } else {
                return VIEW_DATE_ITEM;
            }
        }
    }

    /**
     * Reads listinfo directly, so setData must have been called before the adapter is attached.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Inflates the layout for the view type without attaching it to parent, as RecyclerView
     * expects; the default label shares the text case, so an unknown type still yields a text
     * holder instead of null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch (viewType) {
            case VIEW_TEXT_ITEM:
            default:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_text, parent, false);
                viewHolder = new ViewHolderText(view);
                break;
            case VIEW_PICTURE_ITEM:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_img, parent, false);
                viewHolder = new ViewHolderPicture(view);
                break;
            case VIEW_VIDEO_ITEM:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_video, parent, false);
                viewHolder = new ViewHolderVideo(view);
                break;
            case VIEW_VOICE_ITEM:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_voice, parent, false);
                viewHolder = new ViewHolderVoice(view);
                break;
            case VIEW_DATE_ITEM:
                view = LayoutInflater.from(contInst).inflate(R.layout.item_channel_date, parent, false);
                viewHolder = new ViewHolderDate(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Branches on the holder class rather than the view type; each branch rebuilds the tag grid,
     * text, counters, vote row and click listeners for the post at position. The listeners capture
     * this position and call listinfo.get(position) at tap time, so they stay matched to the right
     * post only while list changes are followed by a notify call that rebinds.
     */
    @SuppressLint({"NewApi", "SetTextI18n", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        if (holder instanceof ViewHolderText) {
            final ViewHolderText mainHolder = (ViewHolderText) holder;
            // A fresh chip adapter and list for every bind, so a recycled row never keeps the
            // previous post's tags.
            adapter_carets = new Adapter_Carets(contInst, "file");
            carets = new ArrayList<>();
            mainHolder.rv_list.setHasFixedSize(true);
            mainHolder.rv_list.setNestedScrollingEnabled(true);
            // Four-column right-to-left grid; setHasFixedSize tells the nested list that its own
            // size does not depend on how many chips it holds.
            mainHolder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 4, LinearLayoutManager.VERTICAL, false));
            // Item decorations stack on each call, so only the first bind of a holder adds the
            // spacing decoration.
            if (mainHolder.rv_list.getItemDecorationCount() == 0)
                mainHolder.rv_list.addItemDecoration(new GridSpacingItemDecoration(3, 3, true));

            mainHolder.rl_like.setOnClickListener(v -> onTextLike(position, mainHolder, v));
            mainHolder.rl_dislike.setOnClickListener(v -> onTextDislike(position, mainHolder, v));
            // Tags are copied into the new list one by one, so the chip adapter holds a list
            // separate from the post's own tag list.
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }

            adapter_carets.setMatchWidth(true);
            adapter_carets.setData(carets);
            mainHolder.rv_list.setAdapter(adapter_carets);
            // With no tags both the grid and the view bound to R.id.view are collapsed with GONE,
            // so a tagless post takes no space for them; both are made visible again because a
            // recycled holder may have had them hidden.
            if (carets.size() == 0) {
                mainHolder.rv_list.setVisibility(View.GONE);
                mainHolder.view.setVisibility(View.GONE);
            } else {
                mainHolder.rv_list.setVisibility(View.VISIBLE);
                mainHolder.view.setVisibility(View.VISIBLE);
            }

            setContent(mainHolder.tvTitle, mainHolder.tvContent, listinfo.get(position));
            mainHolder.tvTime.setText(listinfo.get(position).getTime() + "");
            mainHolder.tvView.setText(listinfo.get(position).getSeen_count() + "");

            // Only comment_status 1 on the post detail shows the comment link; any other value
            // hides it.
            if (listinfo.get(position).getDetail().getComment_status() == 1) {
                mainHolder.rl_comment.setVisibility(View.VISIBLE);
            } else {
                mainHolder.rl_comment.setVisibility(View.GONE);
            }

            // Reset to visible first, because an earlier bind of this recycled holder may have
            // hidden it. Detail vote_status 2 shows like and dislike with counts, 1 shows like
            // only, and any other value makes the row INVISIBLE so it keeps its space. The user's
            // own vote_status 1 highlights like in green, -1 highlights dislike in red, and any
            // other value leaves both neutral; each branch sets both icons of a pair so no
            // highlight survives recycling.
            mainHolder.llvote.setVisibility(View.VISIBLE);
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                mainHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                mainHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                mainHolder.rl_dislike.setVisibility(View.VISIBLE);
                mainHolder.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    mainHolder.iv_like.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.green_389a3c, mainHolder.tv_like);

                    mainHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike.setVisibility(View.VISIBLE);
                    mainHolder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    mainHolder.iv_dislike_red.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.red_961406, mainHolder.tv_dislike);

                    mainHolder.iv_dislike.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                } else {
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.text_secondery, mainHolder.tv_like);
                    mainHolder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                mainHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                mainHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                // In like-only mode the dislike button is GONE; its count text is still set but
                // not shown.
                mainHolder.rl_dislike.setVisibility(View.GONE);
                mainHolder.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    mainHolder.iv_like.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.VISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.green_389a3c));
                } else {
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                }
            } else {
                mainHolder.llvote.setVisibility(View.INVISIBLE);
            }

            // comment_status is read again at tap time rather than at bind: enabled posts open
            // Act_ChannelComment with the post uuid under "messageTitle_uuid", other posts get a
            // short toast instead.
            mainHolder.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(contInst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    } else {
                        Toast.makeText(contInst, "لیست نظرات برای این پست غیر فعال می باشد.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } else if (holder instanceof ViewHolderPicture) {
            // Tags, votes and comment link are handled exactly as in the text branch; what this
            // branch adds is the thumbnail and the full-screen viewer.
            final ViewHolderPicture mainHolder = (ViewHolderPicture) holder;
            adapter_carets = new Adapter_Carets(contInst, "file");
            carets = new ArrayList<>();
            mainHolder.rv_list.setHasFixedSize(true);
            mainHolder.rv_list.setNestedScrollingEnabled(true);
            mainHolder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 4, LinearLayoutManager.VERTICAL, false));
            if (mainHolder.rv_list.getItemDecorationCount() == 0)
                mainHolder.rv_list.addItemDecoration(new GridSpacingItemDecoration(3, 3, true));

            mainHolder.rl_like.setOnClickListener(v -> onPictureLike(position, mainHolder, v));
            mainHolder.rl_dislike.setOnClickListener(v -> onPictureDislike(position, mainHolder, v));

            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }

            adapter_carets.setMatchWidth(true);
            adapter_carets.setData(carets);
            mainHolder.rv_list.setAdapter(adapter_carets);
            if (carets.size() == 0) {
                mainHolder.rv_list.setVisibility(View.GONE);
                mainHolder.view.setVisibility(View.GONE);
            } else {
                mainHolder.rv_list.setVisibility(View.VISIBLE);
                mainHolder.view.setVisibility(View.VISIBLE);
            }

            if (listinfo.get(position).getDetail().getComment_status() == 1) {
                mainHolder.rl_comment.setVisibility(View.VISIBLE);
            } else {
                mainHolder.rl_comment.setVisibility(View.GONE);
            }

            mainHolder.llvote.setVisibility(View.VISIBLE);
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                mainHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                mainHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                mainHolder.rl_dislike.setVisibility(View.VISIBLE);
                mainHolder.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    mainHolder.iv_like.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.green_389a3c, mainHolder.tv_like);

                    mainHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike.setVisibility(View.VISIBLE);
                    mainHolder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    mainHolder.iv_dislike_red.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.red_961406, mainHolder.tv_dislike);

                    mainHolder.iv_dislike.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                } else {
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.text_secondery, mainHolder.tv_like);
                    mainHolder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                mainHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                mainHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                mainHolder.rl_dislike.setVisibility(View.GONE);
                mainHolder.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    mainHolder.iv_like.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.VISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.green_389a3c));
                } else {
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                }
            } else {
                mainHolder.llvote.setVisibility(View.INVISIBLE);
            }

            mainHolder.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(contInst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    } else {
                        Toast.makeText(contInst, "لیست نظرات برای این پست غیر فعال می باشد.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            setContent(mainHolder.tvTitle, mainHolder.tvContent, listinfo.get(position));
            mainHolder.tvTime.setText(listinfo.get(position).getTime());
            mainHolder.tvView.setText(listinfo.get(position).getSeen_count() + "");
            ((RequestBuilder) ViewUtils.applyRoundedCorners(16, Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath()).placeholder(R.drawable.ic_placholder).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(mainHolder.ivImg);
            mainHolder.rlImg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The viewer gets a one-element list holding the bare file path, without the
                    // base URL, together with a count of 1 and a position of 1.
                    ArrayList<String> lst = new ArrayList<>();
                    lst.add(listinfo.get(position).getFile().getPath());
                    Intent intent = new Intent(contInst, Act_ShowPic_adpter.class);
                    intent.putExtra("img_count", 1);
                    intent.putExtra("img_position", 1);
                    intent.putStringArrayListExtra("img_url", lst);
                    contInst.startActivity(intent);
                }
            });
        } else if (holder instanceof ViewHolderVideo) {

            // Besides the shared tag, vote and comment setup, this branch decides between download
            // and play from the local file and wires the online player and the delete prompt.
            final ViewHolderVideo mainHolder = (ViewHolderVideo) holder;
            adapter_carets = new Adapter_Carets(contInst, "file");
            carets = new ArrayList<>();
            mainHolder.rv_list.setHasFixedSize(true);
            mainHolder.rv_list.setNestedScrollingEnabled(true);
            mainHolder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 4, LinearLayoutManager.VERTICAL, false));
            if (mainHolder.rv_list.getItemDecorationCount() == 0)
                mainHolder.rv_list.addItemDecoration(new GridSpacingItemDecoration(3, 3, true));

            mainHolder.rl_like.setOnClickListener(v -> onVideoLike(position, mainHolder, v));
            mainHolder.rl_dislike.setOnClickListener(v -> onVideoDislike(position, mainHolder, v));

            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }

            adapter_carets.setMatchWidth(true);
            adapter_carets.setData(carets);
            mainHolder.rv_list.setAdapter(adapter_carets);
            if (carets.size() == 0) {
                mainHolder.rv_list.setVisibility(View.GONE);
                mainHolder.view.setVisibility(View.GONE);
            } else {
                mainHolder.rv_list.setVisibility(View.VISIBLE);
                mainHolder.view.setVisibility(View.VISIBLE);
            }

            // The local copy is looked up by the name Global.namefileEncrtput derives from the
            // server path, and counts as downloaded only if it exists and its length equals the
            // server size exactly. For example with a server size of "1048576" a partial file of
            // 524288 bytes keeps download visible and play and delete hidden. The size string is
            // parsed with Integer.valueOf, so a non-numeric size throws NumberFormatException
            // during bind.
            String file_name = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            final File localFile = Global.getProviderFindFile(contInst).getFileByType(file_name, -1);
            if (localFile != null && localFile.exists() && localFile.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {
                mainHolder.iv_download.setVisibility(View.GONE);
                mainHolder.iv_play.setVisibility(View.VISIBLE);
                mainHolder.rlDelete.setVisibility(View.VISIBLE);
            } else {
                mainHolder.iv_download.setVisibility(View.VISIBLE);
                mainHolder.iv_play.setVisibility(View.GONE);
                mainHolder.rlDelete.setVisibility(View.GONE);
            }

            // The file is looked up again at tap time instead of reusing localFile, so a copy
            // downloaded after bind can still be deleted; the prompt only appears when a file is
            // found, and it is given the server path as both path and id.
            mainHolder.rlDelete.setOnClickListener(v -> {
                String currentFileName = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
                final File currentFile = Global.getProviderFindFile(contInst).getFileByType(currentFileName, -1);
                if (currentFile != null && currentFile.exists()) {
                    showDeleteDialog(position, listinfo.get(position).getFile().getPath());
                }
            });

            // Streams without downloading: the player gets the full URL with type "online",
            // whereas local play passes only the derived file name with type "channel".
            mainHolder.rl_play_online.setOnClickListener(v -> {
                Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                intent.putExtra("file_name", sharedPreference.get_file_url() + listinfo.get(position).getFile().getPath());
                intent.putExtra("type", "online");
                contInst.startActivity(intent);
            });

            setContent(mainHolder.tvTitle, mainHolder.tvContent, listinfo.get(position));
            mainHolder.tvTime.setText(listinfo.get(position).getTime());
            mainHolder.tvView.setText(listinfo.get(position).getSeen_count() + "");
            // The size label is formatted from the server size, not from the local file's length.
            mainHolder.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false));
            // The duration gets a trailing " , " separator, and a duration of exactly "0" hides
            // the label completely.
            mainHolder.tvTime_File.setText(listinfo.get(position).getFile().getTime() + " , ");
            if (listinfo.get(position).getFile().getTime().equals("0"))
                mainHolder.tvTime_File.setVisibility(View.GONE);
            else
                mainHolder.tvTime_File.setVisibility(View.VISIBLE);

            ((RequestBuilder) ViewUtils.applyRoundedCorners(16, Glide.with(contInst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getCover()).placeholder(R.drawable.ic_placholder).dontAnimate()).diskCacheStrategy(DiskCacheStrategy.ALL)).into(mainHolder.ivImg);

            if (listinfo.get(position).getDetail().getComment_status() == 1) {
                mainHolder.rl_comment.setVisibility(View.VISIBLE);
            } else {
                mainHolder.rl_comment.setVisibility(View.GONE);
            }

            mainHolder.llvote.setVisibility(View.VISIBLE);
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                mainHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                mainHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                mainHolder.rl_dislike.setVisibility(View.VISIBLE);
                mainHolder.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    mainHolder.iv_like.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.green_389a3c, mainHolder.tv_like);

                    mainHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike.setVisibility(View.VISIBLE);
                    mainHolder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    mainHolder.iv_dislike_red.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.red_961406, mainHolder.tv_dislike);

                    mainHolder.iv_dislike.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                } else {
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.text_secondery, mainHolder.tv_like);
                    mainHolder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                mainHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                mainHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                mainHolder.rl_dislike.setVisibility(View.GONE);
                mainHolder.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    mainHolder.iv_like.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.VISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.green_389a3c));
                } else {
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                }
            } else {
                mainHolder.llvote.setVisibility(View.INVISIBLE);
            }

            mainHolder.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(contInst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    } else {
                        Toast.makeText(contInst, "لیست نظرات برای این پست غیر فعال می باشد.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Download requires a connection: it stores the derived name and server path in shared
            // preferences, then opens Dialog_Downloading with the path, the derived name, the post
            // title and the channel name. Without a connection only the error toast is shown.
            mainHolder.iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Global.NetworkConnection(contInst)) {
                        sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                        Intent intent = new Intent(contInst, Dialog_Downloading.class);
                        intent.putExtra("link", listinfo.get(position).getFile().getPath());
                        intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent.putExtra("text", listinfo.get(position).getTitle());
                        intent.putExtra("channel_name", channelName);
                        contInst.startActivity(intent);
                    } else {
                        Toast.makeText(contInst,
                                contInst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Local play first stores the name and path in shared preferences; if PlayerService is
            // running and Global.isplaying is set, the user is asked through showStopServiceDialog
            // before the video opens, otherwise Act_VideoPlayer starts directly with the derived
            // name.
            mainHolder.iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    sharedPreference.setLinkVoiceComment(listinfo.get(position).getFile().getPath());
                    if (isServiceRunning(PlayerService.class) && Global.isplaying) {
                        showStopServiceDialog(position, "video", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                    } else {
                        Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                        intent.putExtra("file_name", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        intent.putExtra("type", "channel");
                        contInst.startActivity(intent);
                    }
                }
            });
            // The shadow tap picks play or download on its own: localFile was found at bind time,
            // but exists and length are checked again at tap time, so a file that was found at
            // bind and has finished downloading since then plays without a rebind. A null
            // localFile always leads to the download branch.
            mainHolder.cl_shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (localFile != null && localFile.exists() && localFile.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {
                        sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        sharedPreference.setLinkVoiceComment(listinfo.get(position).getFile().getPath());
                        if (isServiceRunning(PlayerService.class) && Global.isplaying) {
                            showStopServiceDialog(position, "video", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                        } else {
                            Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                            intent.putExtra("file_name", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            intent.putExtra("type", "channel");
                            contInst.startActivity(intent);
                        }
                    } else {
                        if (Global.NetworkConnection(contInst)) {
                            sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                            Intent intent = new Intent(contInst, Dialog_Downloading.class);
                            intent.putExtra("link", listinfo.get(position).getFile().getPath());
                            intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            intent.putExtra("text", listinfo.get(position).getTitle());
                            intent.putExtra("channel_name", channelName);
                            contInst.startActivity(intent);
                        } else {
                            Toast.makeText(contInst,
                                    contInst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        } else if (holder instanceof ViewHolderVoice) {
            // Besides the shared tag, vote and comment setup, this branch sizes the download area,
            // decides between download and play from the local file, and hands the player strip to
            // checkExistVoice and initPlayer.
            final ViewHolderVoice mainHolder = (ViewHolderVoice) holder;
            adapter_carets = new Adapter_Carets(contInst, "file");
            carets = new ArrayList<>();

            mainHolder.rv_list.setHasFixedSize(true);
            mainHolder.rv_list.setNestedScrollingEnabled(true);
            mainHolder.rv_list.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 4, LinearLayoutManager.VERTICAL, false));
            if (mainHolder.rv_list.getItemDecorationCount() == 0)
                mainHolder.rv_list.addItemDecoration(new GridSpacingItemDecoration(3, 3, true));

            mainHolder.rl_like.setOnClickListener(v -> onVoiceLike(position, mainHolder, v));
            mainHolder.rl_dislike.setOnClickListener(v -> onVoiceDislike(position, mainHolder, v));

            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }

            adapter_carets.setMatchWidth(true);
            adapter_carets.setData(carets);
            mainHolder.rv_list.setAdapter(adapter_carets);

            if (carets.size() == 0) {
                mainHolder.rv_list.setVisibility(View.GONE);
                mainHolder.view.setVisibility(View.GONE);
            } else {
                mainHolder.rv_list.setVisibility(View.VISIBLE);
                mainHolder.view.setVisibility(View.VISIBLE);
            }

            // Square download area a ninth of screenWidth on each side, for example 1080 gives 120
            // by 120; the params are set back on the view so it lays out again with the new size.
            mainHolder.rlDl.getLayoutParams().height = mainHolder.rlDl.getLayoutParams().width = screenWidth / 9;
            mainHolder.rlDl.setLayoutParams(mainHolder.rlDl.getLayoutParams());

            // Same completeness test as in video rows: the local copy must exist and its length
            // must equal the server size exactly before play and delete replace download.
            String file_name = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
            final File localFile = Global.getProviderFindFile(contInst).getFileByType(file_name, -1);
            if (localFile != null && localFile.exists() && localFile.length() == Integer.valueOf(listinfo.get(position).getFile().getSize())) {
                mainHolder.rlDelete.setVisibility(View.VISIBLE);
                mainHolder.ivDownload.setVisibility(View.GONE);
                mainHolder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                mainHolder.rlDelete.setVisibility(View.GONE);
                mainHolder.ivDownload.setVisibility(View.VISIBLE);
                mainHolder.ivPlay.setVisibility(View.GONE);
            }

            mainHolder.rlDelete.setOnClickListener(v -> {
                String currentFileName = Global.namefileEncrtput(listinfo.get(position).getFile().getPath());
                final File currentFile = Global.getProviderFindFile(contInst).getFileByType(currentFileName, -1);
                if (currentFile != null && currentFile.exists()) {
                    showDeleteDialog(position, listinfo.get(position).getFile().getPath());
                }
            });

            setContent(mainHolder.tvTitle, mainHolder.tvContent, listinfo.get(position));
            mainHolder.tvTime.setText(listinfo.get(position).getTime());
            mainHolder.tvView.setText(listinfo.get(position).getSeen_count() + "");
            // The size label ends with "/" here, unlike the video rows.
            mainHolder.tvSize.setText(Global.humanReadableByteCount(Integer.valueOf(listinfo.get(position).getFile().getSize()), false) + "/");
            mainHolder.tvTimeVoice.setText(listinfo.get(position).getFile().getTime() + "");

            if (listinfo.get(position).getDetail().getComment_status() == 1) {
                mainHolder.rl_comment.setVisibility(View.VISIBLE);
            } else {
                mainHolder.rl_comment.setVisibility(View.GONE);
            }

            mainHolder.llvote.setVisibility(View.VISIBLE);
            if (listinfo.get(position).getDetail().getVote_status() == 2) {
                mainHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                mainHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                mainHolder.rl_dislike.setVisibility(View.VISIBLE);
                mainHolder.rl_like.setVisibility(View.VISIBLE);
                if (listinfo.get(position).getVote_status() == 1) {
                    mainHolder.iv_like.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.green_389a3c, mainHolder.tv_like);

                    mainHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike.setVisibility(View.VISIBLE);
                    mainHolder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                } else if (listinfo.get(position).getVote_status() == -1) {
                    mainHolder.iv_dislike_red.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.red_961406, mainHolder.tv_dislike);

                    mainHolder.iv_dislike.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                } else {
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike_red.setVisibility(View.INVISIBLE);
                    mainHolder.iv_dislike.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorRes(contInst, R.color.text_secondery, mainHolder.tv_like);
                    mainHolder.tv_dislike.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                }
            } else if (listinfo.get(position).getDetail().getVote_status() == 1) {
                mainHolder.tv_like.setText(listinfo.get(position).getLikes_count() + "");
                mainHolder.tv_dislike.setText(listinfo.get(position).getDisLikes_count() + "");
                mainHolder.rl_dislike.setVisibility(View.GONE);
                mainHolder.rl_like.setVisibility(View.VISIBLE);

                if (listinfo.get(position).getVote_status() == 1) {
                    mainHolder.iv_like.setVisibility(View.INVISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.VISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.green_389a3c));
                } else {
                    mainHolder.iv_like.setVisibility(View.VISIBLE);
                    mainHolder.iv_like_green.setVisibility(View.INVISIBLE);
                    mainHolder.tv_like.setTextColor(contInst.getResources().getColor(R.color.text_secondery));
                }
            } else {
                mainHolder.llvote.setVisibility(View.INVISIBLE);
            }

            mainHolder.rl_show_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listinfo.get(position).getDetail().getComment_status() == 1) {
                        Intent intent = new Intent(contInst, Act_ChannelComment.class);
                        intent.putExtra("messageTitle_uuid", listinfo.get(position).getUuid());
                        contInst.startActivity(intent);
                    } else {
                        Toast.makeText(contInst, "لیست نظرات برای این پست غیر فعال می باشد.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Acts only while ivDownload is visible, which bind sets when no complete local copy
            // exists, and then runs the same download flow as video rows, including the error
            // toast when offline.
            mainHolder.llClickDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mainHolder.ivDownload.getVisibility() == View.VISIBLE) {
                        if (Global.NetworkConnection(contInst)) {
                            sharedPreference.setLinkName(Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            sharedPreference.setLinkFile(listinfo.get(position).getFile().getPath());
                            Intent intent = new Intent(contInst, Dialog_Downloading.class);
                            intent.putExtra("link", listinfo.get(position).getFile().getPath());
                            intent.putExtra("name_file", Global.namefileEncrtput(listinfo.get(position).getFile().getPath()));
                            intent.putExtra("text", listinfo.get(position).getTitle());
                            intent.putExtra("channel_name", channelName);
                            contInst.startActivity(intent);
                        } else {
                            Toast.makeText(contInst,
                                    contInst.getResources().getString(R.string.errorconnection), Toast.LENGTH_SHORT).show();
                        }
                    } else if (mainHolder.ivPlay.getVisibility() == View.VISIBLE) {

                    }
                }
            });

            // checkExistVoice decides whether the player strip shows, then initPlayer wires and
            // refreshes it; each repeats the same local-file check on its own.
            checkExistVoice(listinfo.get(position), mainHolder.llVoice);
            initPlayer(mainHolder, listinfo.get(position),
                    mainHolder.ivPlay, mainHolder.tvTimeVoice, mainHolder.seekbar, mainHolder.vLoadingPlayer);

        } else if (holder instanceof ViewHolderDate) {
            // Date rows only get the title in the asset font; no listeners are set on them.
            ViewHolderDate mainHolder = (ViewHolderDate) holder;
            mainHolder.tvTitle.setTypeface(tf);

            mainHolder.tvTitle.setText(listinfo.get(position).getTitle());

        }
    }

    /**
     * llVoice is shown only for a non-empty path whose local copy exists with exactly the server
     * size; a null or empty path and a partial file both hide it.
     */
    private void checkExistVoice(Obj_Message message, LinearLayout llVoice) {
        if (message.getFile().getPath() != null && message.getFile().getPath().length() > 0) {
            String name_file = Global.namefileEncrtput(message.getFile().getPath());
            File file_main = Global.getProviderFindFile(contInst).getFileByType(name_file, -1);
            if (file_main != null && file_main.exists() && file_main.length() == Integer.valueOf(message.getFile().getSize())) {
                llVoice.setVisibility(View.VISIBLE);
            } else {
                llVoice.setVisibility(View.GONE);
            }
        } else {
            llVoice.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up a voice row's player from the message's file state. Play, loading and icon state are
     * wired and refreshed only when a complete local copy exists; otherwise only the seek listener
     * and progress are set. setDataToLastPlayer also calls it to refresh one row in place without
     * a full rebind.
     */
    private void initPlayer(final ViewHolderVoice mainHolder,
                            final Obj_Message message,
                            final ImageView ivPlay, final TextView tvTimeVoice,
                            final SeekBar seekbar, final View vLoadingPlayer) {

        String name_file = Global.namefileEncrtput(message.getFile().getPath());
        File file_main = Global.getProviderFindFile(contInst).getFileByType(name_file, -1);
        if (file_main != null && file_main.exists() && file_main.length() == Integer.valueOf(message.getFile().getSize())) {
            // A tap stores name and path in shared preferences, marks this row as
            // lastPlayerHolder, starts the player provider on the server path, tags it with the
            // message uuid, and then installs a seek listener for this message.
            ivPlay.setOnClickListener(view -> {
                sharedPreference.setLinkName(Global.namefileEncrtput(message.getFile().getPath()));
                sharedPreference.setLinkVoiceComment(message.getFile().getPath());
                lastPlayerHolder = mainHolder;
                Global.getPlayerProvider(contInst).startPlaying(message.getFile().getPath());
                Global.getPlayerProvider(contInst).setMessageId(message.getUuid());
                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // b is the fromUser flag; setProgress called from code also fires this
                        // callback with b false, so only the user's own drags make the player
                        // seek.
                        if (b) {
                            Global.getPlayerProvider(contInst).seekToPlayer(i, message.getFile().getPath());
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            });

            // The spinner replaces the play icon while the file is loading or its path is the
            // literal "offline"; INVISIBLE keeps the icon's space so the row does not shift.
            if (message.getFile().isLoadingPlayer() || (message.getFile().getPath() != null && message.getFile().getPath().equals("offline"))) {
                vLoadingPlayer.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.INVISIBLE);
            } else {
                vLoadingPlayer.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            }

            // isShowIconPause marks the file being played: the row shows the pause icon and the
            // formatted current position, and becomes lastPlayerHolder even without a tap, so a
            // recycled row bound to the playing post is the one refreshed later.
            if (message.getFile().isShowIconPause()) {
                lastPlayerHolder = mainHolder;
                ivPlay.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_pause));
                tvTimeVoice.setText("" + Global.getTimeFileForamated(message.getFile().getCurrentTime()));
            } else {
                ivPlay.setImageDrawable(contInst.getResources().getDrawable(R.drawable.ic_play));
                tvTimeVoice.setText(message.getFile().getTime());
            }
        }

        // Set on every call whatever the local-file check found, replacing any listener that an
        // earlier tap installed with one bound to this message.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (b) {
                    Global.getPlayerProvider(contInst).seekToPlayer(i, message.getFile().getPath());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Progress is a percentage: the current time times 100, divided by the duration converted
        // by getMillisecondsTime. For example a current time of 30000 with duration "00:01:00"
        // (60000) gives 50. A null duration, an unparsable one (which returns -1) or a zero
        // duration sets progress to 0.
        if (message.getFile().getTime() != null && getMillisecondsTime(message.getFile().getTime()) > 0) {
            seekbar.setProgress(message.getFile().getCurrentTime() * 100 / getMillisecondsTime(message.getFile().getTime()));
        } else {
            seekbar.setProgress(0);
        }
    }

    /**
     * One field holds whichever dialog was shown last, stop-playback or delete, and the button
     * handlers dismiss through it.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Asks before interrupting the background player. OK dismisses, sends ACTION_PAUSE to
     * PlayerService if it is running, then opens the media named by type: "voice" opens
     * Dialog_Play_Voice, "video_online" the player with the full URL, "video" the player with the
     * local name; any other type only pauses. Cancel only dismisses. Because mediaType is a field
     * read when OK is pressed, a later call before then changes which media opens.
     */
    private void showStopServiceDialog(final int pos, String type, String nameFile) {
        mediaType = type;
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                // Checked again because the service may have stopped while the dialog was open.
                if (isServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction(PlayerService.ACTION_PAUSE);
                    contInst.startService(intent);
                }

                if (mediaType.equals("voice")) {
                    Intent intent = new Intent(contInst, Dialog_Play_Voice.class);
                    intent.putExtra("type_voice", "chat");
                    contInst.startActivity(intent);
                } else if (mediaType.equals("video_online")) {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", sharedPreference.get_file_url() + nameFile);
                    intent.putExtra("type", "online");
                    contInst.startActivity(intent);
                } else if (mediaType.equals("video")) {
                    Intent intent = new Intent(contInst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", nameFile);
                    intent.putExtra("type", "channel");
                    contInst.startActivity(intent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Asks ActivityManager for up to Integer.MAX_VALUE running services and compares each class
     * name with the requested one; it returns false when none match.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the list by reference together with screen width, channel name and search term; it
     * sends no notify, so after replacing data on an adapter that is already shown the caller must
     * notify.
     */
    public void setData(List<Obj_Message> listinfo, int width, String channelName, String search) {
        this.listinfo = listinfo;
        this.screenWidth = width;
        this.channelName = channelName;
        this.search = search;

    }

    /**
     * 0 maps to left, 1 to center, and any other value, negative included, to right.
     */
    private void setAlign(RichText tvContent, int align) {
        tvContent.setTextAlign(align == 0 ? Paint.Align.LEFT : align == 1 ? Paint.Align.CENTER : Paint.Align.RIGHT);
    }

    /**
     * Same mapping as setAlign, applied as view gravity: 0 left, 1 center, anything else right.
     */
    private void setAlignTitle(CustomTextView tvTitle, int align) {
        tvTitle.setGravity(align == 0 ? Gravity.LEFT : align == 1 ? Gravity.CENTER : Gravity.RIGHT);
    }

    // Highlights the current search term in the title and description
    private void setContent(TextView tvTitle, RichText tvContent, Obj_Message message) {
        // Pattern.quote makes the search term match literally, and Matcher.quoteReplacement stops
        // a "$" or "\" in it from being read as a group reference; each match becomes red
        // underlined HTML. For example title "Sale soon" with search "a" becomes "S<font
        // color='red'><u>a</u></font>le soon". Matching is case-sensitive, so search "s" leaves
        // "Sale" untouched.
        String title = message.getTitle();
        if (search.length() > 0) {
            title = message.getTitle().replaceAll(Pattern.quote(search),
                    Matcher.quoteReplacement("<font color='red'><u>" + search + "</u></font>"));
        }
        String description = message.getDescription();
        if (search.length() > 0) {
            description = message.getDescription().replaceAll(Pattern.quote(search),
                    Matcher.quoteReplacement("<font color='red'><u>" + search + "</u></font>"));
        }
        tvTitle.setTypeface(tf);
        // Html.fromHtml renders the inserted font and underline tags in the title view.
        tvTitle.setText(Html.fromHtml(title));
        // Visibility tests the string after highlighting, which is empty only when the original is
        // empty, since a match only adds markup.
        if (title.length() == 0) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (description.length() == 0) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
        }
        tvContent.setTypeface(tf);
        // The description, including any highlight markup, is passed to RichText.setRichText
        // rather than through Html.fromHtml.
        tvContent.setRichText("" + description, contInst);
    }

    /**
     * The vote handlers for all four row kinds differ only in holder type: like passes the like
     * button and its indicator with status 1, dislike passes the dislike pair with -1, and the
     * whole list travels along with pos.
     */
    private void onTextLike(int pos, ViewHolderText item, View v) {
        listener.OnclickLikeDislike(pos, listinfo, item.rl_like, item.progress_like, 1);
    }

    private void onTextDislike(int pos, ViewHolderText item, View v) {
        listener.OnclickLikeDislike(pos, listinfo, item.rl_dislike, item.progress_dislike, -1);
    }

    /**
     * Static entry points that forward to the private handlers, so code outside the adapter can
     * trigger the same vote action for a given holder and position.
     */
    public static void clickTextLike(Adapter_Single_Channel adapter_single_channel, int position, ViewHolderText mainHolder, View v) {
        adapter_single_channel.onTextLike(position, mainHolder, v);
    }

    public static void clickTextDislike(Adapter_Single_Channel adapter_single_channel, int position, ViewHolderText mainHolder, View v) {
        adapter_single_channel.onTextDislike(position, mainHolder, v);
    }

    private void onPictureLike(int pos, ViewHolderPicture item, View v) {
        listener.OnclickLikeDislike(pos, listinfo, item.rl_like, item.progress_like, 1);
    }

    private void onPictureDislike(int pos, ViewHolderPicture item, View v) {
        listener.OnclickLikeDislike(pos, listinfo, item.rl_dislike, item.progress_dislike, -1);
    }

    public static void clickPictureLike(Adapter_Single_Channel adapter_single_channel, int position, ViewHolderPicture mainHolder, View v) {
        adapter_single_channel.onPictureLike(position, mainHolder, v);
    }

    public static void clickPictureDislike(Adapter_Single_Channel adapter_single_channel, int position, ViewHolderPicture mainHolder, View v) {
        adapter_single_channel.onPictureDislike(position, mainHolder, v);
    }

    private void onVideoLike(int pos, ViewHolderVideo item, View v) {
        listener.OnclickLikeDislike(pos, listinfo, item.rl_like, item.progress_like, 1);
    }

    private void onVideoDislike(int pos, ViewHolderVideo item, View v) {
        listener.OnclickLikeDislike(pos, listinfo, item.rl_dislike, item.progress_dislike, -1);
    }

    public static void clickVideoLike(Adapter_Single_Channel adapter_single_channel, int position, ViewHolderVideo mainHolder, View v) {
        adapter_single_channel.onVideoLike(position, mainHolder, v);
    }

    public static void clickVideoDislike(Adapter_Single_Channel adapter_single_channel, int position, ViewHolderVideo mainHolder, View v) {
        adapter_single_channel.onVideoDislike(position, mainHolder, v);
    }

    private void onVoiceLike(int pos, ViewHolderVoice item, View v) {
        listener.OnclickLikeDislike(pos, listinfo, item.rl_like, item.progress_like, 1);
    }

    private void onVoiceDislike(int pos, ViewHolderVoice item, View v) {
        listener.OnclickLikeDislike(pos, listinfo, item.rl_dislike, item.progress_dislike, -1);
    }

    public static void clickVoiceLike(Adapter_Single_Channel adapter_single_channel, int position, ViewHolderVoice mainHolder, View v) {
        adapter_single_channel.onVoiceLike(position, mainHolder, v);
    }

    public static void clickVoiceDislike(Adapter_Single_Channel adapter_single_channel, int position, ViewHolderVoice mainHolder, View v) {
        adapter_single_channel.onVoiceDislike(position, mainHolder, v);
    }

    /**
     * Builds a confirm dialog: OK goes through confirmDelete to onConfirmDelete with the path read
     * from the list when the dialog is built, and Cancel goes through cancelDelete, which only
     * dismisses. Both callers pass the server path as fileId, so the database delete is keyed by
     * that path.
     */
    private void showDeleteDialog(int pos, String fileId) {
        String path = listinfo.get(pos).getFile().getPath();
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Adapter_Single_Channel.confirmDelete(Adapter_Single_Channel.this, path, fileId, pos, v);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Adapter_Single_Channel.cancelDelete(Adapter_Single_Channel.this, v);
            }
        });
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Static forwarders for the two dialog buttons, calling the private handlers on the given
     * adapter.
     */
    public static void confirmDelete(Adapter_Single_Channel adapter_single_channel, String path, String file_uuid, int pos, View v) {
        adapter_single_channel.onConfirmDelete(path, file_uuid, pos, v);
    }

    public static void cancelDelete(Adapter_Single_Channel adapter_single_channel, View v) {
        adapter_single_channel.onCancelDelete(v);
    }

    private void onCancelDelete(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Order matters: the dialog is dismissed and the player provider's checkStop receives the path
     * before the local file is deleted. The toast appears only when delete returns true.
     */
    private void onConfirmDelete(String path, String file_id, int pos, View v) {

        Dialog_CustomeInst.dismiss();
        Global.getPlayerProvider(contInst).checkStop(path);
        String file_name = Global.namefileEncrtput(path);
        File fileDel = Global.getProviderFindFile(contInst).getFileByType(file_name, -1);
        if (fileDel != null && fileDel.exists()) {
            if (fileDel.delete()) {
                Toast.makeText(contInst, "فایل حذف شد", Toast.LENGTH_SHORT).show();
            }
        }

        // The database entry is removed whether or not a local file was found; the adapter is
        // opened for this call and closed again right after.
        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(file_id);
        dbAdapter.close();

        // Sets the post's status to -1 and rebinds every row, so video and voice rows rerun the
        // local-file check and show download again.
        listinfo.get(pos).setStatus(-1);
        notifyDataSetChanged();
    }

    public List<Obj_Message> getData() {
        return listinfo;
    }

    /**
     * Parses "HH:MM:SS" into milliseconds: "01:02:05" gives 3600000 + 120000 + 5000 = 3725000.
     * Fewer than three parts, a non-numeric part or a null input is caught and returns -1, and any
     * parts after the third are ignored.
     */
    static public int getMillisecondsTime(String duration) {
        long time = 0;
        try {
            String[] units = duration.split(":");
            int hours = Integer.parseInt(units[0]);
            int minutes = Integer.parseInt(units[1]);
            int seconds = Integer.parseInt(units[2]);
            time = hours * 60 * 60 * 1000 + minutes * 60 * 1000 + seconds * 1000;
            return (int) time;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Formats milliseconds as zero-padded HH:MM:SS, for example 3725000 gives "01:02:05"; hours
     * are taken modulo 24, so 90000000 (25 hours) gives "01:00:00".
     */
    public static String convertMillisecondsToTimeFormated(long millis) {
        try {
            return String.format("%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millis) % 24,
                    TimeUnit.MILLISECONDS.toMinutes(millis) % 60,
                    TimeUnit.MILLISECONDS.toSeconds(millis) % 60
            );
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Empties the shared list in place, so the caller's list empties too; no notify is sent.
     */
    public void clear() {
        listinfo.clear();
    }

    /**
     * Removes the post from the shared list and then sends both a full refresh and a removal
     * notice for pos; pos must be a valid index.
     */
    public void removeItem(int pos) {
        listinfo.remove(pos);
        notifyDataSetChanged();
        notifyItemRemoved(pos);
    }

    /**
     * Refreshes the remembered voice row in place by rerunning initPlayer with the message at the
     * holder's current layout position, updating its icon, time and seekbar without rebinding the
     * list. With no remembered row, or a negative position because the holder is not laid out, it
     * falls back to notifyDataSetChanged.
     */
    public void setDataToLastPlayer() {
        if (lastPlayerHolder != null && lastPlayerHolder.getLayoutPosition() >= 0) {
            Obj_Message message = listinfo.get(lastPlayerHolder.getLayoutPosition());
            initPlayer(lastPlayerHolder,
                    message,
                    lastPlayerHolder.ivPlay, lastPlayerHolder.tvTimeVoice,
                    lastPlayerHolder.seekbar, lastPlayerHolder.vLoadingPlayer);
            Log.i("TAGTAGTAG", "setDataToLastPlayer: " + listinfo.get(lastPlayerHolder.getLayoutPosition()).getFile().getCurrentTime());
        } else
            notifyDataSetChanged();
    }
}
