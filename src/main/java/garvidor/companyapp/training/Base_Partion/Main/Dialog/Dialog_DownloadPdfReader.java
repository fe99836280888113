/*
 * Activity that offers an APK from Global.BASE_GARVIDOR_PDF: download it in the app, open the link
 * in a browser, or close. onCreate binds the views, stores the link and requests storage and
 * wake-lock permissions, adding INSTALL_PACKAGES unless Global.cafebazaar is "product". In that
 * flavour the in-app download button is hidden. DownloadFileAsync shows the progress dialog
 * through showDialog and onCreateDialog, and pushes percentages into mProgressDialog. It writes
 * pdfReader.apk under the provider path, then starts the installer and finishes the activity.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import CustomView.StringBuilderUtil;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_DownloadPdfReader extends AppCompatActivity {

    /**
     * Dialog id for showDialog and dismissDialog. onCreateDialog builds a dialog only for this id
     * and returns null for any other.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Assigned by the generated view binding. onCreate hides it when Global.cafebazaar equals
     * "product", so the in-app download is offered only in other flavours.
     */
    @BindView(R.id.tvGetApp)
    public View tvGetApp;
    /**
     * Set to this activity in onCreate. It is the Context for FileProvider, the download path,
     * toasts and starting the installer.
     */
    private Context contInst;
    private String link_app;
    private String version_app;
    private ClsSharedPreference sharedPreferences;
    /**
     * Created in onCreateDialog and read by onProgressUpdate. It stays null until
     * showDialog(DIALOG_DOWNLOAD_PROGRESS) has run.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Builds an ACTION_VIEW intent for path + "/" + filename with the APK MIME type. From API 24
     * (N) the file is given as a FileProvider content URI with a read grant, because plain file
     * URIs cannot be shared with other apps there. Older versions use a file URI. NEW_TASK is set
     * in both branches.
     */
    private void doInstall(String path, String filename) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri data = FileProvider.getUriForFile(contInst, "example.companyapp.client.provider", new File(StringBuilderUtil.concat(path, "/", filename)));
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        } else {
            intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri data = Uri.fromFile(new File(StringBuilderUtil.concat(path, "/", filename)));
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        }
        contInst.startActivity(intent);
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array all return true, so an empty PERMISSIONS list skips the request in onCreate.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Static accessor that exposes the activity's progress dialog, which is null before the dialog
     * is shown.
     */
    public static ProgressDialog getProgressDialog(Dialog_DownloadPdfReader dialog) {
        return dialog.mProgressDialog;
    }

    /**
     * Static entry point that forwards to the private doInstall.
     */
    public static void installPackage(Dialog_DownloadPdfReader dialog, String path, String filename) {
        dialog.doInstall(path, filename);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_pdfreader);
        // Full-width window whose height fits its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches outside the window do not close it, so only the buttons or Back do.
        this.setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        contInst = this;
        link_app = Global.BASE_GARVIDOR_PDF;
        sharedPreferences = new ClsSharedPreference(this);


        // The flavour decides the list: "product" leaves out INSTALL_PACKAGES, other flavours
        // include it. When Global.checkNotNeedPermissionStorage() is true, the storage and
        // wake-lock entries are dropped, leaving either an empty list or only INSTALL_PACKAGES.
        String[] PERMISSIONS;
        if ("product".equals(Global.cafebazaar)) {
            tvGetApp.setVisibility(View.GONE);
            PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK};
            if (Global.checkNotNeedPermissionStorage()) {
                PERMISSIONS = new String[]{};
            }
        } else {
            PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.INSTALL_PACKAGES};
            if (Global.checkNotNeedPermissionStorage()) {
                PERMISSIONS = new String[]{Manifest.permission.INSTALL_PACKAGES};
            }
        }
        // Asks with request code 1, and only when at least one listed permission is missing.
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
        // Below API 26 (O) the screen is locked to portrait.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                // The horizontal style draws a 0–100 bar that matches the published percentages.
                // The dialog is cancelable, so Back can close it while the task keeps running.
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("در حال دانلود ...");
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    @OnClick(R.id.tvGetApp)
    public void tvGetApp() {
        // The link is the single task parameter, which doInBackground reads as aurl[0].
        new DownloadFileAsync().execute(new String[]{link_app});
    }

    @OnClick(R.id.tvGetApp_explorer)
    public void tvGetApp_explorer() {
        if (!(link_app.startsWith("http://") || link_app.startsWith("https://"))) {
            link_app = StringBuilderUtil.builderOf("http://").append(link_app).toString();
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link_app));
        startActivity(i);
        finish();
    }

    @OnClick(R.id.tvNotdl)
    public void tvNotdl() {
        finish();
    }

    // Downloads the APK with a progress dialog and then opens the package installer
    public class DownloadFileAsync extends AsyncTask {
        @Override
        public Object doInBackground(Object[] aurl) {
            try {
                // Runs on a background thread. Any exception is returned as the result instead of
                // thrown, and onPostExecute shows a toast for a non-null result.
                URL url = new URL((String) aurl[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                // download the file
                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);
                String path = Global.getProviderFindFile(contInst).getPathEnviroment(contInst).toString();
                File mFolder = new File(path);
                // mkdirs creates any missing parent folders and does nothing when the folder
                // already exists.
                mFolder.mkdirs();
                File file = new File(mFolder, "pdfReader.apk");
                // Deletes a leftover file from an earlier run so the new download starts empty.
                if (file.exists()) {
                    file.delete();
                }
                // try-with-resources closes both the file and the network stream, even when a read
                // or write throws.
                try (FileOutputStream fos = new FileOutputStream(file); InputStream is = conexion.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) != (-1)) {
                        total += len1;
                        // Percentage is bytes so far × 100 / Content-Length, computed in long so
                        // the product does not overflow. For example, 512000 of 2048000 bytes
                        // gives 25. The value is sent as a string and parsed back to int in
                        // onProgressUpdate.
                        publishProgress(new String[]{"" + (int) ((total * 100) / lenghtOfFile)});
                        fos.write(buffer, 0, len1);
                    }
                    fos.flush();
                }

                // Reopens the file just written by its path. The intent follows doInstall, except
                // that NEW_TASK is set only below N.
                File toInstall = new File(path + "/pdfReader.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkUri = FileProvider.getUriForFile(contInst, "example.companyapp.client.provider", toInstall);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(toInstall),
                            "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                startActivity(intent);
                // The activity closes once the installer has been started.
                finish();

            } catch (Exception e) {
                return e;
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] progress) {

            Log.d("ANDRO_ASYNC", ((String[]) progress)[0]);
            // Runs on the UI thread and moves the bar to the published percentage.
            mProgressDialog.setProgress(Integer.parseInt(((String[]) progress)[0]));

        }

        // doInBackground opens the installer once the file is whole; a failed download is told here
        @Override
        public void onPostExecute(Object failure) {
            try {
                // A failure to dismiss is swallowed, for example when Back already closed the
                // cancelable dialog.
                dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            } catch (Exception e) {
            }
            if (failure != null)
                Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The first showDialog call runs onCreateDialog, so mProgressDialog exists before any
            // progress is published.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

    }
}
