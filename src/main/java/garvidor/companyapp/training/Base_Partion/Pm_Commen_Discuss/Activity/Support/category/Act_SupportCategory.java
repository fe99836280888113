/*
 * Hosts the support category list. The activity wraps its context with ViewPump, inflates a frame
 * layout, binds the toolbar views with ButterKnife and sets the title, then places a
 * Frg_SupportCategory into the fl_view container. A click on the back icon reaches Back through
 * the binding, and Back uses the normal back handling.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

public class Act_SupportCategory extends AppCompatActivity {


    @BindView(R.id.layout_toolbar)
    public View layout_toolbar;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @OnClick(R.id.iv_back)
    public void Back() {
        onBackPressed();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The context is wrapped before it is attached, so views this activity inflates later,
        // including in setContentView, pass through ViewPump's inflation hooks.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        // Binding needs the content view set first, and tv_title is used on the next line, so
        // these three steps must keep this order.
        ButterKnife.bind(this);
        tv_title.setText(R.string.support);
        __initFragment();

    }
    private void __initFragment() {
        Frg_SupportCategory searchResultFragment = new Frg_SupportCategory();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is built with its no-argument constructor, so no arguments bundle is given
        // to it here.
        transaction.replace(R.id.fl_view, searchResultFragment).commit();
    }

}
