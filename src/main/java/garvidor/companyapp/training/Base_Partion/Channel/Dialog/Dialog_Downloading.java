/*
 * Shows a dialog-styled screen that starts DlResumService_Chat for one file as soon as it is
 * created, then mirrors the service's progress from local broadcasts. While the screen is resumed
 * and the network check passed, broadcastReceiver handles two actions. MESSAGE_PROGRESS updates
 * carry a Par_DlResum: they switch the progress bar between indeterminate and determinate and
 * close the screen at 100 percent. DESTROYE_DOWNLOAD marks the download stopped and, unless the
 * user stopped it, shows retry and close. The start/stop button uses isMyServiceRunning to stop or
 * restart the service, and the minimize button asks for confirmation before stopping the service
 * and deleting the partial file. status_now, cancel_by_user and status_download_for_pb_indetminate
 * carry state between clicks and broadcasts.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Dialog;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;

import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.Par_DlResum;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService_Chat;

public class Dialog_Downloading extends AppCompatActivity {

    @BindView(R.id.rlListDownload_btncancell)
    public RelativeLayout rl_btncancell;
    @BindView(R.id.rlListDownload_btnminimize)
    public RelativeLayout rl_btnminimize;
    @BindView(R.id.tvListDownload_btncancell)
    public TextView tv_btnCancell;

    @BindView(R.id.llListDownload_boxdl)
    public LinearLayout ll_boxdl;
    @BindView(R.id.llListDownload_boxbuttondl)
    public LinearLayout ll_boxbtndl;
    @BindView(R.id.tvListDownload_nodataboxdl)
    public TextView tv_boxdlnodata;

    @BindView(R.id.pbListDownload_percntage)
    public ProgressBar pb_download;
    @BindView(R.id.tvListDownload_percenteagepb)
    public TextView tv_perncetage;
    @BindView(R.id.tvListDownload_sizepb)
    public TextView tv_sizepb;
    @BindView(R.id.tvListDownload_name)
    public TextView tv_namefile;
    @BindView(R.id.tvListDownload_clsstrain)
    public TextView tv_trainclass;

    /**
     * Read from the launching intent in onCreate: name and link are passed to the service, while
     * title and channel name only fill the labels.
     */
    public String fileName, downloadLink, fileTitle, channelName;


    /**
     * Last canceltype received with DESTROYE_DOWNLOAD, one of the CANCELL_ constants, or
     * CANCELL_NONE when the extra is absent.
     */
    private int cancell_status = 0;
    /**
     * Set when the user stops a running download from the start/stop button, so the
     * DESTROYE_DOWNLOAD that follows leaves the view as it is; cleared when the user starts again.
     */
    private boolean cancel_by_user = false;
    private Dialog_Custom Dialog_CustomeInst;
    @BindView(R.id.iv_close_dialog)
    public ImageView iv_close_dialog;
    public final int STATUS_DOWNLOAD = 0, STATUS_STOP = 1;
    /**
     * Id from the latest progress update; emptied when progress reaches 100.
     */
    private String id_file_now;
    /**
     * -1 until the first broadcast, then STATUS_DOWNLOAD or STATUS_STOP; the progress handler
     * shows the download box only on the change into STATUS_DOWNLOAD.
     */
    private int status_now = -1;
    /**
     * True once a positive progress value has made the bar determinate and put the button in its
     * running state; it guards that one-time setup and is reset on completion and on a user
     * restart.
     */
    private boolean status_download_for_pb_indetminate = false;
    public final static String MESSAGE_PROGRESS = "message_progress",
            DESTROYE_DOWNLOAD = "destroy_download";
    /**
     * Values of the canceltype extra that arrive with DESTROYE_DOWNLOAD.
     */
    private final int CANCELL_FULL_END_DOWNLOAD = -1, CANCELL_STOP = 1, CANCELL_STOP_INTERNET = 2, CANCELL_NONE = 0;

    private Context contInst;

    @BindView(R.id.tvRetry)
    public View tvRetry;


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.rlListDownload_btnminimize)
    public void stopDownloadDialog() {
        if (isMyServiceRunning(DlResumService_Chat.class))
            showdialog();
    }

    @OnClick(R.id.iv_close_dialog)
    public void close_dialog() {
        finish();
    }

    @OnClick(R.id.rlListDownload_btncancell)
    public void cancellDialog() {

        // One button serves as both start and stop: a running service is stopped and the stop is
        // marked as the user's, otherwise a new download is started.
        if (isMyServiceRunning(DlResumService_Chat.class)) {
            // if download is running
            cancellService();
            cancel_by_user = true;
            ChangeStatusDownload(false);
        } else {
            // if user click play button
            cancel_by_user = false;
            startDownload();
        }
    }

    @OnClick(R.id.tvRetry)
    public void tvRetry() {
        // Recreating runs onCreate again, which reads the same intent extras and starts the
        // service anew.
        recreate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full width, content height and centered, so the activity shows as a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams mWindowAttrib = getWindow().getAttributes();
        mWindowAttrib.gravity = Gravity.CENTER;
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

        setContentView(R.layout.activity_download_file_canal);

        // Portrait is locked only below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        ButterKnife.bind(this);

        contInst = this;

        fileName = getIntent().getStringExtra("name_file");
        downloadLink = getIntent().getStringExtra("link");
        fileTitle = getIntent().getStringExtra("text");
        channelName = getIntent().getStringExtra("channel_name");

        // Starts the download on every creation, including a recreate from retry; the broadcasts
        // then drive the UI.
        Intent intent = new Intent(Dialog_Downloading.this, DlResumService_Chat.class);
        intent.putExtra("name_file", fileName);
        intent.putExtra("link", downloadLink);
        startService(intent);
    }

    private void startDownload() {

        // Leaves the failed state first; the service is started only when
        // Global.checkEnvoirmentHide passes.
        tvRetry.setVisibility(View.GONE);
        pb_download.setVisibility(View.VISIBLE);

        if (Global.checkEnvoirmentHide(contInst)) {
            // Reset so the next positive progress update repeats the determinate-bar and button
            // setup.
            status_download_for_pb_indetminate = false;

            Intent intent = new Intent(Dialog_Downloading.this, DlResumService_Chat.class);
            intent.putExtra("name_file", fileName);
            intent.putExtra("link", downloadLink);
            startService(intent);
        }
    }

    private void cancellService() {
        stopService(new Intent(Dialog_Downloading.this, DlResumService_Chat.class));
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Matches by fully qualified class name among the services ActivityManager reports.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Both registered actions share this receiver and are told apart by action string.
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {

                // On the first update after a start or a stop, the button is disabled with its
                // preparing label and the download box replaces the no-data text.
                if (status_now != STATUS_DOWNLOAD) {
                    status_now = STATUS_DOWNLOAD;
                    changereadyButton();
                    ll_boxdl.setVisibility(View.VISIBLE);
                    tv_boxdlnodata.setVisibility(View.GONE);
                }
                Par_DlResum download = intent.getParcelableExtra("download");

                id_file_now = download.getIdfile();

                // Zero progress keeps the bar indeterminate in gray; the first positive value
                // makes it determinate in green and puts the button in its running state, once per
                // run. For updates 0, 0, 12 the bar spins gray twice, then turns green at 12
                // percent.
                if (download.getProgress() > 0) {
                    if (!status_download_for_pb_indetminate) {
                        status_download_for_pb_indetminate = true;
                        ChangeStatusDownload(true);
                        ll_boxbtndl.setVisibility(View.VISIBLE);
                        pb_download.setIndeterminate(false);
                        pb_download.getProgressDrawable().setColorFilter(getResources().
                                getColor(R.color.green_4caf50), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    pb_download.setIndeterminate(true);
                    pb_download.getIndeterminateDrawable().setColorFilter(getResources().
                            getColor(R.color.gray_9f9f9f), PorterDuff.Mode.SRC_IN);
                }
                pb_download.setProgress(download.getProgress());

                tv_perncetage.setText(download.getProgress() + "%");

                // Size text is getTotalFileSize followed by a megabyte unit label.
                tv_sizepb.setText(download.getTotalFileSize() + " مگابایت");

                tv_namefile.setText(fileTitle);

                tv_trainclass.setText(channelName);

                // At 100 the state is reset to stopped, so a later broadcast starts from the
                // preparing step again, and the screen is closed.
                if (download.getProgress() == 100) {

                    status_now = STATUS_STOP;
                    status_download_for_pb_indetminate = false;
                    id_file_now = "";
                    ll_boxdl.setVisibility(View.INVISIBLE);
                    tv_boxdlnodata.setVisibility(View.VISIBLE);
                    finish();

                    ChangeStatusDownload(false);
                    changereadyButton();
                }
            } else if (intent.getAction().equals(DESTROYE_DOWNLOAD)) {
                // The cases only label the cancel types; every type, including CANCELL_NONE, ends
                // in STATUS_STOP and onDownloadFailed.
                cancell_status = intent.getIntExtra("canceltype", CANCELL_NONE);
                switch (cancell_status) {
                    case CANCELL_FULL_END_DOWNLOAD: {//finished download
                        break;
                    }
                    case CANCELL_STOP: {//stop by user dialog
                        break;
                    }
                    case CANCELL_STOP_INTERNET: {//stop by error
                        break;
                    }
                }
                status_now = STATUS_STOP;
                onDownloadFailed();
            }
        }
    };

    private void onDownloadFailed() {
        // A user-initiated stop keeps the current view; any other stop hides the download box and
        // buttons and shows close and retry.
        if (!cancel_by_user) {
            ll_boxdl.setVisibility(View.INVISIBLE);
            tv_boxdlnodata.setVisibility(View.VISIBLE);
            ll_boxbtndl.setVisibility(View.INVISIBLE);

            iv_close_dialog.setVisibility(View.VISIBLE);
            tvRetry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true gives the button its running label, a gray background and a visible minimize button;
     * false gives the idle label, a green background and hides minimize. Both re-enable the button
     * disabled by changereadyButton.
     */
    private void ChangeStatusDownload(boolean dl) {
        rl_btncancell.setClickable(true);
        if (dl) {
            tv_btnCancell.setText("توقف");
            rl_btnminimize.setVisibility(View.VISIBLE);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_gray_low_radius));
        } else {
            tv_btnCancell.setText("شروع");
            rl_btnminimize.setVisibility(View.INVISIBLE);
            rl_btncancell.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_green_low_radius));
        }
    }

    private void changereadyButton() {
        // Disabled until the first positive progress value, when ChangeStatusDownload enables it
        // again.
        rl_btncancell.setClickable(false);
        tv_btnCancell.setText("در حال آماده سازی");
    }

    private void registerReceiveraln() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MESSAGE_PROGRESS);
        filter.addAction(DESTROYE_DOWNLOAD);
        // Local broadcasts only reach receivers in this process, where the service sends its
        // messages.
        LocalBroadcastManager.getInstance(Dialog_Downloading.this).registerReceiver(
                (broadcastReceiver),
                filter
        );
    }

    private void unregisterReceiveraln() {
        LocalBroadcastManager.getInstance(Dialog_Downloading.this).unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onPause() {
        // The receiver is registered only while the network is up, but always unregistered here,
        // so it does not outlive the screen if the network went down in between.
        unregisterReceiveraln();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Registration depends on the network check at resume time; if it fails, this screen gets
        // no progress or stop messages until a later resume.
        if (Global.NetworkConnection(contInst))
            registerReceiveraln();
        super.onResume();
    }

    private void showdialog() {

        // The first listener confirms: it stops the service, deletes the file that Global's file
        // provider finds for fileName, and closes the screen. The second only dismisses.
        Dialog_CustomeInst = new Dialog_Custom(Dialog_Downloading.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//btn ok
                Dialog_CustomeInst.dismiss();
                cancellService();

                // delete file
                File file = Global.getProviderFindFile(contInst).
                        getFileByType(fileName, -1);
                // Deletion is skipped when the lookup returns null or the file does not exist.
                if (file != null)
                    if (file.exists())
                        file.delete();
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });


        Dialog_CustomeInst.setMessag("آیا مایلید دانلود را لغو و از صف خارج نمایید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.setTitle("لغو دانلود");
        Dialog_CustomeInst.show();
    }

}
