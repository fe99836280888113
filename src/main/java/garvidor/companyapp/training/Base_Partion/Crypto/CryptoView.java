/*
 * Callbacks that CryptoPresenter.Get_List makes on the main thread: showWait before the request,
 * removeWait once an outcome arrives, and then one of Response, onServerFailure or onFailure.
 */
package garvidor.companyapp.training.Base_Partion.Crypto;

import garvidor.companyapp.training.Base_Partion.Crypto.Model.SerCrypto;

public interface CryptoView {
    void showWait();

    void removeWait();

    void onFailure(String message);
    void Response(SerCrypto body);

    void onServerFailure(SerCrypto body);
}
