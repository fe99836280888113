/*
 * Runs two Retrofit requests for the message screen through RxJava: GetList fetches one page of a
 * channel post's comments, and Logout ends the session. Each call first shows a wait state on its
 * view. The request then runs on the io scheduler, and its answer comes back on the main thread,
 * routed by HTTP status to the view's success or failure callbacks. Every subscription goes into
 * one CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads a page of the comments of a channel post and sends the logout request, reporting to the
 * views on the main thread.
 */
public class MessagePreseter {
    /**
     * Every request starts through this interface; the presenter holds no other network state.
     */
    private RetrofitApiInterface retrofitApiInterface;
    private MessageView messageView;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects each subscription this presenter makes, list and logout alike.
     */
    private CompositeDisposable disposable;

    public MessagePreseter(RetrofitApiInterface retrofitApiInterface, MessageView messageView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.messageView = messageView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The request carries uuid, api_token, messageTitle_uuid, page and per_page, along with the
     * app's version code.
     */
    public void GetList(String uuid, String api_token, String search, String type, String messageTitle_uuid, int status,
                        int sort, String tag, int page, int per_page) {
        // Both onNext and onError remove the wait state, so every finished request clears it.
        messageView.showWait();
        // subscribeOn places the call on the io scheduler wherever it stands in the chain;
        // observeOn sends the results to the main thread.
        retrofitApiInterface.get_channel_comments(uuid, api_token, messageTitle_uuid, page, per_page, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Message>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added so this request can be cancelled together with the others.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Message> response) {
                messageView.removeWait();
                // 200 hands the body to the view, 401 signs the user out, and any other status is
                // reported as a server failure. For statuses outside 2xx, Retrofit's body() is
                // null, so onServerFailure then receives null.
                if (response.code() == 200) {
                    messageView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else
                    messageView.onServerFailure(response.body());
            }

            @Override
            public void onError(Throwable e) {
                messageView.removeWait();
                // Network and parsing errors arrive here, and only the exception's message reaches
                // the view.
                messageView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Logout counts 201 as success, unlike the 200 that the list request expects.
     */
    public void Logout(String uuid, String token, String device_id, String mac_address, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, token, device_id, mac_address, type, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Any other status, 200 included, goes to the logout failure callback.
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
}
