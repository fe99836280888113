/*
 * Binds the new-version dialog: its update text, three get-app links and a dismiss link. Each link
 * calls the dialog method of the same name through a debouncing click listener. The linked views
 * are also kept here so unbind can remove their listeners after clearing the dialog's fields.
 * Construct it after the dialog's content is set, and call unbind at most once.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Dialog_NewVersion_ViewBinding implements Unbinder {
    private Dialog_NewVersion target;

    private View tvGetAppView;

    private View tvGetAppExplorerView;

    private View tvGetAppCafebazaarView;

    private View tvNotdlView;

    @UiThread
    public Dialog_NewVersion_ViewBinding(Dialog_NewVersion worker) {
        // Binds against the dialog window's decor view, so getWindow must be non-null and the
        // layout must already be in the window, or the required-view lookups throw.
        this(worker, worker.getWindow().getDecorView());
    }

    @UiThread
    public Dialog_NewVersion_ViewBinding(final Dialog_NewVersion target, View source) {
        this.target = target;
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", RichText.class);
        // Stored untyped both here and in the dialog field; tvUpdate is the only view cast, to
        // RichText.
        this.tvGetAppView = Utils.findRequiredView(source, R.id.tvGetApp, "field 'tvGetApp' and method 'tvGetApp'");
        target.tvGetApp = this.tvGetAppView;
        this.tvGetAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvGetApp();
            }
        });
        this.tvGetAppExplorerView = Utils.findRequiredView(source, R.id.tvGetApp_explorer, "field 'tvGetApp_explorer' and method 'tvGetApp_explorer'");
        target.tvGetApp_explorer = this.tvGetAppExplorerView;
        this.tvGetAppExplorerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvGetApp_explorer();
            }
        });
        this.tvGetAppCafebazaarView = Utils.findRequiredView(source, R.id.tvGetApp_cafebazaar, "field 'tvGetApp_cafebazaar' and method 'tvGetApp_cafebazaar'");
        target.tvGetApp_cafebazaar = this.tvGetAppCafebazaarView;
        this.tvGetAppCafebazaarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvGetApp_cafebazaar();
            }
        });
        // tvNotdl gets only a listener and no dialog field, so this reference is the only one
        // unbind can clear.
        this.tvNotdlView = Utils.findRequiredView(source, R.id.tvNotdl, "method 'tvNotdl'");
        this.tvNotdlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.tvNotdl();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Dialog_NewVersion target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // tvNotdl has no field to null here; its listener is still removed below, like the others.
        target.tvUpdate = null;
        target.tvGetApp = null;
        target.tvGetApp_explorer = null;
        target.tvGetApp_cafebazaar = null;
        this.tvGetAppView.setOnClickListener(null);
        this.tvGetAppView = null;
        this.tvGetAppExplorerView.setOnClickListener(null);
        this.tvGetAppExplorerView = null;
        this.tvGetAppCafebazaarView.setOnClickListener(null);
        this.tvGetAppCafebazaarView = null;
        this.tvNotdlView.setOnClickListener(null);
        this.tvNotdlView = null;
    }
}
