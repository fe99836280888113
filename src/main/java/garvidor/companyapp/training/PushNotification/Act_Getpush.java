/*
 * Dispatches a tapped push: it reads the action type and link from its launch extras, then opens
 * an external view, jumps to an in-app screen through Global, or hands both values to the splash
 * screen, and finishes itself afterwards. The messaging service builds the extras for its
 * dictionary and quiz types with the marker that onCreate checks.
 */
package garvidor.companyapp.training.PushNotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Act_Getpush extends AppCompatActivity {
    private ClsSharedPreference sharedPreference;

    private Context contInst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);

        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // Only pushes whose "app_name" extra is "sampleacademy" are handled; a missing or
            // other value, or no extras at all, just close the activity.
            if ("sampleacademy".equals(bundle.getString("app_name"))) {
                show_push(bundle.getString("action_type"), bundle.getString("link"));
                return;
            }
        }
        finish();
    }

    /**
     * action_value is the push's link: a username for telegram and instagram, an address for
     * linksite, and a numeric id for quizSingle.
     */
    private void show_push(String action_type, String action_value) {

        Intent intent = null;

        // A push without an action type goes to the splash screen like an unknown type.
        switch (action_type != null ? action_type : "") {

            case "telegram":
                String url = "http://telegram.me/" + action_value;
                Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                telegramIntent.setData(Uri.parse(url));
                telegramIntent.setPackage("org.telegram.messenger");
                try {
                    startActivity(telegramIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }

                break;

            case "linksite":

                if (!action_value.contains("http://") && !action_value.contains("https://")) action_value = "http://" + action_value;

                URL siteUrl = null;
                try {
                    siteUrl = new URL(action_value);
                } catch (MalformedURLException e) {
                }

                // If the URL is malformed, siteUrl stays null and this line throws instead of
                // opening anything.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl.toString())));

                break;

            case "openapp":

                intent = new Intent(contInst, Splash.class);

                break;

            case "instagram":
                // Without the app installed, the fallback opens the plain profile address in any
                // viewer that handles it.
                Uri uri = Uri.parse("http://instagram.com/_u/" + action_value);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                likeIng.setPackage("com.instagram.android");
                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + action_value));
                }
                break;
            case "dictionary":
                Global.goToDictionary(contInst);
                break;
            case "quizSingle":

                // link must be a decimal integer here, since Integer.parseInt throws otherwise.
                Global.goToQuizSingle(contInst, Integer.parseInt(action_value));
                break;
            case "quizList":

                Global.goToQuizList(contInst);
                break;
            // Opens nothing; the shared finish below just closes the activity.
            case "close":
                break;
            default:



                // Unknown types reach Splash with the raw values as value_link and type_link, so
                // the splash screen decides what to open. This branch finishes and returns on its
                // own to skip the shared tail.
                intent = new Intent(contInst, Splash.class);
                intent.putExtra("value_link", action_value);
                intent.putExtra("type_link", action_type);
                startActivity(intent);
                finish();
                return;

        }

        // cases that already opened their target leave intent null
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }

}
