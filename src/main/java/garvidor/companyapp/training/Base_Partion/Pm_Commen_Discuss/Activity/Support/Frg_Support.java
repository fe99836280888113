/*
 * Shows a paged list of support messages for one product and category, with a subscription panel
 * and a send-question button. onCreateView binds views, injects the API interface and builds
 * SupportPresenter with this fragment as both list view and unauthorized view. initi_list then
 * requests page 1 and installs a scroll listener that requests later pages. Each result reaches
 * Response, which refreshes the panel, replaces the list on page 1 or appends to it, and records
 * whether a full page came back. showWait, Response and the scroll listener share current_paging
 * and mHaveMoreDataToLoad, so the two must change together.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListenerNew;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Support extends BaseFragment implements TView<Ser_Message>, UnauthorizedView {


    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.tvNoitem)
    public CustomTextView tvNoitem;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pvLoadingbt;
    @BindView(R.id.clMain)
    public ConstraintLayout clMain;
    @BindView(R.id.tvShareSub)
    public TextView tvShareSub;
    @BindView(R.id.tvRevivalShare)
    public TextView tvRevivalShare;
    @BindView(R.id.ivShareSub)
    public ImageView ivShareSub;
    @BindView(R.id.cvShare)
    public View cvShare;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.loadingSendQuestion)
    public View loadingSendQuestion;
    @BindView(R.id.tvSendQuestion)
    public View tvSendQuestion;
    /**
     * Bundle key used by both newInstance and onCreateView for the product uuid argument.
     */
    private static String ARG_PARAM1;
    /**
     * Both are read from the host activity's intent in onCreateView; a product uuid passed through
     * newInstance takes precedence over the intent's.
     */
    private String product_uuid, category_uuid;
    private SupportPresenter presenter;
    private ClsSharedPreference sharedPreference;
    private FragmentActivity context;
    private Adapter_Support adapter_support;
    private List<Obj_Message> data;
    /**
     * One-based page number. A value of 1 means a fresh load, which changes how showWait and
     * Response behave.
     */
    private int current_paging = 1;
    /**
     * True only when the last response filled a whole page. It gates scroll paging and, in
     * Response, decides between re-attaching the adapter and notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private LinearLayoutManager layoutManager;
    private boolean first_loading = true;
    private boolean subscription_status = false;
    private String subscription_message = "";

    /**
     * Runs after every list response. cvShare is hidden when the message is null and shown again
     * when a later response carries one.
     */
    private void initSubscriptionSection() {
        if (subscription_message == null)
            cvShare.setVisibility(View.GONE);
        else
            cvShare.setVisibility(View.VISIBLE);

        // An active subscription gets the first fixed label with ic_note_share; otherwise it gets
        // the second label with ic_close_share.
        if (subscription_status) {
            tvRevivalShare.setText("تمدید اشتراک");
            ivShareSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_note_share));
        } else {
            tvRevivalShare.setText("خرید اشتراک");
            ivShareSub.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_share));
        }
        tvShareSub.setText(subscription_message + "");

    }

    /**
     * Opens Act_Shared in support mode for the current product; category_uuid is not passed along.
     */
    @OnClick(R.id.tvRevivalShare)
    public void tvRevivalShare(View view) {
        Intent intent = new Intent(context, Act_Shared.class);
        intent.putExtra("type_param", "support");
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }


    /**
     * Use this instead of the constructor to pass a product uuid that overrides the one in the
     * activity intent.
     */
    public static Frg_Support newInstance(String param1) {
        Frg_Support fragment = new Frg_Support();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Must run before initi_list, because its scroll listener and Response both use
     * adapter_support, data and the layout manager.
     */
    private void setUpRecyclerView() {
        data = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);
        adapter_support = new Adapter_Support(context, product_uuid, category_uuid);
        adapter_support.setData(data);
        rvList.setAdapter(adapter_support);
    }


    /**
     * Page 1 hides all content behind rlLoading. A later page, such as page 2 loaded by scrolling,
     * keeps clMain visible and shows only the pvLoadingbt spinner.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            clMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pvLoadingbt.setVisibility(View.GONE);
        } else {
            clMain.setVisibility(View.VISIBLE);
            pvLoadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        clMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pvLoadingbt.setVisibility(View.GONE);
    }

    /**
     * Shows rlRetry; the retry buttons restart from page 1 through initi_list rather than
     * repeating the failed page.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Message response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_support, container, false);
        // Views must be bound before the steps below, because initi_list may show rlNoWifi
        // immediately.
        ButterKnife.bind(this, view);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        ((Global) context.getApplication()).getGitHubComponent().inject_support(this);
        presenter = new SupportPresenter(retrofitApiInterface, this, context, this);
        product_uuid = context.getIntent().getStringExtra("product_uuid");
        category_uuid = context.getIntent().getStringExtra("category_uuid");
        // Arguments take precedence over the intent for product_uuid only; category_uuid always
        // comes from the intent.
        if (getArguments() != null) {
            product_uuid = getArguments().getString(ARG_PARAM1);
        }
        setUpRecyclerView();
        initi_list();
        return view;
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        initi_list();
    }


    /**
     * Without a connection, only rlNoWifi is shown and the paging state stays as it was. With one,
     * the paging state is reset before page 1 is requested.
     */
    public void initi_list() {
        if (Global.NetworkConnection(context)) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            presenter.GetSupportList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, category_uuid, current_paging, 0);
            // Clearing first keeps repeated calls, from a retry or a refresh event, from stacking
            // several listeners that would each request pages.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListenerNew((LinearLayoutManager) rvList.getLayoutManager()) {
                @Override
                public void onLoadMore(LinearLayoutManager linearLayoutManager) {
                    // Request the next page once the last item is fully visible and more pages exist
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter_support.getItemCount() - 1) {
                        // Example with 10 items per page: page 1 returns 10, so the flag becomes
                        // true and reaching item 9 requests page 2. If page 2 returns 4, the flag
                        // turns false and scrolling requests nothing more.
                        if (adapter_support.getItemCount() >= 10 && mHaveMoreDataToLoad) {
                            current_paging += 1;
                            presenter.GetSupportList(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, category_uuid, current_paging, 0);
                        }
                    }
                }
            });
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order matters: the panel and the stored upload size are updated first, then the list,
     * and only then is mHaveMoreDataToLoad recomputed for the next scroll.
     */
    @Override
    public void Response(Ser_Message response) {
        subscription_status = response.isSubscription_status();
        subscription_message = response.getSubscription_message();
        initSubscriptionSection();
        sharedPreference.set_max_size_upload(response.getMax_upload_size());
        // On page 1 the old items are dropped, so a retry or refresh replaces the list instead of
        // duplicating it.
        if (current_paging == 1) {
            if (data.size() > 0) {
                data.clear();
            }
        }
        data.addAll(response.getData());
        adapter_support.setData(data);
        if (data.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText(R.string.no_support);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // This reads the flag left by the previous response. After initi_list it is false, so the
        // adapter is re-attached for a fresh list. A page loaded by scrolling is only requested
        // while the flag is true, so the adapter is just notified.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter_support);
        } else {
            adapter_support.notifyDataSetChanged();
        }
        // A full page means more may follow: with perPage 10, a response of 10 items sets the flag
        // and one of 7 clears it.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    /**
     * Clears the stored session and restarts at Splash. CLEAR_TASK together with NEW_TASK drops
     * the existing back stack, so Splash becomes the root of a fresh task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait_logout() {

    }

    /**
     * Sends the session credentials together with the device id and MAC address to the presenter's
     * logout call.
     */
    @Override
    public void SetLogOut() {
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Like the two callbacks above, this signs the user out locally even when the server could not
     * be reached.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    /**
     * Checks the subscription with its own callback object, so waiting only swaps the send button
     * for loadingSendQuestion and leaves the list loaders alone. An active subscription opens
     * Act_SelectType in support mode with both uuids; otherwise the server's subscription message
     * is shown in a toast.
     */
    @OnClick(R.id.tvSendQuestion)
    public void tv_add_conversation() {
        presenter.checkSubscription(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid, category_uuid, 0, new TView<Ser_Message>() {
            @Override
            public void Response(Ser_Message response) {
                if (response.isSubscription_status()) {
                    Intent intent = new Intent(context, Act_SelectType.class);
                    intent.putExtra("product_uuid", product_uuid);
                    intent.putExtra("category_uuid", category_uuid);
                    intent.putExtra("is_support", true);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "" + response.getSubscription_message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void showWait() {
                tvSendQuestion.setVisibility(View.INVISIBLE);
                loadingSendQuestion.setVisibility(View.VISIBLE);
            }

            @Override
            public void removeWait() {
                loadingSendQuestion.setVisibility(View.GONE);
                tvSendQuestion.setVisibility(View.VISIBLE);
            }

            // Failures here only show a toast; rlRetry stays hidden because the list itself is
            // unaffected.
            @Override
            public void onFailure(String appErrorMessage) {
                Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onServerFailure(Ser_Message response) {
                Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * The base class handles the event first; an update_support_screen event then reloads the list
     * from page 1.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel){
            if (((EventModel) event).getType() == EventModel.TYPE_MODEL.update_support_screen){
                initi_list();
            }
        }
    }
}
