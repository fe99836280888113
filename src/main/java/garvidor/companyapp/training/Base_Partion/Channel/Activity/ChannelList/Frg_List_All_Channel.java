/*
 * Shows the user's channels as a paged list fetched through All_ChannelPresenter. When the view is
 * created, it reads the stored channels from the local database and encodes each channel's uuid
 * and last message time as a JSON array, which goes out as last_update. Each onResume reads the
 * database again, refreshes that array when a stored time changed or a row was clicked, and
 * reloads from page 1. Later pages load on scroll. Responses fill the adapter and newPostCount,
 * and the unauthorized and logout outcomes clear the session and restart the app at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_List_All_Channel extends BaseFragment implements All_ChannelView, UnauthorizedView, Adapter_Channel.OnclickListener {


    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;

    @BindView(R.id.tvTopButton)
    public View tvTopButton;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;


    private FragmentActivity context;
    private LinearLayoutManager mLayoutManager;
    private All_ChannelPresenter all_channelPresenter;
    private ClsSharedPreference sharedPreference;
    private Adapter_Channel adapter;
    private DbAdapter dbAdapter;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    /**
     * A static field, shared by all instances. onCreateView resets it to 0 and Response sets it to
     * the total of the loaded channels.
     */
    public static int newPostCount = 0;
    public int clickedPosition = 0;
    private List<Ser_Single_Channel> listinfo;
    private List<Obj_Channel> channelList;
    /**
     * Holds the JSON text of the stored channels' uuid and updated_at pairs, or null when the
     * database has none. It is sent unchanged with every list request.
     */
    private String last_update;
    /**
     * A value of 1 means the first page is loading; showWait and Response both branch on it.
     */
    private int current_paging = 1;
    /**
     * True when the last page came back full, meaning another page may exist. It gates onLoadMore
     * and decides in Response whether the adapter is attached or only refreshed.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * onCreateView fills it, and each onResume builds it again from the stored channels.
     */
    private JSONArray jsonArray_update = new JSONArray();
    private boolean update = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_list, container, false);


        ButterKnife.bind(this, view);
        context = getActivity();


        sharedPreference = new ClsSharedPreference(context);

        dbAdapter = new DbAdapter(context);
        newPostCount = 0;

        ((Global) context.getApplication()).getGitHubComponent().inject_allchannel_list(this);

        all_channelPresenter = new All_ChannelPresenter(retrofitApiInterface, this, this);

        dbAdapter.open();
        // This first snapshot stays in listinfo and is the baseline that onResume compares
        // against.
        listinfo = dbAdapter.SELECT_List_CHANNEL();


        if (listinfo.size() > 0) {
            for (int i = 0; i < listinfo.size(); i++) {

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("channel_uuid", listinfo.get(i).getUuid());
                    jsonObject.put("updated_at", listinfo.get(i).getLast_update_message());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                jsonArray_update.put(jsonObject);

            }

            // Example: two stored channels a and b give a two-element array with one object per
            // channel, each holding channel_uuid and updated_at, serialized as one string.
            last_update = jsonArray_update.toString();

        } else
            last_update = null;


        dbAdapter.close();

        // No request is made here. The first load starts in onResume through tvAll_tryconnection.
        create_adapter();



        return view;
    }

    private void create_adapter() {

        // The adapter starts empty and is attached to rvList only by a Response.
        adapter = new Adapter_Channel(context);
        channelList = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);


    }


    private void initi_list() {

        if (Global.NetworkConnection(context)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;

            // Both this request and the later page requests send pageSize 0. The flags are reset
            // first, so the following Response replaces the list and attaches the adapter again.
            all_channelPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), last_update, 1, 0);


            // drop the listener of an earlier load so pages are not requested twice
            rvList.clearOnScrollListeners();
            // The listener's own current_page argument is not used; the requested page comes from
            // current_paging.
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The page counter advances only when the next page is requested, so a reload
                    // of page 1 still replaces the list.
                    if (mHaveMoreDataToLoad) {
                        current_paging++;
                        all_channelPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), last_update, current_paging, 0);
                    }
                }
            });
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

    private void startSignal(View v) {
        Intent i = new Intent(context, Act_Signal.class);
        startActivity(i);
    }


    @Override
    public void onFailure(String appErrorMessage) {
        // The presenter calls removeWait just before this, so the retry panel appears over the
        // main list.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // The logout request failed at the network level, but the local session is still cleared
        // and the app restarts at Splash in a new task.
        sharedPreference.logoutUser();

        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            dbAdapter.open();
            // Reads a fresh copy of the stored channels to compare against the snapshot taken in
            // onCreateView.
            List<Ser_Single_Channel> listinfo_n = dbAdapter.SELECT_List_CHANNEL();
            if (dbAdapter != null) {
                if (listinfo_n.size() > 0) {
                    jsonArray_update = new JSONArray();
                    for (int i = 0; i < listinfo_n.size(); i++) {

                        JSONObject jsonObject = new JSONObject();

                        try {
                            jsonObject.put("channel_uuid", listinfo_n.get(i).getUuid());
                            jsonObject.put("updated_at", listinfo_n.get(i).getLast_update_message());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Example: the snapshot has channel a at time t1 and the database now has
                        // a at t2. The uuids match and the times differ, so update becomes true
                        // and the next request sends t2. TextUtils.equals treats two nulls as
                        // equal.
                        for (int j = 0; j < listinfo.size(); j++) {

                            if (listinfo_n.get(i).getUuid().equals(listinfo.get(j).getUuid()))
                                if (!TextUtils.equals(listinfo_n.get(i).getLast_update_message(), listinfo.get(j).getLast_update_message()))
                                    update = true;

                        }

                        // An empty snapshot, or a click on a row at a position above 0, also
                        // forces the rebuild. A click at position 0 alone does not, because
                        // clickedPosition starts at 0.
                        if (listinfo.size()==0 || clickedPosition>0)
                            update = true;


                        jsonArray_update.put(jsonObject);

                    }
                    // When nothing changed, the current list is handed to the adapter again and
                    // last_update keeps its earlier value.
                    if (update)
                        last_update = jsonArray_update.toString();
                    else
                        adapter.setData(channelList);
                }
            }

            // Reaching this line reloads from page 1 whether or not update was set. Any exception
            // above skips the reload, because the empty catch block swallows it.
            tvAll_tryconnection();
        } catch (Exception e) {

        }
    }

    @Override
    public void onServerFailure(Ser_Channel obj_message) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // List responses other than 200 and 401 end up here, and the body argument is not read.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change obj_message) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait() {
        // Leaves only the main list visible by hiding both loaders and the retry and no-network
        // panels.
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void set_clicked(int status, int clickedPosition) {
        // The adapter reports the clicked position, and onResume treats any position above 0 as a
        // reason to rebuild last_update. The status argument is ignored.
        this.clickedPosition = clickedPosition;
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        // Page 1 replaces the whole screen with the full-size loader. Later pages keep the list
        // visible and show the small bottom progress view instead.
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
    public void Responce_logout(Ser_Status_Change obj_message) {
        sharedPreference.logoutUser();

        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Channel obj_channel) {

        adapter.setListener(this);
        // A page-1 response replaces the accumulated list, so a reload does not duplicate rows,
        // while later pages are appended.
        if (current_paging == 1 && channelList.size() > 0)
            channelList.clear();


        channelList.addAll(obj_channel.getData());

        adapter.setData(channelList);

        /* sum the new post counts of all channels */

        newPostCount = 0;
        for (int i = 0; i < channelList.size(); i++) {
            // Sums over the whole accumulated list. Example: page 1 has counts 2 and 3, so the
            // total is 5. Page 2 adds a channel with 4, so the total becomes 2+3+4=9.
            newPostCount = newPostCount + channelList.get(i).getCount();
        }


        if (channelList.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_channel);
        } else
            tvNoitem.setVisibility(View.GONE);


        // At this point mHaveMoreDataToLoad still holds the previous page's result. It is false
        // after initi_list reset it, so page 1 attaches the adapter. It is true for any page that
        // follows a full one, so those pages only refresh it.
        if (!mHaveMoreDataToLoad) rvList.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();


        // Example: with perPage 10, a page of 10 rows means another page may exist, and 7 rows
        // marks the last one. A last page of exactly 10 rows leads to one more request, which
        // returns no rows and clears the flag.
        if (obj_channel.getData().size() == obj_channel.getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;

    }

    @OnClick({R.id.tvTop_Reload, R.id.tvTopButton})
    public void tvAll_tryconnection() {
        initi_list();
    }


    @Override
    public void SetLogOut() {
        // Runs after a 401 on the list request. The server logout is requested with the stored
        // uuid and token, but the local session is cleared right away without waiting, and Splash
        // starts as a new task. If the logout result arrives later, its callbacks clear the
        // session and start Splash again.
        all_channelPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                Global.getDeviceId(context), Global.getMacAddr(), 0);

        sharedPreference.logoutUser();

        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
    }

}
