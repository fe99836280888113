/*
 * Loads the training course list, stores favorite choices and logs out for the training fragment.
 * Each call shows a wait state and runs its request on the io scheduler with
 * BuildConfig.VERSION_CODE as the last argument. On the main thread it removes the wait state and
 * routes the status code to a success, server-failure or failure callback. A 401 from the course
 * list or the favorite call triggers SetLogOut on the unauthorized view. onDestroy disposes every
 * subscription held in the shared CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_TrainingPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Frg_TrainingView courseInformationView;
    private UnauthorizedView unauthorizedView;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    private CompositeDisposable disposable;

    public Frg_TrainingPresenter(RetrofitApiInterface retrofitApiInterface,
                                 Frg_TrainingView courseInformationView,
                                 Context contInst,
                                 UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.courseInformationView = courseInformationView;
        this.unauthorizedView = unauthorizedView;
        sharedPreference = new ClsSharedPreference(contInst);
        this.contInst = contInst;
        disposable = new CompositeDisposable();
    }

    /**
     * Progress and results go only to the unauthorized view, never to the fragment view, so both
     * showWait_logout and removeWait_logout must be implemented there.
     */
    public void Logout(String uuid, String token, String deviceId, String mac, int os) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.
                logout(uuid, token, deviceId,mac, os,BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // As in the payment presenter, logout success is 201; other codes go to the
                        // server-failure callback.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        }else if (response.code()==401){
                            unauthorizedView.onServerFailure_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // The exception message is passed on unchanged and may be null.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of courses. receive and addPage go to get_course unchanged, together with
     * the ids, timezone and app value. The presenter keeps no paging state, so the caller must
     * pass the page on each call, and only a 200 body reaches Response.
     */
    public void get_list_course(String user_id, String uid, String timezone, String u_id, final int receive, int app, final int addPage) {
        courseInformationView.showWait();
        retrofitApiInterface.get_course(user_id, uid, timezone, u_id, receive, app,addPage, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Because the subscription joins the shared container, onDestroy also
                        // cancels a page request that is still loading.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        courseInformationView.removeWait();
                        if (response.code() == 200) {
                            courseInformationView.Response(response.body());
                        }else if (response.code()==401){
                            // A 401 skips onServerFailure, so the fragment view gets no error
                            // callback; SetLogOut alone handles the expired session.
                            unauthorizedView.SetLogOut();
                        } else {
                            courseInformationView.onServerFailure(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        courseInformationView.removeWait();
                        courseInformationView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Cancels all of this presenter's requests at once; any call made afterwards is disposed
        // as soon as it subscribes.
        disposable.dispose();
    }

    /**
     * Uses its own wait and failure callbacks (showWaitFav, removeWaitFav, onServerFailureFav,
     * onFailureFav), so it can run alongside a course-list request without either request clearing
     * the other's wait state.
     */
    public void set_favotite(String token, String user_id, String filterData, int state,int app) {
        courseInformationView.showWaitFav();
        retrofitApiInterface.favorite_store(token, user_id, filterData,state,"",app,BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Favorite_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Favorite_Store> response) {
                        courseInformationView.removeWaitFav();
                        if (response.code() == 200) {
                            // Only 200 counts as success here; a 201 from this endpoint would be
                            // reported through onServerFailureFav.
                            courseInformationView.Favorite_Store(response.body());
                        }else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        } else {
                            courseInformationView.onServerFailureFav(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        courseInformationView.removeWaitFav();
                        courseInformationView.onFailureFav(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
