/*
 * Sign-in screen. login() checks that the trimmed mobile number is not empty. It then sends it
 * with the device id and the app's version code through a Retrofit client built from the stored
 * API URL. onLogin runs on the main thread. On HTTP 200 it copies the returned session and profile
 * into ClsSharedPreference and restarts the app at Splash. Other codes and transport errors only
 * show a toast. onDestroy clears the pending request, so a late answer does not reach a closed
 * screen.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Sign-in with the mobile number: the server answers with the session, which is stored so that isLoggedIn() holds;
 * then the app starts again at Splash.
 */
public class Act_Login extends AppCompatActivity {

    /**
     * Holds the login request's subscription so onDestroy can cancel it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private ClsSharedPreference sharedPreference;
    private EditText etMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sharedPreference = new ClsSharedPreference(this);
        etMobile = findViewById(R.id.etMobile);
        findViewById(R.id.btnLogin).setOnClickListener(v -> login());
    }

    private void login() {
        // Trimming means input made only of spaces counts as empty and sends no request.
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            etMobile.setError(getString(R.string.enter_mobile));
            return;
        }
        // The client is built on each tap from getApiUrl, so a changed base URL takes effect on
        // the next attempt.
        RetrofitApiInterface api = ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class);
        // The network call runs on an IO thread; observeOn brings onLogin and the error toast back
        // to the main thread, where Toast and startActivity may be used.
        disposable.add(api.login(mobile, Global.getDeviceId(this), BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLogin, e -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show()));
    }

    private void onLogin(Response<Ser_Login> response) {
        // Any code but 200, including 201, shows the failure toast and stores nothing.
        if (response.code() != 200) {
            Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            return;
        }
        // Fields missing from the answer come through as null and are passed to the preference
        // setters as they are.
        Ser_Login user = response.body();
        sharedPreference.set_api_token(user.getApi_token());
        sharedPreference.set_uuid(user.getUuid());
        sharedPreference.setName(user.getName());
        sharedPreference.setFamily(user.getFamily());
        sharedPreference.setPhotoProfile(user.getPhotoProfile());
        // like every logout, start again at Splash so that the main screen is built for the signed-in user
        startActivity(new Intent(this, Splash.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        // With FLAG_ACTIVITY_CLEAR_TASK the old task, this screen included, is cleared, so Back
        // from Splash cannot return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending call keeps onLogin and the error toast from running on a destroyed
        // activity.
        disposable.clear();
        super.onDestroy();
    }
}
