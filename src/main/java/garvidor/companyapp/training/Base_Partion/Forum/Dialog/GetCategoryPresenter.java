/*
 * Sends two requests for a view and routes each answer to a callback on the main thread.
 * Get_Category reports to GetCategoryView and hands a 401 to the unauthorized view. Logout takes
 * its ids from the caller and reports only to UnauthorizedView. Both show a wait state before the
 * call and remove it in onNext and in onError, so the wait ends on every answer or failure. Each
 * subscription is kept in one CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs the support-category and logout requests for a view; the signed-in user comes from the
 * stored session.
 */
public class GetCategoryPresenter {
    /**
     * Built by the caller; this class does not choose the base url.
     */
    private RetrofitApiInterface retrofitApiInterface;
    private GetCategoryView getCategoryView;
    private UnauthorizedView unauthorizedView;
    private ClsSharedPreference sharedPreference;
    /**
     * Collects every subscription made by both requests, added in onSubscribe.
     */
    private CompositeDisposable disposable;

    public GetCategoryPresenter(RetrofitApiInterface retrofitApiInterface, GetCategoryView getCategoryView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.getCategoryView = getCategoryView;
        this.unauthorizedView = unauthorizedView;
        this.sharedPreference = new ClsSharedPreference(context);
        this.disposable = new CompositeDisposable();
    }

    public void Get_Category(int per_page, int page) {
        getCategoryView.showWait();
        // The token goes before the user id here, the reverse of the logout call.
        retrofitApiInterface.get_support_categories(sharedPreference.get_api_token(), sharedPreference.get_uuid(), per_page, page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        getCategoryView.removeWait();
                        // Only exactly 200 is a success, so 201 or 204 also land in
                        // onServerFailure. For codes outside 200–299 Retrofit leaves body() null,
                        // so onServerFailure then gets null.
                        if (response.code() == 200) {
                            getCategoryView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            getCategoryView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure ends here; the view gets only the exception
                        // message, which may be null.
                        getCategoryView.removeWait();
                        getCategoryView.onFailure(e.getMessage());
                    }

                    // Nothing to do here, since the single response was already handled in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the ids passed in rather than the stored session, so the caller decides which session
     * is ended; type and the version code are sent as given.
     */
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
                        // A failure clears the logout wait state too, so the view is never left
                        // waiting.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
