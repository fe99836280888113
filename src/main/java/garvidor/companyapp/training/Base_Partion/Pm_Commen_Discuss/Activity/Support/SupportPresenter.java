/*
 * Runs the support-list, subscription-check and logout calls from RetrofitApiInterface on the IO
 * scheduler and delivers every answer on the main thread. GetSupportList and checkSubscription
 * both go through the private request helper. It pairs showWait with removeWait on whichever TView
 * it is given, then routes the HTTP code. 200 goes to Response, 401 goes to the shared
 * unauthorizedView, and any other code goes to onServerFailure. Logout follows the same pattern
 * against unauthorizedView's *_logout callbacks, with 201 as its success code. Every subscription
 * is added to one CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.TView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs the support-list, subscription-check and logout requests. The list reports to the view given
 * at construction, the subscription check to the callback of each call.
 */
public class SupportPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private TView<Ser_Message> view;
    private UnauthorizedView unauthorizedView;
    /**
     * Receives the Disposable of every call started by request and Logout.
     */
    private CompositeDisposable disposable;

    public SupportPresenter(RetrofitApiInterface retrofitApiInterface, TView<Ser_Message> view, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    public void GetSupportList(String uuid, String api_token, String product_uuid, String category_uuid, int page, int per_page) {
        // The list always reports to the view given at construction; the same trailing 30 is
        // passed to every API call in this class.
        request(retrofitApiInterface.get_support_list(uuid, api_token, product_uuid, category_uuid, page, per_page, 30), view);
    }

    /**
     * Whatever target is passed, a 401 answer still goes to the shared unauthorizedView, never to
     * callback.
     */
    public void checkSubscription(String uuid, String api_token, String product_uuid, String category_uuid, int type, TView<Ser_Message> callback) {
        request(retrofitApiInterface.check_subscription(uuid, api_token, product_uuid, category_uuid, type, 30), callback);
    }

    /**
     * showWait runs before subscribing, and both onNext and onError call removeWait first, so each
     * request closes its own wait state. A Retrofit Response observable emits one item and then
     * completes, so onComplete has nothing to do.
     */
    private void request(Observable<Response<Ser_Message>> call, final TView<Ser_Message> target) {
        target.showWait();
        // subscribeOn puts the network call on an IO thread wherever it sits in the chain;
        // observeOn moves the callbacks to the main thread, so the view can touch its widgets
        // directly.
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        target.removeWait();
                        // Only 200 counts as success here, so a 201 or 204 goes to
                        // onServerFailure. Retrofit leaves body() null for non-2xx codes, so
                        // onServerFailure then receives null.
                        if (response.code() == 200) {
                            target.Response(response.body());
                        } else if (response.code() == 401) {
                            // On 401 the target gets no failure callback, only the removeWait
                            // above; ending the session is left to unauthorizedView.
                            unauthorizedView.SetLogOut();
                        } else {
                            target.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        target.removeWait();
                        // Reached for transport or parsing errors; getMessage() can be null for
                        // some exceptions.
                        target.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String uuid, String api_token, String deviceId, String macAddr, int type) {
        // Logout uses its own wait pair, so it can run while a list request is showing the
        // ordinary wait state.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, deviceId, macAddr, type, 30)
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
                        // Every answer but 201 counts as a failed logout; SetLogOut is not called
                        // again here, since it sends this request itself.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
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
}
