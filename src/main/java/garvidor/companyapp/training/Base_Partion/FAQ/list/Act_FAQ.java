/*
 * Shows a paged FAQ list in a RecyclerView, filtered by shop product, product and category ids
 * read from the launching Intent. onCreate injects the API and builds an FAQPresenter that uses
 * this activity both as its list view and as its unauthorized view. initi_list then requests page
 * 1 and installs an endless-scroll listener that asks for later pages. The presenter calls
 * showWait and removeWait around each request, then calls Response, a failure method, or SetLogOut
 * on HTTP 401. Response appends to the shared listinfo and uses the page size to decide whether
 * more pages exist, and the retry buttons rerun initi_list from page 1.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.FAQ.adapter.Adapter_FAQ;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Obj_FAQ;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Ser_FAQ;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_FAQ extends AppCompatActivity implements FAQView, UnauthorizedView {
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.tv_title)
    public TextView tv_title;

    @Inject
    public RetrofitApiInterface retrofitInterface;
    private Adapter_FAQ adapter;
    private Context continst;
    private FAQPresenter faqPresenter;
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Page number of the latest request; showWait treats the value 1 as the first page and picks
     * the full-screen loader instead of the small footer spinner.
     */
    private int current_paging = 1;
    /**
     * Filter ids passed to every list request. The first two become empty strings when the Intent
     * lacks them, while category_uuid can stay null.
     */
    private String shopProduct_uuid = "", product_uuid = "",category_uuid=null;
    private ClsSharedPreference sharedPreference;

    /**
     * Accumulates every page received since the last initi_list; the adapter is given this same
     * list.
     */
    private List<Obj_FAQ> listinfo;
    /**
     * True when the last page came back full, meaning another page may exist; Response also reads
     * it to choose between attaching the adapter and just refreshing it.
     */
    private boolean mHaveMoreDataToLoad = false;


    /**
     * Must run before initi_list, which clears listinfo and hands mLayoutManager to the scroll
     * listener. A one-column grid gives a plain vertical list; the adapter itself is attached
     * later, in Response.
     */
    private void create_adapter() {
        adapter = new Adapter_FAQ(continst);
        listinfo = new ArrayList<>();
        mLayoutManager = new Global.RtlGridLayoutManager(continst, 1, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);

    }

    private void initi_list() {
        // Without a connection only the no-network panel is shown and nothing is requested; that
        // panel's button calls this method again.
        if (Global.NetworkConnection(continst)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            listinfo.clear();
            // Removing the old listener before adding a new one keeps repeated retries from
            // stacking listeners that would each request pages.
            rvList.clearOnScrollListeners();

            faqPresenter.Get_List(current_paging,0,shopProduct_uuid,product_uuid,category_uuid);
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int pageNumber) {
                    // The counter advances on every load-more signal, but a request goes out only
                    // while the last page was full. Example: with 10 items per page, a 10-item
                    // reply keeps loading, while a 7-item reply stops it.
                    current_paging++;
                    if (mHaveMoreDataToLoad) {
                        faqPresenter.Get_List(current_paging,0,shopProduct_uuid,product_uuid,category_uuid);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }



    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * Reached when the presenter sees HTTP 401. It sends a server logout with the stored
     * credentials, then clears the local session and restarts at Splash without waiting for the
     * reply. The flags empty the task, so Back cannot return here.
     */
    @Override
    public void SetLogOut() {
        faqPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(continst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_FAQ.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        continst = Act_FAQ.this;
        // Views must be bound before create_adapter and the presenter callbacks touch them.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);

        ((Global) getApplication()).getGitHubComponent().inject_faq(this);
        faqPresenter = new FAQPresenter(retrofitInterface, this,this);

        if (getIntent().getStringExtra("shopProduct_uuid") != null) {
            shopProduct_uuid = getIntent().getStringExtra("shopProduct_uuid");
        }


        product_uuid = getIntent().getStringExtra("product_uuid");

        category_uuid = getIntent().getStringExtra("category_uuid");
        if(product_uuid==null){
            product_uuid="";
        }

        tv_title.setText(R.string.faq);
        create_adapter();
        initi_list();
    }

    /**
     * First page: hide the list and show the full-screen loader. Later pages: keep the list
     * visible and show only the small progress view.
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

    @Override
    public void Response(Ser_FAQ faq) {
        // New items are appended, and the empty-state text appears only if no page so far has
        // returned anything.
        listinfo.addAll(faq.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_faq);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }

        // On the first page the flag is still false from initi_list, so the adapter gets attached.
        // Later pages are requested only while the flag is true, so for them the adapter is just
        // notified.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Compares the item count with the server's perPage; equal means a further page may exist.
        mHaveMoreDataToLoad = faq.getData().size() == faq.getMeta().getPerPage();

    }

    /**
     * Both failure paths show the retry panel, whose button reruns initi_list from page 1.
     */
    @Override
    public void onServerFailure(Ser_FAQ faq) {

        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    /**
     * All three logout outcomes act the same way: they clear the stored session, restart at Splash
     * in a fresh task and show a short toast.
     */
    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {

        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(continst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(intent);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * No progress UI is shown for logout.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }
}
