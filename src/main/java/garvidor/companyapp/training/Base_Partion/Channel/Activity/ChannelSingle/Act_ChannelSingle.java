/*
 * Shows one channel's posts as a paged, searchable list, with like/dislike voting and audio
 * playback state drawn on each post. Network work goes through Single_ChannelPresenter, which
 * reports back through this activity's Single_ChannelView callbacks: showWait/removeWait around a
 * request, then Response, onFailure or onServerFailure. initi_list always restarts at page 1 with
 * a fresh list, and Response appends each page to listinfo and decides whether more pages may be
 * requested. A vote stores the chosen post and its views first, so the later wait and result
 * callbacks can reach them. Player events from EventBus update the file state of the posts whose
 * path matches the link kept in ClsSharedPreference.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Fragments.Frg_ChannelBio;
import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_ChannelSingle extends BaseActivity implements Single_ChannelView, UnauthorizedView, Adapter_Single_Channel.onClick {
    /**
     * Filled by the component call in onCreate, and it must be set before the presenter is built,
     * since the presenter receives it at construction.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private AVLoadingIndicatorView pb_like;
    private RelativeLayout rl_like;
    private Single_ChannelPresenter single_channelPresenter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Number of the last page requested. A value of 1 makes showWait use the full-screen loader;
     * any higher value shows only the small bottom spinner over the list.
     */
    private int current_paging = 1;
    /**
     * Set by Response only when a page came back full. The scroll listener checks it before asking
     * for another page.
     */
    private boolean mHaveMoreDataToLoad = false;
    private Adapter_Single_Channel adapter;
    /**
     * The list the adapter draws. initi_list swaps in a new instance on every reload.
     * OnclickLikeDislike may replace it with the list the adapter passes in.
     */
    private List<Obj_Message> listinfo;
    /**
     * Taken from the "uuid" intent extra. It is null if the extra is absent.
     */
    public String channelUuid;
    private DbAdapter dbAdapter;
    private Frg_ChannelBio frg_bio;
    private FragmentManager fragmentManager;
    public int permissionRequestCode = 1;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tv_count_member)
    public TextView tv_count_member;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_channel_picture)
    public ImageView iv_channel_picture;
    @BindView(R.id.rlSearch)
    public View rlSearch;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.iv_Search)
    public ImageView iv_Search;

    /**
     * Current search text. An empty string means no filter. It is passed to both the presenter and
     * the adapter on every load.
     */
    private String search = "";

    /**
     * Created only by showdialogin. The static dialog handlers near the end of the class depend on
     * it.
     */
    private Dialog_Custom Dialog_CustomeInst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_single);
        contInst = this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        fragmentManager = getSupportFragmentManager();
        frg_bio = new Frg_ChannelBio();
        ((Global) getApplication()).getGitHubComponent().inject_channel_single(this);
        single_channelPresenter = new Single_ChannelPresenter(retrofitInterface, this, this);

        channelUuid = getIntent().getStringExtra("uuid");
        sharedPreference.setReload(true);
        rlSearch.setVisibility(View.VISIBLE);
        // Storage and wake-lock permissions are requested only when this Global check passes. On
        // devices where storage permission is not needed, the array becomes empty, and
        // hasPermissions then returns true.
        if (Global.checkEnvoirmentHide(contInst)) {

            String[] PERMISSIONS = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK
            };

            if (Global.checkNotNeedPermissionStorage())
                PERMISSIONS = new String[]{};

            if (!hasPermissions(contInst, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, permissionRequestCode);
            }
        }
        // create_adapter must run first, because initi_list uses the adapter and mLayoutManager it
        // sets up.
        create_adapter();
        initi_list();
        // An empty box is ignored here, so clearing a search goes through iv_close instead of
        // submitting blank text.
        iv_Search.setOnClickListener(v -> {
            Global.hideKeyboard((Activity) contInst);

            if (etSearch.getText().toString().length() > 0) {
                search = etSearch.getText().toString();
                initi_list();
            }
        });
        // Returning true consumes the search action; any other IME action falls through to default
        // handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Global.hideKeyboard((Activity) contInst);

                if (etSearch.getText().toString().length() > 0) {
                    search = etSearch.getText().toString();
                    initi_list();
                }

                return true;
            }
            return false;
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so ViewPump interceptors apply to every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The adapter starts with an empty list. The list of the first load is handed over in
     * initi_list.
     */
    private void create_adapter() {
        // Created once here. Response opens and closes it around each channel write.
        dbAdapter = new DbAdapter(contInst);

        adapter = new Adapter_Single_Channel(contInst);
        listinfo = new ArrayList<>();
        adapter.setData(listinfo, Global.getSizeScreen(contInst), "", search);
        mLayoutManager = new LinearLayoutManager(Act_ChannelSingle.this, LinearLayoutManager.VERTICAL, false);
        // Reverse layout puts item 0 at the bottom, so posts appended by later pages appear above
        // the earlier ones.
        mLayoutManager.setReverseLayout(true);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array all yield true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows the clear icon only while a search is active, then either reloads from page 1 or, when
     * offline, just shows the no-network panel and leaves the current list and scroll listener as
     * they are.
     */
    private void initi_list() {

        if (search.length() > 0) {
            iv_close.setVisibility(View.VISIBLE);
        } else {
            iv_close.setVisibility(View.GONE);
        }

        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            // A new list instance rather than a cleared one, so the adapter and Response both work
            // on the fresh reference.
            listinfo = new ArrayList<>();
            adapter.setData(listinfo, Global.getSizeScreen(contInst), tv_title.getText().toString(), search);
            adapter.notifyDataSetChanged();
            single_channelPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), channelUuid, search, 1, 0);
            // drop the listener of an earlier load so pages are not requested twice
            rvList.clearOnScrollListeners();
            // current_paging rises on every callback, but a request goes out only while
            // mHaveMoreDataToLoad is true. Example: page 1 returns a full page, so scrolling sets
            // current_paging to 2 and requests page 2.
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        single_channelPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), channelUuid, search, current_paging, 0);
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both retry buttons simply rerun the full first-page load.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvAll_tryconnection_Wifi})
    public void tvAll_tryconnection() {
        initi_list();
    }

    @Override
    public void OnclickLikeDislike(int pos, List<Obj_Message> listinfo, RelativeLayout rl_like, AVLoadingIndicatorView pv_like, int vote) {
        // Stores the position, post, list and vote views in fields, because showWait_like_dislike,
        // removeWait_like_dislike and submit_like_dislike run later and take no arguments.
        position = pos;
        votedPost = listinfo.get(pos);
        this.listinfo = listinfo;
        this.rl_like = rl_like;
        this.pb_like = pv_like;
        if (Global.NetworkConnection(contInst)) {
            if (sharedPreference.isLoggedIn()) {
                // Only logged-in users send the vote. Anyone else gets the login dialog instead.
                single_channelPresenter.submit_like(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 2, listinfo.get(pos).getUuid(), vote, 0);
            } else {
                showdialogin();
            }
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    private void showdialogin() {

        // The first listener (OK) dismisses the dialog and opens the login screen; the second
        // (cancel) only dismisses it.
        Dialog_CustomeInst = new Dialog_Custom(contInst, v -> {
            Dialog_CustomeInst.dismiss();
            startActivity(new Intent(contInst, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }


    @Override
    public void Responce_logout(Ser_Status_Change body) {
        // Clears the local session and restarts at Splash in a new task, dropping this activity's
        // back stack.
        sharedPreference.logoutUser();

        Intent mStartActivity = new Intent(contInst, Splash.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mStartActivity);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void submit_like_dislike(Ser_Vote body) {
        // Updates the post saved in OnclickLikeDislike, even if the list was reloaded before the
        // vote response arrived.
        votedPost.setVote_status(body.getVote());
        votedPost.setLikes_count(body.getLikes_count());
        votedPost.setDisLikes_count(body.getDisLikes_count());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Response(Ser_Single_Channel body) {
        // The member count arrives as a String. The label is hidden when it equals "0" or is
        // empty.
        tv_count_member.setText("تعداد اعضا: " + body.getUserCount() + " نفر");
        if (body.getUserCount().equals("0") || body.getUserCount().equals("")) {
            tv_count_member.setVisibility(View.GONE);
        }
        // Pages accumulate here. Only initi_list starts the list over.
        listinfo.addAll(body.getPosts());
        adapter.setData(listinfo, Global.getSizeScreen(contInst), body.getTitle(), search);
        tv_title.setText(body.getTitle());
        frg_bio.setDecription(body.getDescription());
        // Skips image loading once the activity is destroyed, since Glide rejects a destroyed
        // activity.
        if (!isDestroyed()) {
            Glide.with(contInst)
                    .load(sharedPreference.get_file_url() + body.getFile().getPath())
                    .placeholder(R.drawable.ic_user_placeholder)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(iv_channel_picture);
        }
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_item);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        adapter.setListener(this);
        // A full page means more may follow. Example: with perPage 20, a page of 20 posts sets the
        // flag, and a page of 7 clears it. A final page of exactly 20 posts leads to one more
        // request that returns no posts and clears the flag.
        if (body.getPosts().size() == body.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
        // Keeps a local record of the channel: an existing row gets only its last-message value
        // updated, while a new channel is inserted whole.
        dbAdapter.open();
        if (dbAdapter.getExistedChannel(body.getUuid())) {
            dbAdapter.UPDATE_Channel(body.getUuid(), body.getLast_update_message());
        } else {
            dbAdapter.INSERT_Channel(body);
        }
        dbAdapter.close();
    }

    @OnClick({R.id.iv_back_arrow})
    public void Back() {
        // When the bio fragment is showing, the back arrow closes it instead of the activity.
        if (frg_bio.isVisible()) {
            fragmentManager.beginTransaction().remove(frg_bio).commit();
        } else {
            finish();
        }
    }


    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Only the first page hides the whole list behind the loader. Later pages keep the list
        // visible and show the bottom spinner.
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_like_dislike() {
        // These views come from the last OnclickLikeDislike call, so they belong to the row being
        // voted on.
        pb_like.setVisibility(View.VISIBLE);
        rl_like.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait_like_dislike() {
        pb_like.setVisibility(View.GONE);
        rl_like.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // Shows the retry panel so the user can rerun initi_list through tvAll_tryconnection.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // A failed logout request still logs the user out locally, exactly as a successful one
        // does.
        sharedPreference.logoutUser();

        Intent mStartActivity = new Intent(contInst, Splash.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mStartActivity);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onFailure_like_dislike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        // A server-side logout failure is handled the same way: local logout and restart at
        // Splash.
        sharedPreference.logoutUser();

        Intent mStartActivity = new Intent(contInst, Splash.class);
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(mStartActivity);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Single_Channel body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }


    @Override
    public void onServerFailure_like_dislike(Ser_Vote body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    private int position;
    private Obj_Message votedPost;

    @OnClick({R.id.cl_bio_clickable})
    public void cl_bio_clickable() {
        // Places the bio fragment in fl_channel_single. Back and onBackPressed remove it again
        // while it is visible.
        fragmentManager.beginTransaction().replace(R.id.fl_channel_single, frg_bio).commit();
    }

    @Override
    public void onBackPressed() {
        if (frg_bio.isVisible()) {
            fragmentManager.beginTransaction().remove(frg_bio).commit();
        } else {
            // Releases the player through Global before the default back handling closes the
            // activity.
            Global.playerProviderRemove();
            super.onBackPressed();
        }
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, but the local session is cleared and Splash started right
        // away, without waiting for the presenter's reply.
        single_channelPresenter.
                Logout(sharedPreference.get_uuid(),
                        sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_ChannelSingle.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        Act_ChannelSingle.this.finish();
    }

    @Override
    public void onDestroy() {
        // Releases the player through Global whenever the activity is destroyed, not only on back.
        Global.playerProviderRemove();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof PlayerEvent) {
            PlayerEvent playerEvent = (PlayerEvent) event;
            Log.i("PlayerEvent", "onMessageEvent: " + playerEvent.getType());


            // Prepare resets play state on every post except the playing one, then sets that
            // post's loading flag from the event.
            if (playerEvent.getType().equals("player_prepare")) {
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getPath() != null) {
                        if (!listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                            listinfo.get(i).getFile().setShowIconPause(false);
                            listinfo.get(i).getFile().setLoadingPlayer(false);
                            listinfo.get(i).getFile().setCurrentTime(0);
                        }
                    }


                    if (listinfo.get(i).getFile().getPath() != null) {
                        if (listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                            if (playerEvent.isPrepareLoading()) {
                                listinfo.get(i).getFile().setLoadingPlayer(true);
                            } else {
                                listinfo.get(i).getFile().setLoadingPlayer(false);
                            }
                        }
                    }
                }
                adapter.setData(listinfo, Global.getSizeScreen(contInst), tv_title.getText().toString(), search);
                adapter.notifyDataSetChanged();
            } else if (playerEvent.getType().equals("player_info")) {
                for (int j = 0; j < listinfo.size(); j++) {
                    if (listinfo.get(j).getFile().getPath() != null) {
                        if (listinfo.get(j).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                            listinfo.get(j).getFile().setCurrentTime((int) playerEvent.getCurrentTime());
                            listinfo.get(j).getFile().setTime(Adapter_Single_Channel.convertMillisecondsToTimeFormated(playerEvent.getTotalTime()));
                            adapter.setData(listinfo, Global.getSizeScreen(contInst), tv_title.getText().toString(), search);
                            adapter.setDataToLastPlayer();
                        }
                    }
                }
            } else if (playerEvent.getType().equals("player_status_icon")) {
                for (int j = 0; j < listinfo.size(); j++) {
                    if (listinfo.get(j).getFile().getPath() != null) {
                        if (listinfo.get(j).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                            // "icon_play" hides the pause icon; any other icon value shows it.
                            if (playerEvent.getIcon().equals("icon_play")){

                                listinfo.get(j).getFile().setShowIconPause(false);
                            }else {
                                listinfo.get(j).getFile().setShowIconPause(true);
                            }
                            adapter.setData(listinfo, Global.getSizeScreen(contInst), tv_title.getText().toString(), search);
                            adapter.setDataToLastPlayer();
                        }
                    }
                }
            } else if (playerEvent.getType().equals("player_stoped")) {

                // Stop resets the playing post to its idle state: no pause icon, not loading,
                // position 0.
                for (int i = 0; i < listinfo.size(); i++) {
                    if (listinfo.get(i).getFile().getPath() != null) {
                        if (listinfo.get(i).getFile().getPath().equals(sharedPreference.getLinkVoiceComment())) {
                            listinfo.get(i).getFile().setShowIconPause(false);
                            listinfo.get(i).getFile().setLoadingPlayer(false);
                            listinfo.get(i).getFile().setCurrentTime(0);
                        }
                    }
                }
                adapter.setData(listinfo, Global.getSizeScreen(contInst), tv_title.getText().toString(), search);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the list on return, so any post state changed while the activity was paused is
        // shown.
        adapter.notifyDataSetChanged();
    }

    /**
     * Fires the search action on the field, which runs the editor listener set in onCreate.
     */
    public static void handleSearchClick(Act_ChannelSingle activity, View v) {
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Works only after showdialogin has created the dialog; before that the field is null.
     */
    public static void onDialogDismissClick(Act_ChannelSingle activity, View v) {
        activity.Dialog_CustomeInst.dismiss();
    }

    public static void onLoginDialogClick(Act_ChannelSingle activity, View v) {
        activity.Dialog_CustomeInst.dismiss();
        activity.startActivity(new Intent(activity, Act_Login.class));
    }

    @OnClick(R.id.iv_close)
    public void iv_close() {

        search = "";
        etSearch.setText("");
        initi_list();
    }


}
