/*
 * Runs the FAQ list and logout requests on an IO thread and delivers each result on the Android
 * main thread to the two views given at construction. Each request first shows the wait state; on
 * a reply it clears that state and routes by HTTP status. Transport errors go to the failure
 * callbacks with the exception message. Every subscription is added to one CompositeDisposable,
 * which onDestroy disposes to drop pending callbacks.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.list;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Ser_FAQ;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class FAQPresenter {
    private FAQView FAQView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    private CompositeDisposable disposable;

    public FAQPresenter(RetrofitApiInterface retrofitApiInterface, FAQView FAQView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.FAQView = FAQView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();

    }

    /**
     * Parameters arrive as page, status, shop, product, category, but they are passed to FAQ_list
     * as page, shop, product, category, status, followed by the app version code.
     */
    public void Get_List(int page, int status,String shop,String product,String category_uuid) {
        FAQView.showWait();
        retrofitApiInterface.FAQ_list(page,shop,product,category_uuid,status, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_FAQ>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_FAQ> response) {
                        // The wait state is cleared before routing, so each outcome handler starts
                        // from the list layout.
                        FAQView.removeWait();
                        // 200 delivers the body. 401 starts the logout flow instead of reporting
                        // an error. Any other status passes the body to onServerFailure; Retrofit
                        // leaves that body null for non-2xx replies.
                        if (response.code() == 200) {

                            FAQView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();

                        } else {

                            FAQView.onServerFailure(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Network or parsing errors end here rather than in onNext, so the view
                        // still gets removeWait before the failure message.
                        FAQView.removeWait();
                        FAQView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String uuid, String api_token, String deviceId, String macAddr, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, deviceId, macAddr, type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Only 201 counts as success here; 401 and every other status both go to
                        // onServerFailure_logout.
                        if (response.code() == 201) {

                            unauthorizedView.Responce_logout(response.body());

                        } else if (response.code() == 401) {
                            unauthorizedView.onServerFailure_logout(response.body());

                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());

                        }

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

    /**
     * Disposes every pending subscription. A disposed CompositeDisposable also disposes anything
     * added later, so later requests from this presenter would deliver nothing.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
