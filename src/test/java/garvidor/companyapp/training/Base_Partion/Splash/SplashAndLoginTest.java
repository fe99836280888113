/*
 * Tests of the app's start path. Splash fetches and stores the configs, shows a retry panel while
 * the server is down, and forwards the deep-link extras to the main screen. Login refuses an empty
 * number on the field itself. A successful login stores the session and restarts the app through
 * Splash, and the test follows that chain to check the signed-in drawer rows.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class SplashAndLoginTest extends AppTest {

    @Test
    public void splashStoresTheConfigsAndOpensTheMainScreenWithTheLinkExtras() {
        // These link extras must reach Act_Main unchanged once Splash has loaded the configs.
        Intent start = new Intent(context, Splash.class).putExtra("type_link", "channel").putExtra("value_link", "c-1");
        Splash splash = Robolectric.buildActivity(Splash.class, start).setup().get();
        ClsSharedPreference prefs = new ClsSharedPreference(context);
        // Splash finishes only after the configs arrive, so this waits for the whole config
        // request.
        waitFor(splash::isFinishing);
        assertFalse(Splash.GetConfigs(context).isEmpty());
        // The file_url in the stored configs must equal the server's file base URL.
        assertEquals(server.fileUrl(""), prefs.getSortConfigs().getSettings().getGeneral().getFile_url());
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(Act_Main.class.getName(), main.getComponent().getClassName());
        assertEquals("channel", main.getStringExtra("type_link"));
        assertEquals("c-1", main.getStringExtra("value_link"));
    }

    @Test
    public void splashOffersARetryWhenTheServerCantBeReached() throws Exception {
        // With the server stopped, the config request fails and the retry panel must appear. The
        // server is started again before retrying.
        server.stop();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE);

        server.start();
        splash.findViewById(R.id.tvRetry).performClick();
        // The retry has succeeded once configs are stored, and the panel must then be hidden.
        waitFor(() -> !Splash.GetConfigs(context).isEmpty());
        assertEquals(View.GONE, splash.findViewById(R.id.rlRetry).getVisibility());
    }

    @Test
    public void signInStoresTheSessionAndAnEmptyNumberIsRefusedOnTheField() {
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        EditText mobile = login.findViewById(R.id.etMobile);
        // Clicking with the field empty sets an error on the field; the login below is the first
        // one that can sign in.
        login.findViewById(R.id.btnLogin).performClick();
        assertNotNull(mobile.getError());

        mobile.setText("09120000001");
        login.findViewById(R.id.btnLogin).performClick();
        ClsSharedPreference prefs = new ClsSharedPreference(context);
        waitFor(prefs::isLoggedIn);
        assertEquals("user-1", prefs.get_uuid());
        assertEquals("علی", prefs.getName());
        assertTrue(login.isFinishing());
        assertFalse(prefs.get_api_token().isEmpty());

        // the app starts again in a new task, and the main screen's drawer is the signed-in user's
        Intent restart = shadowOf(login).getNextStartedActivity();
        assertEquals(Splash.class.getName(), restart.getComponent().getClassName());
        // Compares the whole flags value, so the restart intent must carry exactly these two flags
        // and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
        // Feeds the restart intent to a new Splash, which then starts the main screen.
        Splash splash = Robolectric.buildActivity(Splash.class, restart).setup().get();
        waitFor(splash::isFinishing);
        Act_Main main = Robolectric.buildActivity(Act_Main.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // A one-element array lets the polling lambda store the fragment it finds.
        Frg_Home[] home = new Frg_Home[1];
        waitFor(() -> (home[0] = (Frg_Home) main.getSupportFragmentManager().findFragmentByTag("f1")) != null);
        home[0].rv_navigation_drawer.getLayoutParams().height = 20000; // every drawer row laid out
        home[0].rv_navigation_drawer.requestLayout();
        // withText yields null until a drawer row with that text exists. The logout row is what a
        // signed-in drawer shows.
        waitFor(() -> withText(home[0].rv_navigation_drawer, "خروج از حساب کاربری") != null);
        assertNotNull(withText(home[0].rv_navigation_drawer, "پروفایل کاربری"));
    }
}
