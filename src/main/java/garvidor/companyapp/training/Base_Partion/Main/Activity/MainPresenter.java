/*
 * Runs the home screen's network requests. A section loader marks its section as waiting, starts a
 * Retrofit call subscribed on an IO thread and observed on the main thread, then clears the wait
 * and routes by status. A 200 goes to the section's result callback; 401 and 409 go to the shared
 * blockUser and blockDevice; any other status goes to the section's server-failure callback; a
 * stream error goes to its failure callback with the message. Logout reports to UnauthorizedView,
 * and the push-token call reports to no view. Every subscription sits in one CompositeDisposable,
 * which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.util.Log;

import java.net.HttpURLConnection;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MainPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Only Logout uses this, for its wait, result and failure callbacks; no loader calls it.
     */
    private UnauthorizedView unauthorizedView;
    /**
     * Receives every loader's callbacks. blockUser and blockDevice are shared by all loaders, so
     * when several load together each one that sees a 401 or 409 calls them again.
     */
    private MainView mainView;
    /**
     * Holds every subscription this presenter makes: loaders, push token and logout alike. One
     * dispose call can then end them all.
     */
    private CompositeDisposable disposable;

    /**
     * The CompositeDisposable is created here and nowhere else, so its lifetime is this
     * presenter's lifetime.
     */
    public MainPresenter(RetrofitApiInterface retrofitApiInterface,
                         UnauthorizedView unauthorizedView,MainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        this.mainView = mainView;
        this.disposable=new CompositeDisposable();
    }

    /**
     * Loads the slider section from offset 0, with the app's version code, passing
     * language before token as the interface expects.
     */
    public void getSliders(String token, String language_code) {
        // Shown before the call is built. Both onNext and onError remove it, so any delivered
        // outcome clears the slider indicator.
        mainView.showWait_slider();
        try {
            // observeOn makes every Observer callback below run on the Android main thread, where
            // view methods can be called. subscribeOn takes effect at subscription wherever it
            // sits in the chain, so subscribing happens on an IO thread.
            retrofitApiInterface.Get_Slider(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the Disposable here lets onDestroy cancel this request,
                            // so a late reply cannot call into a view that has been torn down.
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Sliders> response) {
                            // Cleared before the status is checked, so the indicator goes away on
                            // every branch, blockUser and blockDevice included.
                            mainView.removeWait_slider();
                            // The call emits Response objects, so every HTTP status arrives here
                            // instead of in onError. Retrofit fills body() only for 2xx statuses.
                            // A 201 therefore reaches onServerFailure_slider with a parsed body,
                            // while a 404 or 500 reaches it with null.
                            if (response.code() == 200)
                                mainView.Responce_slider(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_slider(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            // Only failures that leave no usable Response end here, such as a lost
                            // connection or a body that cannot be parsed. getMessage() can be null
                            // and is passed on as is.
                            mainView.removeWait_slider();
                            mainView.onFailure_slider(e.getMessage());
                        }

                        // Retrofit emits one Response and then completes, and all handling happens
                        // in onNext, so completion needs no work.
                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            // Only a NumberFormatException thrown synchronously while the call is built or
            // subscribed reaches this catch. It is logged with an empty message, no view callback
            // runs, and the wait state shown above is not cleared.
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the special-offer section with the same status routing as getSliders. The body is
     * parsed as Ser_Sliders, the model also used by sliders, ads and banners, so a change to that
     * class affects all four sections.
     */
    public void getSpecialOffer(String token, String language_code) {
        mainView.showWait_special_offer();
        try {
            retrofitApiInterface.Get_Special_Offer(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Sliders> response) {
                            // Uses its own wait pair, so clearing it leaves the slider or any
                            // other section's indicator untouched.
                            mainView.removeWait_special_offer();
                            if (response.code() == 200)
                                mainView.Responce_special_offer(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_special_offer(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_special_offer();
                            mainView.onFailure_special_offer(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Teachers section from offset 0, with the shared 401 and 409 handling.
     */
    public void getTeachers(String token, String language_code) {
        mainView.showWait_teacher();
        try {
            retrofitApiInterface.Get_Teachers(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Teacher>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Teacher> response) {
                            // Each section has a separate show/remove pair. Loaders started
                            // together therefore clear only their own indicator, whichever reply
                            // comes back first.
                            mainView.removeWait_teacher();
                            // A 401 or 409 skips onServerFailure_teacher, so the teacher section
                            // gets no failure callback for those two codes; the shared handlers
                            // deal with them.
                            if (response.code() == 200)
                                mainView.Responce_teacher(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_teacher(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_teacher();
                            mainView.onFailure_teacher(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Categories section, same flow as getTeachers.
     */
    public void getCategories(String token, String language_code) {
        mainView.showWait_category();
        try {
            // The body is parsed with Ser_Category from the Forum model package rather than a Main
            // model, so changes to that class reach this section too.
            retrofitApiInterface.Get_Categories(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Category>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Category> response) {
                            mainView.removeWait_category();
                            if (response.code() == 200)
                                mainView.Responce_category(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_category(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_category();
                            mainView.onFailure_category(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Trainings section from offset 0.
     */
    public void getTrains(String token, String language_code) {
        mainView.showWait_training();
        try {
            // BuildConfig.VERSION_CODE is fixed when the app is built, so every loader sends the
            // installed build's code along with the token and language code.
            retrofitApiInterface.Get_Trains(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Trainings> response) {
                            // On 200 with an empty body, Retrofit yields a null body(), and
                            // Responce_training receives that null.
                            mainView.removeWait_training();
                            if (response.code() == 200)
                                mainView.Responce_training(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_training(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_training();
                            mainView.onFailure_training(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the shop-product section and routes it to the shop_product callbacks. Only the
     * endpoint and callback names differ from getTrains.
     */
    public void getShopProducts(String token, String language_code) {
        mainView.showWait_shop_product();
        try {
            // Shop products parse into Ser_Trainings, the same model as trainings, so a field
            // added there appears in both sections.
            retrofitApiInterface.Get_ShopProducts(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Trainings> response) {
                            mainView.removeWait_shop_product();
                            if (response.code() == 200)
                                mainView.Responce_shop_product(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_shop_product(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_shop_product();
                            mainView.onFailure_shop_product(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the ad section. Its routing matches the other loaders, so a 409 here goes to
     * blockDevice, not to onServerFailure_ad.
     */
    public void getAd(String token, String language_code) {
        mainView.showWait_ad();
        try {
            retrofitApiInterface.Get_Ad(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Sliders> response) {
                            mainView.removeWait_ad();
                            if (response.code() == 200)
                                mainView.Responce_ad(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_ad(response.body());
                        }

                        // Converter exceptions land here as well, so a 200 reply whose body cannot
                        // be parsed reaches onFailure_ad, not Responce_ad.
                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_ad();
                            mainView.onFailure_ad(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Apart from the endpoint and the _banner callbacks, this is the same as getAd. Each loader
     * keeps its own copy of the status routing, so a change to that routing has to be repeated in
     * every loader.
     */
    public void getBanner(String token, String language_code) {
        mainView.showWait_banner();
        try {
            retrofitApiInterface.Get_Banner(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Sliders>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Sliders> response) {
                            mainView.removeWait_banner();
                            if (response.code() == 200)
                                mainView.Responce_banner(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_banner(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_banner();
                            mainView.onFailure_banner(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the main home payload from the session and device details given. It reports through
     * the unsuffixed showWait, removeWait, Responce, onServerFailure and onFailure, which are
     * separate from every section's callbacks.
     */
    public void getDataHome(String userId, String token, String deviceId, String deviceModel,
                            int appVersion, String osVersion, String lastUpdate,
                            String pushToken, int versionCode,
                            final String mac) {
        // This wait pair is independent of the section pairs, so the home payload and the sections
        // can load at the same time without clearing each other's indicator.
        mainView.showWait();
        try {
            // The version name sent is always the build's, whatever the appVersion parameter holds.
            retrofitApiInterface.getDataHome(userId, token, deviceId, deviceModel, appVersion, osVersion,
                    lastUpdate, pushToken, versionCode, mac, BuildConfig.VERSION_NAME)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_First_Page>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_First_Page> response) {
                            mainView.removeWait();
                            // A 401 or 409 here leaves through blockUser or blockDevice before any
                            // home data reaches Responce.
                            if (response.code() == 200)
                                mainView.Responce(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait();
                            mainView.onFailure(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Stories section from offset 0.
     */
    public void getStories(String token, String language_code) {
        // Loads the stories section; it follows the same show, request, clear and route steps as
        // the other loaders.
        mainView.showWait_Stories();
        try {
            retrofitApiInterface.Get_Stories(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Stories>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Stories> response) {
                            mainView.removeWait_Stories();
                            if (response.code() == 200)
                                mainView.Responce_Stories(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_Stories(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_Stories();
                            mainView.onFailure_Stories(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Blogs section from offset 0.
     */
    public void getBlogs(String token, String language_code) {
        mainView.showWait_blog();
        try {
            retrofitApiInterface.Get_Blogs(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Blogs>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Blogs> response) {
                            // Cleared on every reply, whether Responce_blog, the shared block
                            // handlers or onServerFailure_blog follows.
                            mainView.removeWait_blog();
                            if (response.code() == 200)
                                mainView.Responce_blog(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_blog(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_blog();
                            mainView.onFailure_blog(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Loads the hashtag section. The call is Get_HashTags, the body is parsed as Ser_Carets, and
     * results go to the _tag callbacks, so one section goes by three names.
     */
    public void getHashtags(String token, String language_code) {
        mainView.showWait_tag();
        try {
            retrofitApiInterface.Get_HashTags(language_code, token, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Carets>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Carets> response) {
                            mainView.removeWait_tag();
                            if (response.code() == 200)
                                mainView.Responce_tag(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_tag(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_tag();
                            mainView.onFailure_tag(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Takes no token or language code. The request carries only fixed arguments and the build's
     * version code, so it is the same for every caller.
     */
    public void getFreeFiles() {
        mainView.showWait_free_files();
        try {
            // Both leading arguments are literals here; nothing passed to this method can change
            // them.
            retrofitApiInterface.Get_Free_Files(1, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_Trainings_Free>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Trainings_Free> response) {
                            mainView.removeWait_free_files();
                            if (response.code() == 200)
                                mainView.Responce_free_files(response.body());
                            else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                                mainView.blockUser();
                            else if (response.code()==409)
                                mainView.blockDevice();
                            else
                                mainView.onServerFailure_free_files(response.body());
                        }

                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            mainView.removeWait_free_files();
                            mainView.onFailure_free_files(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    /**
     * Sends the push token as a call whose outcome no view hears. No wait state is shown, and
     * neither view learns whether the server took the token.
     */
    public void Send_PushToken(String token, String uuid, String pushToken,
                               String deviceId,
                               final String mac, int type) {
        // There is no try/catch here. Unlike in the loaders, an exception thrown while the call is
        // built reaches the caller.
        retrofitApiInterface.Send_PushToken(token, uuid, pushToken, deviceId, mac,
                type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    // Every status is ignored, so a 401 or 409 here calls neither blockUser nor
                    // blockDevice.
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<Ser_User_Update> response) {

                    }

                    // A network failure ends here and is dropped. Because onError is implemented,
                    // RxJava treats the error as handled.
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server to end the session for this user and device and reports to unauthorizedView.
     * There is no 409 branch, so a 409 goes to onServerFailure_logout.
     */
    public void Logout(String user_id, String token, String device_id, String mac, int type) {
        // The logout wait is shown on unauthorizedView, so mainView's section indicators are
        // unaffected.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(user_id,token, device_id, mac, type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<Ser_Status_Change> response) {
                        // Cleared before the status is checked, so the indicator goes away whether
                        // logout succeeds or is refused.
                        unauthorizedView.removeWait_logout();
                        // Logout treats 201 as success, unlike the 200 used by the loads; a 401
                        // (the session is gone already) ends like any other failure, which logs
                        // the user out locally instead of asking the server again.
                        if (response.code()==201)
                            unauthorizedView.Responce_logout(response.body());
                        else if (response.code()== HttpURLConnection.HTTP_UNAUTHORIZED)
                            unauthorizedView.onServerFailure_logout(response.body());
                        else
                            unauthorizedView.onServerFailure_logout(response.body());
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Transport failures use onFailure_logout, separate from
                        // onServerFailure_logout. The view thus gets a lost connection and a
                        // refused logout through different callbacks.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Disposes every subscription made so far, so those calls no longer reach either view. A
     * disposed CompositeDisposable disposes anything added later, so loads started after this end
     * as soon as they subscribe and any wait they showed is never cleared.
     */
    public void onDestroy() {
        disposable.dispose();
    }

}
