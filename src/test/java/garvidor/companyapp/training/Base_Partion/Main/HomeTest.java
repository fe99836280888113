/*
 * Drives the app from its splash screen into the main screen's home tab under Robolectric, against
 * an in-process server whose database and routes each test edits before opening the screen.
 * Changes to server.db or server.route only affect what the screen loads if they come before
 * openHome or openHomeLoose, because those calls set up both activities. openHomeLoose fills the
 * shared fields ctl, main and home, which the helpers next and reachAll and the tests then read.
 * The last tests build the update dialog and the PDF reader dialog on their own and check what
 * they download from the server's files.
 */
package garvidor.companyapp.training.Base_Partion.Main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import CustomView.BtnView;
import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_DownloadPdfReader;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's home tab against the stand-in server, as Splash, Act_Main and Frg_Home join. */
public class HomeTest extends AppTest {

    /**
     * Controller of the main activity, kept so tests can pause and resume it through the
     * lifecycle; set in openHomeLoose.
     */
    ActivityController<Act_Main> ctl;
    Act_Main main;
    /**
     * Null until openHomeLoose has found the fragment; every test reads the home views through it.
     */
    Frg_Home home;

    /** ... and its home page has loaded. */
    void openHome() {
        // Besides reaching the home page, waits for sections in ll_base and exactly two training
        // rows, one with the named title, so a test starts from a loaded page; tests whose server
        // data makes these loads fail use openHomeLoose instead.
        openHomeLoose();
        waitFor(() -> home.ll_base.getChildCount() > 0 && home.rv_train.getAdapter().getItemCount() == 2 && texts(home.rv_train).contains("تحلیل تکنیکال"));
    }

    /** Splash stores the configs, then the main screen opens on its home page. */
    void openHomeLoose() {
        // Splash is set up first; the main activity is then built from the very intent Splash
        // started rather than a new one, so whatever Splash puts in it arrives unchanged.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Waiting for isFinishing makes sure Splash has done its work and started the next screen
        // before that intent is read.
        waitFor(splash::isFinishing);
        main = (ctl = Robolectric.buildActivity(Act_Main.class, shadowOf(splash).getNextStartedActivity())).setup().get();
        // The pager creates the fragment later, so the lookup repeats inside waitFor, and the
        // assignment in the lambda is what fills home; ViewPager2's FragmentStateAdapter tags
        // fragments "f" plus the item id, so f1 is item 1, the page theTabsAndBack shows as home.
        waitFor(() -> (home = (Frg_Home) main.getSupportFragmentManager().findFragmentByTag("f1")) != null);
    }

    /**
     * Takes the next activity intent started from the main screen out of the queue, or null when
     * there is none; tests use null to show that a click opened nothing.
     */
    Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the sort_config entry of the given type from the server database; tests change the
     * returned object, and that same object is what the server serves afterwards.
     */
    JsonObject sortConfig(int type) {
        for (JsonElement e : server.db.getAsJsonObject("sort_configs").getAsJsonArray("sort_config"))
            if (e.getAsJsonObject().get("type").getAsInt() == type) return e.getAsJsonObject();
        // An unknown type fails the test at once, with the type as the message, instead of
        // returning null.
        throw new AssertionError(type);
    }

    @Test
    public void sectionsComeInTheServerSortOrder() {
        // The asserts below expect that with sort -1 the trainings section (type 3) lays out
        // before the slider, as child 0 with the slider at child 1.
        sortConfig(3).addProperty("sort", -1); // trainings first
        openHome();
        assertEquals(R.id.layout_trinings, home.ll_base.getChildAt(0).getId());
        assertEquals(R.id.layout_slider, home.ll_base.getChildAt(1).getId());
        assertEquals(2, home.viewPager_Slider.getAdapter().getCount());
        assertTrue(texts(home.rv_train).contains("آموزش مقدماتی بورس"));
    }

