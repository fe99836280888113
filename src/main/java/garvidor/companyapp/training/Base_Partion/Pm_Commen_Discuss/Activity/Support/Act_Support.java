/*
 * Hosts the support screen: it inflates a frame layout, sets the title to the support string and
 * places a new Frg_Support into fl_view, while the back icon only calls onBackPressed. Its base
 * context is wrapped by ViewPump before any view is inflated.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.R;

public class Act_Support extends AppCompatActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        // Binding must follow setContentView, because the binding looks for tv_title and iv_back
        // in the window's decor view.
        ButterKnife.bind(this);
        tv_title.setText(R.string.support);
        Frg_Support frg_support = new Frg_Support();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, frg_support).commit();
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        onBackPressed();
    }
}
