package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

/**
 * Opens the screen of a deep link that reached the main screen (type_link/value_link): the inbox
 * (a guest gets the login dialog), or a training, course, category or web link as a banner does.
 */
public class LinkIntentProvider {
    private final Context context;

    public LinkIntentProvider(Context context, ClsSharedPreference sharedPreference) {
        this.context = context;
    }

    public void link_intent(String type_link, String value_link, boolean isLoggedIn) {
        if (!"message".equals(type_link))
            Global.IntentMain(context, null, type_link, value_link, value_link, null);
        else if (isLoggedIn)
            context.startActivity(new Intent(context, Act_Message.class));
        else
            Global.showdialogin(context);
    }
}
