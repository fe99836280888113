/*
 * Runs the payment dialog's network calls: applying a discount code, submitting an online or
 * wallet payment, and logging out. Each method shows a wait state and subscribes to a request that
 * returns a Retrofit Response. On the main thread it then removes the wait state and routes the
 * HTTP status code to a success, server-failure or transport-failure callback on the dialog view
 * or the unauthorized view. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes to cancel all requests still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_PaymentOnlinePresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private Dialog_PaymentView dialog_paymentView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds the Disposable of every request this presenter starts, so that onDestroy can cancel
     * them together; it is created once, in the constructor.
     */
    private CompositeDisposable disposable;

    public Dialog_PaymentOnlinePresenter(RetrofitApiInterface retrofitApiInterface, Dialog_PaymentView dialog_paymentView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.dialog_paymentView = dialog_paymentView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    /**
     * Logout treats only 201 as success; every other code goes
     * to onServerFailure_logout with a body that may be null for error responses.
     */
    public void Logout(String gsonstr, String timezone, String lang, String pkgname, int userType) {
        unauthorizedView.showWait_logout();
        // subscribeOn applies wherever it sits in the chain, so the request runs on the io
        // scheduler even though it follows observeOn; observeOn moves onNext and onError to the
        // main thread, where the view callbacks touch the UI.
        retrofitApiInterface.logout(gsonstr, timezone, lang,pkgname, userType,30)
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here, before any result arrives, lets
                        // onDestroy cancel a request that is still running.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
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
                        // onError covers failures that produce no HTTP response at all; getMessage
                        // may return null, and the view receives it unchanged.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // A disposed CompositeDisposable disposes anything added to it later, so a request started
        // after this call is cancelled at onSubscribe and none of its callbacks reach the views.
        disposable.dispose();
    }

    /**
     * A 200 hands the parsed body to submit_payment_OkOff, and a 401 ends the session through
     * SetLogOut instead of reporting an error. Any other code calls onServerFailure_OkOff with a
     * body that may be null, since Retrofit parses only successful bodies.
     */
    public void show_OkOff(String token, String user_id, String couponCode, String productType, String courseId, String val, String gddata, int appId) {
        dialog_paymentView.showWait_OkOff();
        retrofitApiInterface.applyDiscountCode(token, user_id, couponCode, productType,courseId,val,gddata,appId,30)
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_applyDiscountCode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_applyDiscountCode> response) {
                        dialog_paymentView.removeWait_OkOff();
                        if (response.code() == 200) {
                            dialog_paymentView.submit_payment_OkOff(response.body());
                        }else if (response.code()==401){
                            // removeWait_OkOff already ran above, so a 401 leaves the dialog idle
                            // while the unauthorized view handles the logout.
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_OkOff(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_OkOff();
                        dialog_paymentView.onFailure_OkOff(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * kindPay must not be null, because equals is called on it after showWait_payment. The value
     * "webinar" selects submitPaymentWebinar, which also sends payerName, mobile and address. Any
     * other value uses submit_payment_online, which sends simple and ignores the payer fields.
     */
    public void submit_payment_online(String kindPay, String variousProducts, String user_id, String lang, String courseId, String simple, int wallet, String bankCode, String payerName, String mobile, String address, String timeStamp, int appId) {
        dialog_paymentView.showWait_payment();
        // This is the default request; only the Observable left in obs after the kindPay check is
        // subscribed.
        Observable<Response<Ser_Submit_Payment>> obs = retrofitApiInterface.submit_payment_online(variousProducts, user_id, lang, courseId, simple, wallet, bankCode, timeStamp, "", appId, 30);

        if (kindPay.equals("webinar")) {
            obs = retrofitApiInterface.submitPaymentWebinar(variousProducts, user_id, lang, courseId, wallet, bankCode, payerName, mobile, address, timeStamp, "", appId, 30);
        }
        obs.observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        dialog_paymentView.removeWait_payment();
                        // 200 and 201 are both successes but reach different callbacks,
                        // submit_payment and submit_payment_code, so the view can tell the two
                        // outcomes apart.
                        if (response.code() == 200) {
                            dialog_paymentView.submit_payment(response.body());
                        } else if (response.code() == 201) {
                            dialog_paymentView.submit_payment_code(response.body());
                        } else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_payment(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_payment();
                        dialog_paymentView.onFailure_payment(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * The endpoint is chosen as in submit_payment_online: "webinar" selects
     * submit_payment_walletWebinar with the payer fields. Other values use
     * submit_payment_walletDialog, which sends timezone and ignores payerName, mobile and address.
     */
    public void submit_payment_wallet(String kindPay, String user_id, String gsonstr, String timezone, String courseId, String payerName, String mobile, String address, String simple,int appId) {
        dialog_paymentView.showWait_wallet();
        Observable<Response<Ser_Submit_Payment>> obs = retrofitApiInterface.submit_payment_walletDialog(user_id, gsonstr, courseId,timezone,simple,appId,30);
        if (kindPay.equals("webinar")) {
            obs = retrofitApiInterface.submit_payment_walletWebinar(user_id, gsonstr, courseId, payerName,mobile,address,simple,appId,30);
        }
        obs.observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> response) {
                        dialog_paymentView.removeWait_wallet();
                        // Unlike the online payment, 200 and 201 both go to the same callback,
                        // show_price_wallet.
                        if (response.code() == 200 || response.code() == 201) {
                            dialog_paymentView.show_price_wallet(response.body());
                        }else if (response.code()==401){
                            unauthorizedView.SetLogOut();
                        } else {
                            dialog_paymentView.onServerFailure_wallet(response.body());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        dialog_paymentView.removeWait_wallet();
                        dialog_paymentView.onFailure_wallet(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
