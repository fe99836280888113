package garvidor.companyapp.training.Component;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.io.File;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerProvider;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;
import ir.yotapayamak.dictionarymodule.utils.option.OptionDic;

/**
 * The application: holds the component that injects the server interface into the screens, sets
 * the default font, and offers the helpers the screens share.
 */
public class Global extends Application {

    /** asset path of the Latin font; also the default font of every text view */
    public static String fontEn = "fonts/DejaVuSans.ttf";
    /** the push token, once the messaging service has given one */
    public static String refreshedToken = "";
    /** "product" for a build sold through the Bazaar store, which then offers only the store */
    public static String cafebazaar = "";
    /** where the PDF-reader app is downloaded from */
    public static String BASE_GARVIDOR_PDF = BuildConfig.pdf_link;
    /** set by PlayerService while it plays */
    public static boolean isplaying;

    private static final String KEY_FILE_PATH = "trainingfilekey1";
    private static Dialog_Custom Dialog_CustomeInst;

    private AppComponent appComponent;
    private static PlayerProvider playerProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = new AppComponent(this);
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath(fontEn)
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build());
        // Firebase's options are set here, with no google-services.json; an app of this process that
        // already holds them (another test's) is kept
        if (FirebaseApp.getApps(this).isEmpty())
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder().setApplicationId(BuildConfig.APPLICATION_ID).build());
    }

    public AppComponent getGitHubComponent() {
        return appComponent;
    }

    public static boolean NetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId2(Context context) {
        return getDeviceId(context);
    }

    /**
     * The Wi-Fi hardware address as "AA:BB:..", or the address Android reports when it hides it.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!nif.getName().equalsIgnoreCase("wlan0") || mac == null) continue;
                StringBuilder res = new StringBuilder();
                for (byte b : mac) res.append(String.format("%02X:", b));
                return res.substring(0, res.length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /** the screen width in pixels */
    public static int getSizeScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int converDpToPixel(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** From Android 10 on the app keeps its files in its own folders, which need no permission. */
    public static boolean checkNotNeedPermissionStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** true when the app's own (hidden) folder for downloaded files is there or can be made */
    public static boolean checkEnvoirmentHide(Context context) {
        File dir = new File(getProviderFindFile(context).getLocalDirFiles());
        return dir.isDirectory() || dir.mkdirs();
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /** "HH:MM:SS" of a time in milliseconds */
    public static String getTimeFileForamated(int millis) {
        int seconds = millis / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** PendingIntent flags; Android 12 and later require the mutability flag. */
    public static int getFlag() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** the index of the config of the given type, -1 when there is none */
    public static int getPositionTypeConfig(List<Obj_Configs> configs, int type) {
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getType() == type) return i;
        }
        return -1;
    }

    /** the AES key of the file paths the server sends (Adapter_FAQ.decrypte_link) */
    public static String getkt(int index) {
        return KEY_FILE_PATH;
    }

    /** the local file name of a server path: the MD5 of the path in hex */
    public static String namefileEncrtput(String path) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return path.replaceAll("[^A-Za-z0-9.]", "_");
        }
    }

    public static ProviderFindFile getProviderFindFile(Context context) {
        return new ProviderFindFile(context);
    }

    // channel
    /** the one in-list voice player of the app */
    public static PlayerProvider getPlayerProvider(Context context) {
        if (playerProvider == null) playerProvider = new PlayerProvider(context);
        return playerProvider;
    }

    /** stops the in-list player, if any; a second call does nothing */
    public static void playerProviderRemove() {
        if (playerProvider != null) playerProvider.remove();
        playerProvider = null;
    }

    /** deletes the files of the app's cache folder */
    public static void clearCache(Context context) {
        deleteFiles(context.getCacheDir());
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) deleteFiles(file);
            file.delete();
        }
    }

    /** asks a guest to sign in, and opens the sign-in screen on yes */
    public static void showdialogin(final Context context) {
        Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            Dialog_CustomeInst.dismiss();
            context.startActivity(new Intent(context, Act_Login.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Opens what a home banner, slide or deep link points at: a training, course or category by
     * its uuid, or the web address of a "link"; other action types open nothing.
     */
    public static void IntentMain(Context context, String fileType, String actionType, String target, String actionUuid, String filePath) {
        Class<?> screen;
        switch (String.valueOf(actionType)) {
            case "training":
                screen = Act_Training_Single.class;
                break;
            case "course":
                screen = Act_Course_Single_New.class;
                break;
            case "category":
                screen = Act_Category_Single.class;
                break;
            case "link":
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
                return;
            default:
                return;
        }
        context.startActivity(new Intent(context, screen).putExtra("product_uuid", actionUuid));
    }

    public static void goToDictionary(Context context) {
        new AppDictionary().init(context);
        OptionDic.start(context, new ClsSharedPreference(context).getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_ID", 20);
    }

    public static void goToQuizSingle(Context context, int quizId) {
        startQuiz(context, String.valueOf(quizId));
    }

    public static void goToQuizList(Context context) {
        startQuiz(context, "");
    }

    private static void startQuiz(Context context, String quizId) {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
        new AppQuiz().init(context);
        Option.start(context, sharedPreference.getApiUrl(), sharedPreference.get_api_token(), sharedPreference.get_uuid(), quizId);
    }

    /**
     * A grid whose cells run from right to left.
     */
    public static class RtlGridLayoutManager extends CustomView.RtlGridLayoutManager {
        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }
    }

    /**
     * Where the app keeps its files: downloaded channel files in a folder of its own, downloaded
     * apps in its external files folder.
     */
    public static class ProviderFindFile {
        private final Context context;

        ProviderFindFile(Context context) {
            this.context = context;
        }

        /** the local file of that name; every type is kept in the same folder */
        public File getFileByType(String name, int type) {
            return new File(getLocalDirFiles(), name);
        }

        public String getLocalDirFiles() {
            return new File(context.getFilesDir(), BuildConfig.folder_name).getAbsolutePath();
        }

        public String getSdDirFiles() {
            File dir = context.getExternalFilesDir(BuildConfig.folder_name);
            return dir != null ? dir.getAbsolutePath() : getLocalDirFiles();
        }

        public File getPathEnviroment(Context context) {
            File dir = context.getExternalFilesDir(null);
            return dir != null ? dir : context.getFilesDir();
        }
    }
}
