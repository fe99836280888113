package garvidor.companyapp.training;

/**
 * Automatic build config
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean isVideoSplash = true;

    public static final String APPLICATION_ID = "com.example.sampleclient";
    public static final String BUILD_TYPE = "release";
    public static final int pdf_version = 4;
    public static final String pdf_link = "https://panel.vendor.example/uploads/application/pdfReader_V4.apk";
    public static final String FLAVOR = "product";
    public static final int VERSION_CODE = 30;
    public static final String VERSION_NAME = "1.2.16";
    public static final String RSA_KEY_CAFEBAZAAR = "";
    public static final String APPNAME = "sampleclient";
    public static final String APP_UUID = "YOUR_APP_UUID";
    public static final String BASE_URL_API = "https://app.client.example/api/";
    public static final String folder_name = "sampleclient";
}
