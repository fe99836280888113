/*
 * Runs the coin-list and logout requests through RetrofitApiInterface with RxJava and passes the
 * results to CryptoView or UnauthorizedView. Each call shows a wait indicator, runs the request on
 * the io scheduler, and on the main thread removes the wait before passing on the body, a failure
 * message or a logout. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes so that no callback reaches a view that has been destroyed.
 */
package garvidor.companyapp.training.Base_Partion.Crypto;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Crypto.Model.SerCrypto;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class CryptoPresenter {
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private CryptoView cryptoView;
    private UnauthorizedView unauthorizedView;

    public CryptoPresenter(RetrofitApiInterface retrofitApiInterface, CryptoView cryptoView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.cryptoView = cryptoView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Sends the search text and paging values together with the app's version code.
     */
    public void Get_List(String api_token,String uuid , String str_search,int active_page,int per_page ) {
        // The wait indicator is always matched by removeWait in onNext or onError, whichever comes
        // first.
        cryptoView.showWait();
        // subscribeOn moves the network call onto an io thread and observeOn delivers the
        // callbacks on the UI thread, whatever order the two operators are written in.
        retrofitApiInterface.getCoins(api_token,uuid,str_search,active_page,per_page, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<SerCrypto>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracking the subscription lets onDestroy cancel a request that is still running.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<SerCrypto> response) {
                cryptoView.removeWait();

                // Retrofit's body() is null for non-2xx codes. A 500, for example, therefore
                // reaches onServerFailure with null, and only a 200 carries parsed data.
                if (response.code() == 200) {
                    cryptoView.Response(response.body());
                } else if (response.code() == 401) {
                    // A 401 means the token was rejected; the unauthorized view handles the logout
                    // instead of the crypto view.
                    unauthorizedView.SetLogOut();
                } else
                    cryptoView.onServerFailure(response.body());

            }

            @Override
            public void onError(Throwable e) {
                // Called for network errors or parse failures, with the exception's message, which
                // may be null.
                cryptoView.removeWait();
                cryptoView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A 401 to the logout itself is a failed logout: routing it to SetLogOut again would repeat the logout forever.
     */
    public void Logout(String userId,String token ,String deviceId,String mac,int type ) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(userId ,token, deviceId, mac, type, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Only 201 counts as a successful logout; a 200 goes to onServerFailure_logout.
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else
                    unauthorizedView.onServerFailure_logout(response.body());
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void onDestroy() {
        // After dispose, the composite disposes anything added later at once. A presenter used
        // after onDestroy therefore delivers no results.
        disposable.dispose();
    }
}
