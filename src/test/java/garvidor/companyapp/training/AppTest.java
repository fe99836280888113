package garvidor.companyapp.training;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test runs against a fresh stand-in server on a free loopback port,
 * whose address the app reads from its ApiUrl setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Context context;
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = new StubServer();
        new ClsSharedPreference(context).setApiUrl(server.start());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it); fails after 10 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts signed in as the seeded user-1 (session tok-user-1 of seed-base.json). */
    protected void signIn() {
        ClsSharedPreference prefs = new ClsSharedPreference(context);
        prefs.set_api_token("tok-user-1");
        prefs.set_uuid("user-1");
        prefs.setName("علی");
        prefs.setFamily("رضایی");
        prefs.setPhotoProfile("users/user-1.png");
    }
}
