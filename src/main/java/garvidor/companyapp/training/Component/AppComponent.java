package garvidor.companyapp.training.Component;

import android.content.Context;

import javax.inject.Provider;

import garvidor.companyapp.training.Base_Partion.Crypto.Act_Crypto;
import garvidor.companyapp.training.Base_Partion.Crypto.Act_Crypto_MembersInjector;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.PushNotification.MyFirebaseMessagingService;
import garvidor.companyapp.training.PushNotification.MyFirebaseMessagingService_MembersInjector;

/**
 * The component that Global.getGitHubComponent() returns: each inject_* method runs the screen's
 * members injector with the server interface for the address the settings hold at that moment.
 */
public class AppComponent {

    private final Context context;

    public AppComponent(Context context) {
        this.context = context;
    }

    private Provider<RetrofitApiInterface> retrofitApiInterface() {
        return () -> ApiClient.getClient(new ClsSharedPreference(context).getApiUrl()).create(RetrofitApiInterface.class);
    }

    public void inject_crypto(Act_Crypto activity) {
        Act_Crypto_MembersInjector.create(retrofitApiInterface()).injectMembers(activity);
    }

    // push
    public void inject_push_service(MyFirebaseMessagingService service) {
        MyFirebaseMessagingService_MembersInjector.create(retrofitApiInterface()).injectMembers(service);
    }
}
