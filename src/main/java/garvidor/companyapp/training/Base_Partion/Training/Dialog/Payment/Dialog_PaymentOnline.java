/*
 * Forwards three button actions to Dialog_PaymentOnlinePresenter and renders the presenter's
 * callbacks. The discount check, online payment and wallet payment all toggle the same progress
 * bar and write their answer's message into tv_message. A discount the server accepts replaces the
 * shown price and is remembered, and both payment calls send it. Network errors and server
 * failures go to ServerErrorHelper. SetLogOut asks the server to log out, closes the dialog and
 * restarts the app.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;
import ui.common.ServerErrorHelper;

/**
 * Payment of one course: apply a discount code, pay online or pay from the wallet; the server's
 * answer is shown in the dialog.
 */
public class Dialog_PaymentOnline extends Dialog implements Dialog_PaymentView, UnauthorizedView, DefaultStaticMethodsView {
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_price)
    public TextView tv_price;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.tv_message)
    public TextView tv_message;
    @BindView(R.id.pb_wait)
    public ProgressBar pb_wait;

    /**
     * The context passed in, used by the error helpers and for the device id; SetLogOut casts it
     * to Activity, so the dialog has to be opened with an activity context.
     */
    private Context contInst;
    private Obj_Data course;
    private ClsSharedPreference sharedPreference;
    private Dialog_PaymentOnlinePresenter presenter;
    /**
     * Stays empty until the server accepts a code; payOnline and payWallet send whatever is held
     * here, so a rejected code is never sent.
     */
    private String discountCode = "";

    public Dialog_PaymentOnline(Context context, RetrofitApiInterface retrofitApiInterface, Obj_Data course) {
        super(context);
        contInst = context;
        this.course = course;
        sharedPreference = new ClsSharedPreference(context);
        presenter = new Dialog_PaymentOnlinePresenter(retrofitApiInterface, this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        // Binding after setContentView fills the @BindView fields from the inflated dialog layout
        // and wires the three click handlers.
        ButterKnife.bind(this);
        tv_title.setText(course.getTitle());
        showPrice(course.getPrice());
    }

    private void showPrice(String price) {
        // Number_Formater_Aln formats the amount and a fixed suffix is appended; the discounted
        // price from the server goes through the same path.
        tv_price.setText(new Number_Formater_Aln().GetMoneyFormat(price) + " تومان");
    }

    @OnClick(R.id.tv_apply_code)
    public void applyCode() {
        // Asks the presenter to check the typed code against this course at its full price; the
        // two trailing arguments are fixed at empty and zero.
        presenter.show_OkOff(sharedPreference.get_api_token(), sharedPreference.get_uuid(), et_code.getText().toString(), "course", course.getUuid(), course.getPrice(), "", 0);
    }

    @OnClick(R.id.tv_pay_online)
    public void payOnline() {
        // Sends "fa" and the current time in milliseconds along with the course uuid and any
        // accepted code; the other string and number arguments are fixed at empty or zero.
        presenter.submit_payment_online("course", "", sharedPreference.get_uuid(), "fa", course.getUuid(), discountCode, 0, "", "", "", "", String.valueOf(System.currentTimeMillis()), 0);
    }

    @OnClick(R.id.tv_pay_wallet)
    public void payWallet() {
        presenter.submit_payment_wallet("course", sharedPreference.get_uuid(), "", "", course.getUuid(), "", "", "", discountCode, 0);
    }

    private void showWait(boolean wait) {
        // All three flows share this one progress bar, so an answer in one flow hides it even
        // while another flow is still waiting.
        pb_wait.setVisibility(wait ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWait_OkOff() {
        showWait(true);
    }

    @Override
    public void removeWait_OkOff() {
        showWait(false);
    }

    @Override
    public void submit_payment_OkOff(Ser_applyDiscountCode response) {
        // Reads the code from the field when the answer arrives and keeps it for the payment
        // calls; the shown price becomes the server's price.
        discountCode = et_code.getText().toString();
        showPrice(response.getPrice());
        tv_message.setText(response.getMessage());
    }

    @Override
    public void onServerFailure_OkOff(Ser_applyDiscountCode response) {
        // A rejected code leaves discountCode and the shown price unchanged and only shows the
        // fixed invalid-code text.
        tv_message.setText(R.string.discount_invalid);
    }

    @Override
    public void onFailure_OkOff(String appErrorMessage) {
        ServerErrorHelper.showServerError(this, contInst);
    }

    @Override
    public void showWait_payment() {
        showWait(true);
    }

    @Override
    public void removeWait_payment() {
        showWait(false);
    }

    @Override
    public void submit_payment(Ser_Submit_Payment response) {
        tv_message.setText(response.getMessage());
    }

    @Override
    public void submit_payment_code(Ser_Submit_Payment response) {
        tv_message.setText(response.getMessage());
    }

    @Override
    public void onServerFailure_payment(Ser_Submit_Payment response) {
        ServerErrorHelper.showServerFailure(this, contInst);
    }

    @Override
    public void onFailure_payment(String appErrorMessage) {
        ServerErrorHelper.showServerError(this, contInst);
    }

    @Override
    public void showWait_wallet() {
        showWait(true);
    }

    @Override
    public void removeWait_wallet() {
        showWait(false);
    }

    @Override
    public void show_price_wallet(Ser_Submit_Payment response) {
        tv_message.setText(response.getMessage());
    }

    @Override
    public void onServerFailure_wallet(Ser_Submit_Payment response) {
        ServerErrorHelper.showServerFailure(this, contInst);
    }

    @Override
    public void onFailure_wallet(String appErrorMessage) {
        ServerErrorHelper.showServerError(this, contInst);
    }

    @Override
    public void SetLogOut() {
        // Logout is sent before dismiss and the restart, and its callbacks below do nothing, so
        // its answer is never waited for.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
        dismiss();
        ServerErrorHelper.logoutAndRestart(this, (Activity) contInst);
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_status_change) {
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
    }
}
