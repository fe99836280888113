/*
 * Shows a paged list of comments for one channel message, named by the "messageTitle_uuid" intent
 * extra, and lets a logged-in user open the create screen to add one. onCreate binds the views,
 * injects the Retrofit interface, and builds a MessagePreseter with this activity as both its
 * MessageView and its UnauthorizedView. It then sets up the adapter and requests page 1. The
 * presenter reports back through showWait/removeWait, Response and the failure callbacks. Response
 * appends each page to the shared list and sets the more-data flag that the scroll listener reads
 * before it asks for the next page.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnykov.fab.FloatingActionButton;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Comment_Channel;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.MessagePreseter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.MessageView;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_ChannelComment extends AppCompatActivity implements MessageView, UnauthorizedView {

    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number last requested. It starts at 1, and showWait uses the value 1 to choose the
     * full-screen loader over the small footer spinner.
     */
    private int current_paging = 1;
    /**
     * mHaveMoreDataToLoad is set true by Response only when a page comes back full. It is cleared
     * before each next-page request, so repeated scroll callbacks cannot ask for the same page
     * again while one is still loading.
     */
    private boolean mHaveMoreDataToLoad = false, first_loading = true;
    private Adapter_Comment_Channel adapter;
    /**
     * This is the single list the adapter shows. Pages are appended to it in place and initi_list
     * clears it, so the adapter and this field must keep pointing at the same instance.
     */
    private List<Obj_Message> listinfo;
    private String messageTitle_uuid;
    private Dialog_Custom Dialog_CustomeInst;
    @Inject
    public RetrofitApiInterface retrofitApi;
    private MessagePreseter messagePreseter;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.fabsubmit)
    public FloatingActionButton fabsubmit;

    /**
     * Must run after ButterKnife.bind, because it needs rvList. It must also run before
     * initi_list, which clears listinfo and hands mLayoutManager to the scroll listener.
     */
    private void create_adapter() {
        adapter = new Adapter_Comment_Channel(contInst);
        listinfo = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        adapter.setData(listinfo);
        rvList.setAdapter(adapter);
    }

    /**
     * Restarts paging at page 1 with an empty list and requests it. Without a connection only the
     * no-wifi panel is shown and nothing is requested.
     */
    private void initi_list() {
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo.clear();
            adapter.notifyDataSetChanged();
            // The ninth argument is the page number; the listener below passes current_paging in
            // the same slot. Here it is fixed at 1.
            messagePreseter.GetList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", messageTitle_uuid, 1, 0, "", 1, 0);
            // Removing the old listeners first stops a retry from stacking a second listener that
            // would request pages as well.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Request the next page only if the last page came back full
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        messagePreseter.GetList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", messageTitle_uuid, 1, 0, "", current_paging, 0);
                    }
                }
            });
        } else {
            // No request is queued here. Tapping tvAll_tryconnection or tvRetry runs initi_list
            // again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_list);
        contInst = this;

        ButterKnife.bind(this);

        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.channels_comment);
        fabsubmit.setVisibility(View.VISIBLE);

        // This is null if the extra is absent. The value is passed unchanged to every list request
        // and to the create screen.
        messageTitle_uuid = getIntent().getStringExtra("messageTitle_uuid");
        ((Global) this.getApplication()).getGitHubComponent().inject_channel_comment(Act_ChannelComment.this);
        messagePreseter = new MessagePreseter(retrofitApi, this, this);
        create_adapter();
        initi_list();
    }


    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }


    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Page 1 hides the list behind the full-screen loader, while later pages keep the list
        // visible and show only the bottom spinner. For example, scrolling to page 3 sets
        // current_paging to 3 before GetList is called, so the else branch runs.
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
        // The retry panel calls initi_list, which starts again from page 1 rather than asking only
        // for the page that failed.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // Server logout is requested with the device id and MAC address. The local session is then
        // cleared at once, without waiting for the server's reply.
        messagePreseter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);

        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so Back cannot
        // return to this screen after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.fabsubmit)
    public void fabsubmit() {
        // A user who is not logged in gets the login dialog instead of the create screen.
        if (sharedPreference.isLoggedIn()) {
            Intent in = new Intent(this, Act_Forum_Create.class);
            in.putExtra("messageTitle_uuid", messageTitle_uuid);
            in.putExtra("type", "channel");
            startActivity(in);
        } else {
            showdialogin();
        }
    }

    private void showdialogin() {
        // The first listener, type 0, leads to dialogLoginClick; the second, type 1, only
        // dismisses the dialog.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new DialogClickListener(this, 0), new DialogClickListener(this, 1));
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * These static entry points let DialogClickListener reach the private dialog handlers.
     */
    public static void handleDialogDismiss(Act_ChannelComment comment, View w) {
        comment.dialogDismissClick(w);
    }

    private void dialogLoginClick(View w) {
        Dialog_CustomeInst.dismiss();
        startActivity(new Intent(contInst, Act_Login.class));
    }

    private void dialogDismissClick(View w) {
        Dialog_CustomeInst.dismiss();
    }

    public static void handleDialogLogin(Act_ChannelComment comment, View w) {
        comment.dialogLoginClick(w);
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {

        // This callback and the two logout failure callbacks all do the same thing: clear the
        // session and restart at Splash. So logout finishes locally whatever the server replies.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change Response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Message response) {
        // Pages accumulate here. Only initi_list empties the list.
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        // The check uses the total size, so the no-comment text appears only when page 1 is empty.
        // An empty later page leaves the earlier items on screen.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_comment);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // A full page means more may follow. With perPage 10, a page of 10 items sets the flag
        // true and the next scroll asks for page 2, while 7 items sets it false and paging stops.
        // If the last page is exactly full, one more request is made and returns empty.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }
}
