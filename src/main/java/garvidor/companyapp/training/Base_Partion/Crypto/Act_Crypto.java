/*
 * Shows a searchable, paged list of crypto coins with pull-to-refresh. initi_list resets paging
 * and the list, asks CryptoPresenter for page 1 with the search text, and installs an
 * endless-scroll listener that requests further pages. The presenter answers through the
 * CryptoView callbacks, which switch among the loading, list, retry and no-network layouts.
 * Response appends each page and enables the next request only when the page was full. The
 * UnauthorizedView callbacks clear the stored login and restart at Splash. retrofitApiInterface
 * must be injected in onCreate before the presenter is built from it.
 */
package garvidor.companyapp.training.Base_Partion.Crypto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Crypto.Adapter.Adapter_Crypto;
import garvidor.companyapp.training.Base_Partion.Crypto.Model.ObjCrypto;
import garvidor.companyapp.training.Base_Partion.Crypto.Model.SerCrypto;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Crypto extends AppCompatActivity implements CryptoView,
        UnauthorizedView {

    //Define
    private Context contInst;

    //Component
    @BindView(R.id.rlSearch)
    public View rlSearch;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.swipeToRefresh)
    public SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;


    //اینترفیس رتروفیت
    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    /**
     * Built once in onCreate and used both for list pages and for the logout request.
     */
    private CryptoPresenter cryptoPresenter;
    private ClsSharedPreference sharedPreference;

    //ارتباط با ادپتر
    private Adapter_Crypto adapter;
    /**
     * Holds every page loaded since the last initi_list; a reset replaces it with a new list and
     * hands that list to the adapter again.
     */
    private List<ObjCrypto> listinfo;

    /**
     * Wraps the base context so that view inflation in this activity goes through ViewPump.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_swipe_refresher);

        contInst = this;

        //اتصال کلاس به اینترفیس جهت استفاده از فراخوانی ها
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(contInst);
        tv_title.setText(R.string.crypto);
        rlSearch.setVisibility(View.VISIBLE);
        ((Global) getApplication()).getGitHubComponent().inject_crypto(this);
        // Depends on the injection just before it, since the presenter keeps the interface it is
        // given. The activity serves as both the CryptoView and the UnauthorizedView.
        cryptoPresenter = new CryptoPresenter(retrofitApiInterface, this, this);

        // Must run before initi_list, which calls adapter.setData and hands mLayoutManager to the
        // scroll listener.
        create_adapter();
        initi_list();


        swipeToRefresh.setOnRefreshListener(this::reloadData);

        etSearch.setOnEditorActionListener(this::handleEditorAction);

    }

    //------------------------------------------------------------------------------------------------------------------------------
    //---------------------------------------------------------کلاس ادپتر----------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------------------

    private void create_adapter() {
        adapter = new Adapter_Crypto(contInst);
        listinfo = new ArrayList<>();
        // A right-to-left grid with one column, so the rows form a single vertical list.
        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, Global.RtlGridLayoutManager.VERTICAL, false);
        adapter.setData(listinfo);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
    }

    //------------------------------------------------------------------------------------------------------------------------------
    //---------------------------------------------------------کلاس پریزنتراصلی----------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------------------

    private int current_paging = 1;
    /**
     * Stays false until Response sees a full page, so no next page is requested before the first
     * answer arrives.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private Global.RtlGridLayoutManager mLayoutManager;

    /**
     * Called on start, refresh, search and retry, so each of these restarts from page 1 with the
     * current search text. Example: searching after three pages have loaded empties the list and
     * requests page 1 again.
     */
    private void initi_list() {
        // When offline only the no-network layout is shown; the old list and scroll listener stay
        // as they were.
        if (Global.NetworkConnection(contInst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            listinfo = new ArrayList<>();
            adapter.setData(listinfo);
            rvList.clearOnScrollListeners();
            cryptoPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                    etSearch.getText().toString(), 1, 0);
            // Each call replaces the scroll listener. The mHaveMoreDataToLoad flag keeps repeated
            // triggers to one request per page.
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        mHaveMoreDataToLoad = false;
                        // Example: page 1 came back full, so the first onLoadMore sets
                        // current_paging to 2 and requests page 2; further triggers do nothing
                        // until Response sets the flag again.
                        current_paging++;
                        cryptoPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                                etSearch.getText().toString(), current_paging, 0);
                    }
                }
            });

        } else {

            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.IVBack)
    public void Back() {
        finish();
    }

    private void stopRefreshing() {
        swipeToRefresh.setRefreshing(false);
    }

    private void reloadData() {

        initi_list();

        // Hides the refresh spinner after a fixed 1500 ms, whether or not the reload has answered
        // by then.
        new Handler().postDelayed(this::stopRefreshing, 1500);

    }

    /**
     * Consumes only the keyboard's search action; any other action returns false and keeps its
     * default handling.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.IVSearch)
    public void search() {
        initi_list();
    }

    /**
     * Both the retry and the no-network layouts reload from page 1.
     */
    @OnClick({R.id.rlRetry, R.id.rlNoWifi})
    public void tvAll_tryconnection() {
        initi_list();
    }


    /**
     * The first page replaces the list with a full-screen loader; later pages keep the list
     * visible and show only the bottom progress view.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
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

    /**
     * Shows the retry layout, whose click runs initi_list from page 1 again.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(SerCrypto SerCrypto) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Example with a page size of 20: 20 items set mHaveMoreDataToLoad to true, while 7 items set
     * it to false and stop paging. An empty first page shows tvNoitem.
     */
    @Override
    public void Response(SerCrypto SerCrypto) {

        // Appends rather than replaces, so earlier pages stay; only initi_list starts a fresh
        // list.
        listinfo.addAll(SerCrypto.getCoins().getList());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
        // Compares the size of this page alone, not of the whole list, against the page size from
        // the response meta.
        if (SerCrypto.getCoins().getList().size() == SerCrypto.getCoins().getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else
            mHaveMoreDataToLoad = false;

    }

    /**
     * No progress UI is shown around the logout request.
     */
    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * All three logout outcomes end the same way: the stored login is cleared and Splash opens in
     * a new, cleared task.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change Ser_Status_Change) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change Ser_Status_Change) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    /**
     * Sends the logout request, then clears the login and opens Splash at once without waiting for
     * the answer, and closes this activity.
     */
    @Override
    public void SetLogOut() {
        cryptoPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(this, Splash.class);
        // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so Back
        // cannot return to this screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        finish();
    }

}