    @Test
    public void aSectionOffInTheSortConfigOrEmptyIsHidden() {
        // status 0 turns section type 12 off so its layout is never added to ll_base, whereas the
        // empty teachers list keeps the teachers layout in place but hidden.
        sortConfig(12).addProperty("status", 0); // blogs
        server.db.add("home_teachers", new JsonArray());
        openHome();
        // The teachers block turns GONE only after the empty list comes back, hence the wait.
        waitFor(() -> home.ll_teachers.getVisibility() == View.GONE);
        assertEquals(null, home.ll_base.findViewById(R.id.layout_blogs));
        assertNotNull(home.ll_base.findViewById(R.id.layout_teachers));
    }

    @Test
    public void theSliderAdvancesByItself() {
        openHome();
        assertEquals(0, home.viewPager_Slider.getCurrentItem());
        // Six seconds of main-looper time let the slider timer fire once, and with two slides page
        // 0 moves to page 1.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, home.viewPager_Slider.getCurrentItem());
    }

    @Test
    public void aTapHoldsTheSliderTenSecondsThenItAdvancesEveryFive() {
        openHome();
        // The test calls the pager's own touch listener directly, feeding a down and an up event
        // just as a tap would.
        View.OnTouchListener touch = shadowOf(home.viewPager_Slider).getOnTouchListener();
        touch.onTouch(home.viewPager_Slider, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        touch.onTouch(home.viewPager_Slider, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        int[] seen = new int[3];
        for (int i = 0; i < 3; i++) {
            // The idles add up: at 6 s the tap still holds page 0, at 11 s the pager has moved to
            // 1, and at 16 s it wraps back to 0 because there are only two slides.
            shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(i == 0 ? 6 : 5)); // at 6, 11 and 16 s
            seen[i] = home.viewPager_Slider.getCurrentItem();
        }
        assertArrayEquals(new int[]{0, 1, 0}, seen);
    }

    @Test
    public void rowsAndBannersOpenTheirTargets() {
        openHome();
        // The first training row belongs to train-1 and has to open the single-training screen
        // with that uuid as product_uuid.
        home.rv_train.getChildAt(0).performClick();
        Intent row = next();
        assertEquals(Act_Training_Single.class.getName(), row.getComponent().getClassName());
        assertEquals("train-1", row.getStringExtra("product_uuid"));
        // The banner's listener is set only once its data has loaded, so the click waits for it.
        waitFor(() -> home.iv_banner_top.hasOnClickListeners());
        home.iv_banner_top.performClick();
        assertEquals("train-2", next().getStringExtra("product_uuid"));
    }

    /** Clicks every drawer item and home button: each opens a screen, or for a guest the login dialog; returns how many. */
    int reachAll(boolean guest) {
        // A fixed tall height lets the RecyclerView lay out every row at once, so getChildCount
        // counts all rows and not just those on screen.
        home.rv_navigation_drawer.getLayoutParams().height = 20000; // every drawer row laid out
        home.rv_navigation_drawer.requestLayout();
        // Waits for the named drawer row and for the shortcut buttons, so the lists gathered below
        // are complete.
        waitFor(() -> withText(home.rv_navigation_drawer, "تماس با ما") != null && home.rvBtn.getChildCount() > 0);
        List<View> entries = new ArrayList<>();
        for (int i = 0; i < home.rv_navigation_drawer.getChildCount(); i++) {
            // Each drawer row groups its clickable items inside llSub; the items are collected and
            // clicked, not the rows.
            ViewGroup items = home.rv_navigation_drawer.getChildAt(i).findViewById(R.id.llSub);
            for (int j = 0; j < items.getChildCount(); j++) entries.add(items.getChildAt(j));
        }
        for (int i = 0; i < home.rvBtn.getChildCount(); i++) entries.add(home.rvBtn.getChildAt(i));
        // Each fixed home button is clicked through its inner llOnClick view, which carries the
        // listener.
        for (BtnView b : new BtnView[]{home.bvTrain, home.bvProfile, home.bvWallet, home.bvContact, home.bvMyDonwload,
                home.bvMyTrain, home.bvChannel, home.bvForum, home.bvQuiz, home.bvDictionary}) entries.add(b.llOnClick);
        for (View entry : entries) {
            entry.performClick();
            // next takes the started intent out of the queue, but getLatestDialog keeps returning
            // an old dialog, so the isShowing check below tells a fresh login dialog apart from
            // one dismissed earlier.
            Intent opened = next();
            Dialog dialog = ShadowDialog.getLatestDialog();
            String what = texts(entry).toString();
            // A started intent has to resolve to a declared activity, which proves the target
            // screen exists.
            if (opened != null) assertNotNull(what, main.getPackageManager().resolveActivity(opened, 0));
            else if (dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), "حساب کاربری") != null) {
                // The account dialog counts as an answer only for a guest; a signed-in user who
                // meets it fails the test.
                assertTrue(what, guest);
                dialog.dismiss();
            } else assertTrue(what, what.matches(".*(آزمون|دیکشنری).*")); // the maker's modules: stand-ins that open nothing
        }
        // The count covers drawer items, shortcut buttons and the ten fixed buttons together; both
        // callers expect 37.
        return entries.size();
    }

    @Test
    public void aSignedInUserReachesEveryDrawerItemAndHomeButton() {
        signIn();
        openHome();
        // The count is 37 for guest and user alike, because signing in changes what a click opens
        // and not which entries exist.
        assertEquals(37, reachAll(false));
    }

    @Test
    public void aGuestReachesEveryDrawerItemAndHomeButton() {
        openHome();
        waitFor(() -> withText(home.rvBtn, "دوره های من") != null);
        ((View) withText(home.rvBtn, "دوره های من").getParent()).performClick(); // a shortcut that needs an account
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, next());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(37, reachAll(true));
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndRestartsSplash() {
        signIn();
        openHome();
        // The same height trick as in reachAll, so the logout row near the end of the drawer gets
        // laid out.
        home.rv_navigation_drawer.getLayoutParams().height = 20000;
        home.rv_navigation_drawer.requestLayout();
        waitFor(() -> withText(home.rv_navigation_drawer, "خروج از حساب کاربری") != null);
        withText(home.rv_navigation_drawer, "خروج از حساب کاربری").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming starts the logout, and its server call and preference change happen after the
        // click, hence the wait below.
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(() -> !new ClsSharedPreference(context).isLoggedIn());
        // The token must be gone from the server's sessions as well, not just from local state.
        assertFalse(server.sessions().has("tok-user-1"));
        assertEquals(Splash.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aBlockedUserIsToldSo() {
        signIn();
        server.sessions().remove("tok-user-1"); // the server no longer knows the session: 401
        server.route("POST", "/support/categories", req -> server.error(500, "down")); // else the support tab logs out on its own 401
        openHomeLoose();
        // The server's refusal of the session has to show up as the blocked-account dialog with
        // exactly this text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "حساب کاربری شما مسدود شده است") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(() -> !new ClsSharedPreference(context).isLoggedIn());
        assertEquals(Splash.class.getName(), next().getComponent().getClassName());
        // settle gives late requests time to arrive, so the count proves logout was posted once,
        // even though several calls may have met the 401.
        settle(500);
        assertEquals(1, java.util.Collections.frequency(server.requests, "POST /user/logout"));
    }

    @Test
    public void aRemovedDeviceIsSignedOut() {
        // The device id set here and the same id in the server's blocked_devices list make the
        // server treat this device as removed.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        server.list("blocked_devices").add("device-9");
        signIn();
        openHomeLoose();
        waitFor(() -> ShadowToast.showedToast("دستگاه شما حذف شده است"));
        // Besides the toast, the session must be ended on the server.
        waitFor(() -> !server.sessions().has("tok-user-1"));
    }


    @Test
    public void thePushTokenReachesTheServerAfterSignIn() {
        signIn();
        openHome();
        // The token is written to the Global field and setPushToken is called directly, since no
        // push service runs here.
        Global.refreshedToken = "push-1";
        home.setPushToken();
        // The server stores the token on the user record, and the wait ends once that property
        // appears.
        waitFor(() -> server.find("users", "uuid", "user-1").has("push_token"));
        assertEquals("push-1", server.find("users", "uuid", "user-1").get("push_token").getAsString());
    }

    @Test
    public void aWatchedStoryStaysWatched() {
        openHome();
        // Both the adapter count and the laid-out children must be 2 before a row can be clicked.
        waitFor(() -> home.rv_story.getAdapter().getItemCount() == 2 && home.rv_story.getChildCount() == 2);
        home.rv_story.getChildAt(0).performClick();
        Intent story = next();
        Activity shown = Robolectric.buildActivity(Act_Story.class, story).setup().get();
        DbAdapter db = new DbAdapter(context);
        db.open();
        // Once the story screen has opened, only one of the two stories is still unwatched in the
        // local database.
        assertEquals(1, db.SELECT_List_Story_not_watch().size());
        db.close();
        // After a tap on the story content, the watched flag in preferences is expected to be set.
        shown.findViewById(android.R.id.content).performClick();
        assertTrue(new ClsSharedPreference(context).get_story_watch());
    }

    @Test
    public void anOptionalUpdateShowsTheBarAndANewerVersionForcesTheDialog() {
        // 31 is newer than the app version these tests run as (theVersionCheck shows 30 counts as
        // not newer), but it is only the optional version, so the bar shows instead of the forced
        // dialog.
        server.db.getAsJsonObject("home_data").getAsJsonObject("settings").getAsJsonObject("general").addProperty("optional_version_android", "31");
        openHome();
        waitFor(() -> home.rl_new_verion.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btn_new_version).performClick();
        assertEquals(Dialog_NewVersion.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theVersionCheck() {
        // A required version of 31 in the sort configs' general settings makes the main screen
        // start the update dialog with type force by itself.
        sortConfigGeneral().addProperty("version_android", "31");
        openHome();
        Intent force = next();
        assertEquals(Dialog_NewVersion.class.getName(), force.getComponent().getClassName());
        assertEquals("force", force.getStringExtra("type"));
        assertEquals(View.GONE, home.rl_new_verion.getVisibility()); // optional 30 is not newer than 30
    }

    JsonObject sortConfigGeneral() {
        // These general settings live under sort_configs, apart from the home_data settings that
        // the optional-update test edits.
        return server.db.getAsJsonObject("sort_configs").getAsJsonObject("settings").getAsJsonObject("general");
    }

    @Test
    public void theRetryBarLoadsAFailedSectionAgain() {
        // Only the slider endpoint fails, so openHome still completes on the training section.
        server.route("POST", "/home/slider", req -> server.error(500, "down"));
        openHome();
        waitFor(() -> { // the loading bar's exit animation runs before the retry bar comes in
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
            return main.findViewById(R.id.tv_retry) != null;
        });
        // The route is swapped before the retry click, so the retry gets the slide list built by
        // slides().
        server.route("POST", "/home/slider", req -> server.json(200, slides()));
        main.findViewById(R.id.tv_retry).performClick();
        // The slider frame has to become visible again, not merely get its two pages.
        waitFor(() -> home.viewPager_Slider.getAdapter().getCount() == 2 && home.fl_slider.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRetryAsksForTheHomeDataAgainAndTheLoadingBarEnds() {
        // Both home data and slider fail, so openHomeLoose is used, since it waits for no content.
        server.route("POST", "/home/data", req -> server.error(500, "down"));
        server.route("POST", "/home/slider", req -> server.error(500, "down"));
        openHomeLoose();
        waitFor(() -> {
            shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
            return main.findViewById(R.id.tv_retry) != null;
        });
        settle(1000); // every first answer is in
        // The slider now answers after 300 ms while home data keeps failing, so the retry bar can
        // leave before the slider arrives.
        server.route("POST", "/home/slider", req -> { Thread.sleep(300); return server.json(200, slides()); });
        main.findViewById(R.id.tv_retry).performClick();
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500)); // the retry bar is out before the slider comes
        waitFor(() -> home.viewPager_Slider.getAdapter() != null && home.viewPager_Slider.getAdapter().getCount() == 2);
        settle(500);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Home data is asked for once on opening and once by the retry, so exactly 2.
        assertEquals(2, java.util.Collections.frequency(server.requests, "POST /home/data"));
        assertEquals(null, withText(main.getWindow().getDecorView(), "در حال بارگذاری ...")); // the home data failed again, the slider came
    }

    JsonObject slides() {
        JsonObject o = new JsonObject();
        // Wraps the server's home_sliders list under data, the body the slider route answers with
        // here.
        o.add("data", server.list("home_sliders"));
        return o;
    }

    @Test
    public void withoutInternetTheBarRetries() {
        // The current network info is kept so it can be restored; setting null makes the app see
        // no connection.
        android.net.ConnectivityManager cm = context.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        openHomeLoose();
        waitFor(() -> main.findViewById(R.id.tvAll_tryconnection) != null);
        // Without a connection the main scroll view stays hidden behind the connection bar.
        assertEquals(View.GONE, home.sv_Main.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        main.findViewById(R.id.tvAll_tryconnection).performClick();
        // After the network is restored, a tap on the bar loads the page and shows the scroll view
        // with its two trainings.
        waitFor(() -> home.sv_Main.getVisibility() == View.VISIBLE && home.rv_train.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theTabsAndBack() {
        openHomeLoose();
        // A selected tab's text takes colorPrimary, and tabs map to pager items as support 0, home
        // 1, channel 2.
        int on = main.getResources().getColor(R.color.colorPrimary);
        main.tvNavSupport.performClick();
        assertEquals(0, main.viewPager2.getCurrentItem());
        assertEquals(on, main.tvNavSupport.getCurrentTextColor());
        main.tvNavChannel.performClick();
        assertEquals(2, main.viewPager2.getCurrentItem());
        assertEquals(on, main.tvNavChannel.getCurrentTextColor());
        main.onBackPressed(); // back to home
        assertEquals(1, main.viewPager2.getCurrentItem());
        assertEquals(on, main.tvNavHome.getCurrentTextColor());
        main.onBackPressed(); // on home a first back only tells
        waitFor(() -> withText(main.getWindow().getDecorView(), "برای خروج دکمه بازگشت را دوباره بزنید.") != null);
        // Three seconds of looper time close the window for a second press, so of the two presses
        // below only the last, quick one finishes the screen.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed(); // too late: tells again
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void thePageIsRestoredOnResume() {
        openHomeLoose();
        main.tvNavChannel.performClick();
        // Pausing saves the current page, 2 for channel, in preferences.
        ctl.pause();
        ClsSharedPreference prefs = new ClsSharedPreference(context);
        assertEquals(2, prefs.getLastFragmentMain());
        prefs.setLastFragmentMain(0); // as another main screen leaves it when it pauses on support
        // On resume the screen goes by the saved page and not by its own pager state, so writing 0
        // moves it to support.
        ctl.resume();
        assertEquals(0, main.viewPager2.getCurrentItem());
        assertEquals(main.getResources().getColor(R.color.colorPrimary), main.tvNavSupport.getCurrentTextColor());
    }

    @Test
    public void theUpdateDialogDownloadsTheServersFileAndOpensBrowserAndStore() throws Exception {
        // fileUrl returns an http URL to the server file; the scheme is cut off below, so the
        // dialog has to put it back.
        String link = server.fileUrl("app/client.apk");
        Dialog_NewVersion dialog = Robolectric.buildActivity(Dialog_NewVersion.class, new Intent(context, Dialog_NewVersion.class)
                .putExtra("link_app", link.substring("http://".length()))).setup().get();
        dialog.tvGetApp_explorer.performClick(); // a link without a scheme gets http://
        Intent browser = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
        // Installing a package of this name in the shadow package manager makes the store button
        // send its intent to that package.
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        shadowOf(context.getPackageManager()).installPackage(bazaar);
        waitFor(() -> true); // ButterKnife takes the next click once the looper ran
        dialog.tvGetApp_cafebazaar.performClick();
        Intent store = shadowOf(dialog).getNextStartedActivity();
        // The store link carries the app id and is aimed at the installed store package.
        assertEquals("bazaar://details?id=example.companyapp.client", store.getDataString());
        assertEquals("com.farsitel.bazaar", store.getPackage());
        waitFor(() -> true);
        dialog.tvGetApp.performClick();
        // The download runs off the main thread, so the test waits for the installer intent,
        // recognised by the APK MIME type.
        waitFor(() -> "application/vnd.android.package-archive".equals(shadowOf(dialog).peekNextStartedActivity().getType())); // installer
        // The APK is saved in the provider's environment folder, and its bytes must equal the
        // server's file byte for byte.
        File apk = new File(Global.getProviderFindFile(context).getPathEnviroment(context), "client.apk");
        assertArrayEquals(server.files.get("app/client.apk").data, Files.readAllBytes(apk.toPath()));
        waitFor(() -> !Dialog_NewVersion.getProgressDialog(dialog).isShowing());
        // installers drains the intents still queued, so this shows exactly one installer was
        // opened.
        assertEquals(1, installers(dialog));
        // the reader's installer in the same test: FileProvider keeps the folders of the first test that used it
        Dialog_DownloadPdfReader reader = reader(link);
        waitFor(() -> !Dialog_DownloadPdfReader.getProgressDialog(reader).isShowing());
        assertEquals(1, installers(reader));
        // After starting its installer, the reader dialog finishes itself.
        assertTrue(reader.isFinishing());
    }

    @Test
    public void aFailedDownloadOpensNoInstallerAndSaysSo() {
        Dialog_NewVersion update = Robolectric.buildActivity(Dialog_NewVersion.class, new Intent(context, Dialog_NewVersion.class)
                .putExtra("link_app", server.fileUrl("app/none.apk"))).setup().get();
        update.tvGetApp.performClick();
        waitFor(() -> !Dialog_NewVersion.getProgressDialog(update).isShowing());
        assertEquals(0, installers(update));
        Dialog_DownloadPdfReader reader = reader(server.fileUrl("app/none.apk"));
        waitFor(() -> !Dialog_DownloadPdfReader.getProgressDialog(reader).isShowing());
        assertEquals(0, installers(reader));
        // A failed reader download leaves the dialog open, and each of the two dialogs shows one
        // toast, the last being the server error string.
        assertFalse(reader.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(context.getString(R.string.errorserver), ShadowToast.getTextOfLatestToast());
    }

    /** The PDF reader's installer dialog, downloading from url. */
    Dialog_DownloadPdfReader reader(String url) {
        // The reader takes its download URL from the static Global.BASE_GARVIDOR_PDF while it is
        // set up, so the field is swapped just around the build and its previous value put back,
        // which keeps other tests on it.
        String link = Global.BASE_GARVIDOR_PDF;
        Global.BASE_GARVIDOR_PDF = url;
        Dialog_DownloadPdfReader reader = Robolectric.buildActivity(Dialog_DownloadPdfReader.class).setup().get();
        Global.BASE_GARVIDOR_PDF = link;
        waitFor(() -> true); // ButterKnife takes the next click once the looper ran
        reader.tvGetApp.performClick();
        return reader;
    }

    /** How many package installers the activity opened (taking what it started). */
    static int installers(Activity activity) {
        int n = 0;
        // Takes every started intent out of the queue and counts those with the APK MIME type, so
        // a second call on the same activity returns 0.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; )
            if ("application/vnd.android.package-archive".equals(i.getType())) n++;
        return n;
    }
}
