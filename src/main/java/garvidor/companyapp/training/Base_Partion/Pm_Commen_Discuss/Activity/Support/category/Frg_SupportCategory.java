/*
 * Loads support categories from the server and lists them, with an FAQ link above. onCreateView
 * binds the views and injects the Retrofit API through the application's component, then builds a
 * GetCategoryPresenter. It then runs CreateAdapter before InitList, because the presenter's
 * Response reads listinfo and adapter_category. The presenter calls back into showWait and
 * removeWait for the loading overlay, Response for data and the failure methods for toasts. Each
 * logout callback clears the stored session and restarts the app at Splash in a cleared task.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.GetCategoryPresenter;
import garvidor.companyapp.training.Base_Partion.Forum.Dialog.GetCategoryView;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_SupportCategory extends BaseFragment implements GetCategoryView, UnauthorizedView {

    private GetCategoryPresenter getCategoryPresenter;

    private LinearLayoutManager mLayoutManager;

    @BindView(R.id.rvList)
    public RecyclerView rvList;

    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;

    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    @BindView(R.id.tvNoitem)
    public CustomTextView tvNoitem;

    @Inject
    public RetrofitApiInterface retrofitApi;

    private FragmentActivity contInst;

    private Adapter_SupportCategory adapter_category;

    private List<Obj_Category> listinfo;

    private ClsSharedPreference sharedPreference;

    @BindView(R.id.layout_toolbar)
    public View layout_toolbar;

    @BindView(R.id.tvFaq)
    public TextView tvFaq;

    private static String ARG_PARAM1;

    private String product_uuid;


    public Frg_SupportCategory() {
        // Required empty public constructor
    }


    /**
     * product_uuid is stored in the arguments bundle so that it survives recreation of the
     * fragment. onCreateView reads it back under the same key field.
     */
    public static Frg_SupportCategory newInstance(String product_uuid) {
        Frg_SupportCategory fragment = new Frg_SupportCategory();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, product_uuid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_support_category, container, false);
        ButterKnife.bind(this, view);
        // contInst must be set first, because the preference store, the injector call and the
        // presenter below all take it.
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);

        ((Global) contInst.getApplication()).getGitHubComponent().inject_support_category(this);
        // retrofitApi is filled only by the injection call just above, so the presenter has to be
        // built after that call.
        getCategoryPresenter = new GetCategoryPresenter(retrofitApi, this, contInst, this);

        layout_toolbar.setVisibility(View.GONE);


        // product_uuid must be read before CreateAdapter, which gives it to the adapter for its
        // row clicks. Without arguments it stays null.
        if (getArguments() != null) {
            product_uuid = getArguments().getString(ARG_PARAM1);

        }

        CreateAdapter();
        InitList();

        tvFaq.setVisibility(View.VISIBLE);
        tvFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contInst, Act_FAQ.class);
                intent.putExtra("product_uuid", product_uuid);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Prepares an empty list and the adapter but does not attach the adapter. Response attaches it
     * once data arrives, so the RecyclerView stays empty until then.
     */
    public void CreateAdapter() {
        listinfo = new ArrayList<>();
        adapter_category = new Adapter_SupportCategory(contInst, product_uuid);
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setNestedScrollingEnabled(true);
    }

    public void InitList() {
        if (Global.NetworkConnection(contInst)) {
            // 10 and 0 are passed unchanged to the presenter. With no connection only a toast is
            // shown and the list stays empty.
            getCategoryPresenter.Get_Category(10, 0);
        } else {
            Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    /**
     * While waiting, only the loading overlay is visible. The no-network and retry panels are
     * hidden so they do not overlap it.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * All three logout outcomes end the same way: the session is cleared, Splash starts in a new
     * cleared task, and a short toast is shown.
     */
    @Override
    public void Responce_logout(Ser_Status_Change resp) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change objErrorMessageSer) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String message) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a logout request with the stored uuid, token, device id and MAC address. Without
     * waiting for the reply, it then clears the session, starts Splash in a cleared task and
     * finishes the hosting activity.
     */
    @Override
    public void SetLogOut() {
        getCategoryPresenter.Logout(sharedPreference.get_uuid(),
                sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);
        contInst.finish();
    }

    @Override
    public void Response(Ser_Category response) {
        // The old list is emptied and then replaced by the response's list. The adapter gets that
        // same list object, so its getData and clear act on it.
        if (!listinfo.isEmpty())
            listinfo.clear();

        listinfo = response.getData();
        adapter_category.setData(listinfo);
        // Setting the adapter again, with no notify call, rebuilds the rows from the new list.
        // This is also the first point where the adapter is attached.
        rvList.setAdapter(adapter_category);
    }

    /**
     * Server error replies and transport failures only show different toasts. The current list is
     * left unchanged.
     */
    @Override
    public void onServerFailure(Ser_Category objErrorMessageSer) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }
}
