/*
 * Lists courses page by page. initi_list resets to page 1 and empties the shared list, getList
 * asks the presenter for current_paging, and Response appends the page and decides whether another
 * page exists. Scrolling to the end asks for the next page only while mHaveMoreDataToLoad is true,
 * and the flag is cleared before that request so only one answer is awaited at a time. A favourite
 * tap remembers its row in favItem and flips the row's bookmark only after the server confirms. A
 * price tap opens Dialog_PaymentOnline for that course.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_PaymentOnline;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;
import ui.common.ServerErrorHelper;

/**
 * The paged course list of get_course; a row's star stores the course as a favourite, its price
 * opens the payment dialog.
 */
public class Frg_Training extends BaseFragment implements Frg_TrainingView, UnauthorizedView, DefaultStaticMethodsView, Adapter_Train.OnclickListener {
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;

    /**
     * Set by inject_training in onCreateView, so it is null before that line runs; it is also
     * handed to each payment dialog.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private Frg_TrainingPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private Adapter_Train adapter;
    private Global.RtlGridLayoutManager mLayoutManager;
    private List<Obj_Data> listinfo = new ArrayList<>();
    /**
     * One-based page number sent with each list request; initi_list resets it and onLoadMore
     * raises it.
     */
    private int current_paging = 1;
    /**
     * False until a full page arrives, and false again while a next-page request is running, which
     * stops onLoadMore from sending it twice.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * The row of the latest favourite tap; Favorite_Store flips it when the server answers.
     */
    private Obj_Data favItem;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_training, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_training(this);
        presenter = new Frg_TrainingPresenter(retrofitApiInterface, this, contInst, this);

        adapter = new Adapter_Train(contInst, this);
        adapter.setData(listinfo);
        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The current_page argument is ignored and the fragment counts pages itself. For
                // example, with 10 rows per page, page 1 returning 10 rows sets the flag, so
                // scrolling down asks for page 2.
                if (mHaveMoreDataToLoad) {
                    mHaveMoreDataToLoad = false;
                    current_paging++;
                    getList();
                }
            }
        });
        initi_list();
        return view;
    }

    private void initi_list() {
        current_paging = 1;
        // The list is cleared and the adapter told before the request, so a retry does not show
        // old rows beside new ones.
        listinfo.clear();
        adapter.notifyDataSetChanged();
        getList();
    }

    private void getList() {
        presenter.get_list_course(sharedPreference.get_uuid(), sharedPreference.get_api_token(), "", "", 0, 0, current_paging);
    }

    @OnClick(R.id.tvRetry)
    public void tvRetry() {
        initi_list();
    }

    @Override
    public void onFavorite(int position) {
        favItem = listinfo.get(position);
        // Sends the opposite of the current bookmark: 1 becomes 0 and any other value becomes 1,
        // which matches the flip in Favorite_Store.
        presenter.set_favotite(sharedPreference.get_api_token(), sharedPreference.get_uuid(), favItem.getUuid(), favItem.getBookmark() == 1 ? 0 : 1, 0);
    }

    @Override
    public void onBuy(int position) {
        new Dialog_PaymentOnline(contInst, retrofitApiInterface, listinfo.get(position)).show();
    }

    @Override
    public void showWait() {
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void Response(Ser_Products_Single response) {
        listinfo.addAll(response.getData().getList());
        adapter.notifyDataSetChanged();
        tvNoitem.setVisibility(listinfo.size() == 0 ? View.VISIBLE : View.GONE);
        // A full page means more may follow: with 10 rows per page, 10 rows sets the flag, while 7
        // or 0 rows clear it and end paging.
        mHaveMoreDataToLoad = response.getData().getList().size() == response.getData().getMeta().getPerPage();
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        ServerErrorHelper.showServerFailure(this, contInst);
        // After a failed next page the flag stays false, so paging stops until retry, which runs
        // initi_list and starts again from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        ServerErrorHelper.showServerError(this, contInst);
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWaitFav() {
    }

    @Override
    public void removeWaitFav() {
    }

    @Override
    public void Favorite_Store(Ser_Favorite_Store response) {
        // The local bookmark flips only after a successful answer, so a failed call leaves the
        // star as it was.
        favItem.setBookmark(favItem.getBookmark() == 1 ? 0 : 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onServerFailureFav(Ser_Favorite_Store response) {
        ServerErrorHelper.showServerFailure(this, contInst);
    }

    @Override
    public void onFailureFav(String appErrorMessage) {
        ServerErrorHelper.showServerError(this, contInst);
    }

    @Override
    public void SetLogOut() {
        // Sends logout and restarts through ServerErrorHelper right away, without waiting for the
        // logout callbacks.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        ServerErrorHelper.logoutAndRestart(this, getActivity());
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }
}
