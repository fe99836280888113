/*
 * Holds the application context and, for each supported screen or service, hands a provider of the
 * server interface to that class's members injector, which fills the instance. This class caches
 * nothing: every inject call makes a new provider, and every get() on it reads the stored address
 * and builds the interface anew, so setApiUrl affects whatever is fetched afterwards. A screen has
 * what it is given only after its inject method has run.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;

import javax.inject.Provider;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Frg_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Frg_List_All_Channel_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Crypto.Act_Crypto;
import garvidor.companyapp.training.Base_Partion.Crypto.Act_Crypto_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Frg_Home_MembersInjector;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Frg_Training_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Frg_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Frg_Support_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category.Frg_SupportCategory;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category.Frg_SupportCategory_MembersInjector;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.PushNotification.MyFirebaseMessagingService;
import garvidor.companyapp.training.PushNotification.MyFirebaseMessagingService_MembersInjector;

/**
 * The component that Global.getGitHubComponent() returns: each inject_* method runs the screen's
 * members injector with the server interface for the address the settings hold at that moment.
 */
public class AppComponent {

    /**
     * Global passes itself here, so this is the application context and lives as long as the
     * process.
     */
    private final Context context;

    public AppComponent(Context context) {
        this.context = context;
    }

    private Provider<RetrofitApiInterface> retrofitApiInterface() {
        // The address is read on each get(), not when the provider is made; when none is stored,
        // getApiUrl gives the build's default.
        return () -> ApiClient.getClient(new ClsSharedPreference(context).getApiUrl()).create(RetrofitApiInterface.class);
    }

    public void inject_crypto(Act_Crypto activity) {
        // Every inject method has this shape: the injector class must match the argument type, and
        // a new screen needs a method of its own here.
        Act_Crypto_MembersInjector.create(retrofitApiInterface()).injectMembers(activity);
    }

    // channel
    public void inject_allchannel_list(Frg_List_All_Channel fragment) {
        Frg_List_All_Channel_MembersInjector.create(retrofitApiInterface()).injectMembers(fragment);
    }

    public void inject_channel_single(Act_ChannelSingle activity) {
        Act_ChannelSingle_MembersInjector.create(retrofitApiInterface()).injectMembers(activity);
    }

    public void inject_channel_comment(Act_ChannelComment activity) {
        Act_ChannelComment_MembersInjector.create(retrofitApiInterface()).injectMembers(activity);
    }

    // main
    public void inject_first_page(Frg_Home fragment) {
        Frg_Home_MembersInjector.create(retrofitApiInterface()).injectMembers(fragment);
    }

    // FAQ and trainings
    public void inject_faq(Act_FAQ activity) {
        Act_FAQ_MembersInjector.create(retrofitApiInterface()).injectMembers(activity);
    }

    public void inject_training(Frg_Training fragment) {
        // The training page's interface, like every other here, uses the address stored when get()
        // runs, not a fixed one.
        Frg_Training_MembersInjector.create(retrofitApiInterface()).injectMembers(fragment);
    }

    // support
    public void inject_support(Frg_Support fragment) {
        Frg_Support_MembersInjector.create(retrofitApiInterface()).injectMembers(fragment);
    }

    public void inject_support_category(Frg_SupportCategory fragment) {
        Frg_SupportCategory_MembersInjector.create(retrofitApiInterface()).injectMembers(fragment);
    }

    public void inject_send_support_message(Act_SendSupportMessage activity) {
        Act_SendSupportMessage_MembersInjector.create(retrofitApiInterface()).injectMembers(activity);
    }

    // push
    public void inject_push_service(MyFirebaseMessagingService service) {
        // A service is injected the same way as a screen; the Context held here, not the service,
        // is used to read the address.
        MyFirebaseMessagingService_MembersInjector.create(retrofitApiInterface()).injectMembers(service);
    }
}
