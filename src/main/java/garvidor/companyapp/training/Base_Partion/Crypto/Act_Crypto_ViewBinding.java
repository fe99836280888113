/*
 * Attaches an Act_Crypto screen to its layout in the style of ButterKnife's generated bindings.
 * The constructor looks up each required view by id, stores it in the activity's fields, and sets
 * debounced click listeners that forward taps to the activity's Back, tvAll_tryconnection and
 * search methods. The four clickable views are also kept here so that unbind can later remove
 * their listeners. unbind may be called only once; after it, the activity's bound view fields are
 * null.
 */
package garvidor.companyapp.training.Base_Partion.Crypto;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

public class Act_Crypto_ViewBinding implements Unbinder {
    private Act_Crypto target;

    /**
     * Kept only so unbind can detach this view's listener. The anonymous listener captures the
     * activity, so the reference must be cleared.
     */
    private View viewBack;

    private View viewRetry;

    private View viewTryConnection;

    private View viewSearch;

    @UiThread
    public Act_Crypto_ViewBinding(Act_Crypto target) {
        // Uses the window's decor view as the search root. The activity's content must already be
        // set, otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Crypto_ViewBinding(final Act_Crypto target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type. The quoted field name is used only in that exception message.
        target.rlNoWifi = Utils.findRequiredViewAsType(source, R.id.rlNoWifi, "field 'rlNoWifi'", RelativeLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rlLoading, "field 'rlLoading'", RelativeLayout.class);
        target.pv_loadingbt = Utils.findRequiredViewAsType(source, R.id.pv_loadingbt, "field 'pv_loadingbt'", ProgressView.class);
        target.tvNoitem = Utils.findRequiredViewAsType(source, R.id.tvNoitem, "field 'tvNoitem'", TextView.class);
        target.rlRetry = Utils.findRequiredViewAsType(source, R.id.rlRetry, "field 'rlRetry'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        // rlSearch is looked up as a plain View with no type check, so any view type with this id
        // is accepted.
        target.rlSearch =Utils.findRequiredView(source,R.id.rlSearch,"field 'rlSearch'") ;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'Back'");
        viewBack = view;
        // DebouncingOnClickListener drops a click that comes before its re-enable has been posted
        // to the main thread. A fast double tap therefore calls Back only once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.Back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAll_tryconnection, "method 'tvAll_tryconnection'");
        viewTryConnection = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });

        // The retry button and the try-connection text both call tvAll_tryconnection. The same
        // reconnect handler serves both the no-wifi and the retry panels.
        view = Utils.findRequiredView(source, R.id.tvRetry, "method 'tvAll_tryconnection'");
        viewRetry = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.tvAll_tryconnection();
            }
        });

        view = Utils.findRequiredView(source, R.id.ivSearch, "method 'search'");
        viewSearch = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper

    public void unbind() {
        final Act_Crypto target = this.target;
        // A second unbind finds target already null and throws, so the owner must call unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The stored target is cleared before the fields are nulled, so a failure part-way through
        // still counts as unbound.
        this.target = null;

        target.rlNoWifi = null;
        target.rlMain = null;
        target.rvList = null;
        target.rlLoading = null;
        target.pv_loadingbt = null;
        target.tvNoitem = null;
        target.rlRetry = null;
        target.tv_title = null;
        target.swipeToRefresh = null;
        target.rlSearch=null;
        target.etSearch=null;

        // Removing the listener breaks the view-to-listener-to-activity reference chain. Each view
        // is detached before its field is dropped.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTryConnection.setOnClickListener(null);
        viewTryConnection = null;
        viewRetry.setOnClickListener(null);
        viewRetry = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
