package garvidor.companyapp.training.Srtuctures;

/**
 * The screen side of a presenter's request whose answer is a T.
 */
public interface TView<T> {

    void Response(T response);

    void showWait();

    void removeWait();

    void onFailure(String message);

    void onServerFailure(T response);
}
