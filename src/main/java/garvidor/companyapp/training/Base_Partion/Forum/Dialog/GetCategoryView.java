package garvidor.companyapp.training.Base_Partion.Forum.Dialog;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

/**
 * Callbacks from GetCategoryPresenter, all on the main thread.
 */
public interface GetCategoryView {
    void showWait();

    void removeWait();

    void Response(Ser_Category response);

    void onServerFailure(Ser_Category response);

    void onFailure(String message);
}
