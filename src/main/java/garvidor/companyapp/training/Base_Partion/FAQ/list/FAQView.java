/*
 * Callbacks FAQPresenter makes to the list screen for the wait state, received pages and both
 * kinds of failure.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.list;

import garvidor.companyapp.training.Base_Partion.FAQ.model.Ser_FAQ;

public interface FAQView {
    void showWait();

    void removeWait();

    void Response(Ser_FAQ response);

    void onServerFailure(Ser_FAQ faq);

    void onFailure(String appErrorMessage);
}
