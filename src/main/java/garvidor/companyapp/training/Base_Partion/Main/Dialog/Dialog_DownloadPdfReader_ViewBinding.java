/*
 * Binds Dialog_DownloadPdfReader's three buttons within a root view and stores tvGetApp on the
 * activity. Each click goes through a debouncing listener to the matching activity method. unbind
 * clears the field, listeners and view references, and may run only once.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Dialog_DownloadPdfReader_ViewBinding implements Unbinder {
    @UiThread
    public Dialog_DownloadPdfReader_ViewBinding(Dialog_DownloadPdfReader dialog_downloadPdfreader, View source) {
        this.target = dialog_downloadPdfreader;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method in that error.
        View Find = Utils.findRequiredView(source, R.id.tvGetApp, "field 'tvGetApp' and method 'tvGetApp'");
        this.tvGetAppView = Find;
        dialog_downloadPdfreader.tvGetApp = Find;
        // DebouncingOnClickListener swallows rapid repeat clicks, so a double tap does not start
        // two downloads.
        Find.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                dialog_downloadPdfreader.tvGetApp();
            }
        });
        this.tvGetAppExplorerView = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "method 'tvGetApp_explorer'");
        this.tvGetAppExplorerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                dialog_downloadPdfreader.tvGetApp_explorer();
            }
        });
        this.tvNotdlView = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
        this.tvNotdlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                dialog_downloadPdfreader.tvNotdl();
            }
        });
    }

    @UiThread
    public Dialog_DownloadPdfReader_ViewBinding(Dialog_DownloadPdfReader worker) {
        // Uses the window's decor view as the root, so ids anywhere in the activity layout can be
        // found.
        this(worker, worker.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        Dialog_DownloadPdfReader target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared fields.
        if (target != null) {
            this.target = null;
            target.tvGetApp = null;
            // Listeners are removed before the view references are dropped, so the views stop
            // holding the anonymous classes that refer to the activity.
            this.tvGetAppView.setOnClickListener((View.OnClickListener) null);
            this.tvGetAppView = null;
            this.tvGetAppExplorerView.setOnClickListener((View.OnClickListener) null);
            this.tvGetAppExplorerView = null;
            this.tvNotdlView.setOnClickListener((View.OnClickListener) null);
            this.tvNotdlView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    private Dialog_DownloadPdfReader target;

    private View tvGetAppView;

    private View tvGetAppExplorerView;

    private View tvNotdlView;
}
