/*
 * Callbacks for three flows: OkOff for the discount check, payment for online payment and wallet
 * for wallet payment. Each flow has a wait pair, a success callback, a server-failure callback
 * that takes the parsed body and a failure callback that takes a message. The payment flow has a
 * second success callback, submit_payment_code.
 */
package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;

public interface Dialog_PaymentView {
    void showWait_OkOff();

    void removeWait_OkOff();

    void submit_payment_OkOff(Ser_applyDiscountCode response);

    void onServerFailure_OkOff(Ser_applyDiscountCode response);

    void onFailure_OkOff(String appErrorMessage);

    void showWait_payment();

    void removeWait_payment();

    void submit_payment(Ser_Submit_Payment response);

    void submit_payment_code(Ser_Submit_Payment response);

    void onServerFailure_payment(Ser_Submit_Payment response);

    void onFailure_payment(String appErrorMessage);

    void showWait_wallet();

    void removeWait_wallet();

    void show_price_wallet(Ser_Submit_Payment response);

    void onServerFailure_wallet(Ser_Submit_Payment response);

    void onFailure_wallet(String appErrorMessage);
}
