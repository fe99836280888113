package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;

/**
 * Opens the screen of a deep link that reached the main screen (type_link/value_link): a
 * training, course or category by its uuid, or the inbox; a guest gets the login dialog for the
 * inbox. Other types open nothing.
 */
public class LinkIntentProvider {
    private final Context context;

    public LinkIntentProvider(Context context, ClsSharedPreference sharedPreference) {
        this.context = context;
    }

    public void link_intent(String type_link, String value_link, boolean isLoggedIn) {
        Class<?> target;
        switch (String.valueOf(type_link)) {
            case "training":
                target = Act_Training_Single.class;
                break;
            case "course":
                target = Act_Course_Single_New.class;
                break;
            case "category":
                target = Act_Category_Single.class;
                break;
            case "message":
                if (!isLoggedIn) {
                    Global.showdialogin(context);
                    return;
                }
                target = Act_Message.class;
                break;
            default:
                return;
        }
        context.startActivity(new Intent(context, target).putExtra("product_uuid", value_link));
    }
}
