/*
 * Runs the channel screen's network calls on an I/O thread and hands the results back to the views
 * on the main thread. Each request shows a wait state, subscribes, clears the wait state on the
 * first response or error, and then routes by HTTP code. Success goes to the screen view, a 401 on
 * the data calls triggers a logout on UnauthorizedView, and any other code goes to a failure
 * callback. All subscriptions share one CompositeDisposable that onDestroy disposes, so onDestroy
 * must be the last call.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Single_ChannelPresenter {

    private Single_ChannelView single_channelView;
    private RetrofitApiInterface retrofitApiInterface;
    private UnauthorizedView unauthorizedView;
    /**
     * Collects every subscription so onDestroy can cancel the ones still running; once it is
     * disposed, anything added later is disposed at once, so requests made after onDestroy deliver
     * no callbacks.
     */
    private CompositeDisposable disposable;

    public Single_ChannelPresenter(RetrofitApiInterface retrofitApiInterface, Single_ChannelView single_channelView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.single_channelView = single_channelView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Loads one page of a channel's items filtered by Search; page and pageSize are sent to the
     * API as given.
     */
    public void Get_List(String token, String domain, String channelId, String Search, int page, int pageSize) {


        single_channelView.showWait();
        Observable<Response<Ser_Single_Channel>> observable = retrofitApiInterface.get_channel_single(token, domain, channelId, Search, page, pageSize, BuildConfig.VERSION_CODE);
        // subscribeOn puts the request on the I/O scheduler wherever it sits in the chain, while
        // observeOn moves the callbacks to the main thread so the view can update widgets.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Single_Channel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Single_Channel> response) {
                // The wait state is removed before branching so that it ends on every path,
                // including 401.
                single_channelView.removeWait();
                if (response.code() == 200) {
                    single_channelView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    // Retrofit returns null from body() for error codes, so this callback usually
                    // receives null.
                    single_channelView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                single_channelView.removeWait();
                // Network and parsing failures arrive here instead of in onNext, and only the
                // message is passed on, which may be null.
                single_channelView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void Logout(String DomainCode, String UserId, String UDID, String DeviceID, int OS) {
        unauthorizedView.showWait_logout();
        // Logout reports through unauthorizedView's logout callbacks rather than through the
        // screen view.
        Observable<Response<Ser_Status_Change>> observable = this.retrofitApiInterface.logout(DomainCode, UserId, UDID, DeviceID, OS, BuildConfig.VERSION_CODE);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> ser_changeStatus) {
                unauthorizedView.removeWait_logout();
                // Logout counts only 201 as success, so a 200 falls to the failure branch.
                if (ser_changeStatus.code() == 201) {
                    unauthorizedView.Responce_logout(ser_changeStatus.body());
                } else if (ser_changeStatus.code() == 401) {
                    // A 401 on logout (the session is gone already) ends like any other failure.
                    unauthorizedView.onServerFailure_logout(ser_changeStatus.body());
                } else {
                    unauthorizedView.onServerFailure_logout(ser_changeStatus.body());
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

    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * Sends one vote for an item; status and the ids are passed through unchanged, and the result
     * goes to the like/dislike callbacks.
     */
    public void submit_like(String token, String domain, int status, String member_id, int item_id, int feedbac_id) {
        single_channelView.showWait_like_dislike();
        Observable<Response<Ser_Vote>> observable = retrofitApiInterface.submit_vote(token, domain, status, member_id, item_id, feedbac_id, BuildConfig.VERSION_CODE);
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Vote>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Vote> response) {
                single_channelView.removeWait_like_dislike();
                if (response.code() == 200) {
                    single_channelView.submit_like_dislike(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                }else {
                    single_channelView.onServerFailure_like_dislike(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                single_channelView.removeWait_like_dislike();
                single_channelView.onFailure_like_dislike(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
