/*
 * Inflates the list layout, binds its views with ButterKnife, sets the title and places a new
 * Frg_Training in fl_view; the back icon reaches onBackPressed through the binding.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.R;

/**
 * The screen of the home tab's training buttons: hosts the course list.
 */
public class Act_List_All_Train extends AppCompatActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @OnClick(R.id.iv_back)
    public void Back() {
        onBackPressed();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_all_train);
        // Binding has to follow setContentView because it looks views up in the inflated layout;
        // tv_title is null before this line.
        ButterKnife.bind(this);
        tv_title.setText(R.string.all_train);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, new Frg_Training()).commit();
    }
}
