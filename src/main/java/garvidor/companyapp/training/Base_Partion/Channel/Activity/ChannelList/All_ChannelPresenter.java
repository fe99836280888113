/*
 * Runs the two network calls of the channel list screen and reports each outcome to view
 * callbacks: Get_List loads one page of channels and Logout ends the session. Each request runs on
 * an IO thread and delivers its result on the main thread. Every subscription goes into one
 * CompositeDisposable, which onDestroy disposes so that no later results are delivered. Get_List
 * sends its normal results to all_channelView and the unauthorized case to unauthorizedView.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class All_ChannelPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private All_ChannelView all_channelView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;


    public All_ChannelPresenter(RetrofitApiInterface retrofitApiInterface, All_ChannelView all_channelView,UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_channelView = all_channelView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The wait state is shown first. Every delivered result or error hides it again before the
     * outcome callback runs.
     */
    public void Get_List(String token, String uuid, String last_update,int page, int pageSize) {
        all_channelView.showWait();
        retrofitApiInterface.get_channel_list(token,uuid,last_update, page, pageSize, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Channel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Channel> response) {
                all_channelView.removeWait();
                // Only 200 counts as success, and 401 goes to the unauthorized view to end the
                // session. Any other code passes the body to onServerFailure, and Retrofit leaves
                // that body null for error responses.
                if (response.code() == 200) {
                    all_channelView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else
                    all_channelView.onServerFailure(response.body());


            }

            @Override
            public void onError(Throwable e) {
                all_channelView.removeWait();
                // Network and parsing errors arrive here with the exception's message, which can
                // be null.
                all_channelView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });


    }

    public void Logout(String uuid, String token, String device_id, String mac_address,int os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, token, device_id, mac_address, os,BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // A successful logout returns 201, not 200. Every other code, 401 included, goes
                // to onServerFailure_logout.
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.onServerFailure_logout(response.body());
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
        // Once disposed, the composite also disposes any subscription added later, so this
        // presenter cannot run new requests after this call.
        disposable.dispose();
    }

}
