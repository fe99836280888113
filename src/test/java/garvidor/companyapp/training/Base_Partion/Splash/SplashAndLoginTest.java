package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class SplashAndLoginTest extends AppTest {

    @Test
    public void splashStoresTheSortConfigsAndConfigsOfTheServer() {
        Robolectric.buildActivity(Splash.class).setup();
        ClsSharedPreference prefs = new ClsSharedPreference(context);
        waitFor(() -> !Splash.GetConfigs(context).isEmpty());
        assertNotNull(prefs.getSortConfigs().getSort_config());
        assertEquals(server.fileUrl(""), prefs.getSortConfigs().getSettings().getGeneral().getFile_url());
    }

    @Test
    public void splashOffersARetryWhenTheServerCantBeReached() throws Exception {
        server.stop();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        waitFor(() -> splash.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE);

        server.start();
        splash.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> !Splash.GetConfigs(context).isEmpty());
        assertEquals(View.GONE, splash.findViewById(R.id.rlRetry).getVisibility());
    }

    @Test
    public void signInStoresTheSessionAndAnEmptyNumberIsRefusedOnTheField() {
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        EditText mobile = login.findViewById(R.id.etMobile);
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
    }
}
