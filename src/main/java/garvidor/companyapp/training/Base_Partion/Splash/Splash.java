package garvidor.companyapp.training.Base_Partion.Splash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_Configs;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The launcher: loads the sort configs and the configs from the server, stores them and opens the main screen;
 * when the server can't be reached it offers a retry.
 */
public class Splash extends AppCompatActivity {

    private final CompositeDisposable disposable = new CompositeDisposable();
    private ClsSharedPreference sharedPreference;
    private RetrofitApiInterface retrofitApiInterface;
    private View pvLoading;
    private View rlRetry;

    public static List<Obj_Configs> GetConfigs(Context context) {
        return new ClsSharedPreference(context).getConfigs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreference = new ClsSharedPreference(this);
        retrofitApiInterface = ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class);
        pvLoading = findViewById(R.id.pv_loading);
        rlRetry = findViewById(R.id.rlRetry);
        findViewById(R.id.tvRetry).setOnClickListener(v -> load());
        load();
    }

    private void load() {
        pvLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        disposable.add(retrofitApiInterface.get_sort_configs(BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .flatMap(sort -> {
                    if (sort.code() != 200) {
                        throw new IllegalStateException("sort configs: " + sort.code());
                    }
                    sharedPreference.setSortConfigs(sort.body());
                    return retrofitApiInterface.get_configs(BuildConfig.VERSION_CODE);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConfigs, e -> showRetry()));
    }

    private void onConfigs(Response<Ser_Configs> configs) {
        if (configs.code() != 200) {
            showRetry();
            return;
        }
        sharedPreference.setConfigs(configs.body().getData());
        pvLoading.setVisibility(View.GONE);
    }

    private void showRetry() {
        pvLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }
}
