/*
 * Finds the four views by ID under a given root view and assigns them to the public fields of
 * Act_Main, and unbind sets those fields back to null. The one-argument constructor uses the
 * activity's decor view as the root. findRequiredViewAsType fails when an ID is absent or has the
 * wrong type, and it names the field in the error message.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.TextImageView;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Act_Main_ViewBinding implements Unbinder {
    private Act_Main target;

    @UiThread
    public Act_Main_ViewBinding(Act_Main target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Act_Main_ViewBinding(Act_Main target, View source) {
        this.target = target;

        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
        target.tvNavSupport = Utils.findRequiredViewAsType(source, R.id.tvNavSupport, "field 'tvNavSupport'", TextImageView.class);
        target.tvNavHome = Utils.findRequiredViewAsType(source, R.id.tvNavHome, "field 'tvNavHome'", TextImageView.class);
        target.tvNavChannel = Utils.findRequiredViewAsType(source, R.id.tvNavChannel, "field 'tvNavChannel'", TextImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Act_Main target = this.target;
        // Unbinding works only once. The second call throws, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.tvNavSupport = null;
        target.tvNavHome = null;
        target.tvNavChannel = null;
    }
}
