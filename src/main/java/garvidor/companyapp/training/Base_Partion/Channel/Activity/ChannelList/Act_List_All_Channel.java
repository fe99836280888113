/*
 * Hosts the channel list screen: it inflates a frame layout, sets the header title and places a
 * new Frg_List_All_Channel into its container, while the back icon runs the normal back handling.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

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

public class Act_List_All_Channel extends AppCompatActivity  {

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
        // Binding must come after setContentView, because views such as tv_title exist only once
        // the layout is inflated.
        ButterKnife.bind(this);
                tv_title.setText(R.string.listcanal);
        Frg_List_All_Channel frg_list_di = new Frg_List_All_Channel();
        // replace runs on every onCreate, so after the activity is recreated the restored fragment
        // is swapped for a fresh one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, frg_list_di).commit();

    }

    @OnClick(R.id.iv_back)
    public void Back() {
        onBackPressed();
    }

}
