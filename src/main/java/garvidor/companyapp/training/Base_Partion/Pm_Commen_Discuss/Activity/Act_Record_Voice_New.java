/*
 * Lets the user record a voice message to an MP3 file in app storage, or pick an existing MPEG
 * audio file, then play it back and return it to the calling screen as the activity result.
 * Recording runs on a worker thread. It reads 16-bit mono PCM from AudioRecord at 44100 Hz,
 * encodes it with the LAME encoder and writes it to tiket_voice.mp3 until the UI thread clears the
 * shared volatile recording flag. rl_pause and rl_repeat then join that thread before they stop
 * the recorder. Playback prepares a MediaPlayer in an AsyncTask, and a Handler-posted runnable
 * refreshes the elapsed-time text while it plays. type_upload decides whether playback and the
 * result use the recorded file path or the picked Uri.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.naman14.androidlame.AndroidLame;
import com.naman14.androidlame.LameBuilder;
import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Implements the upload callbacks so that a ProgressRequestBody can report progress to
 * pv_uploadImage and the percentage text. The fields below are bound from
 * activity_record_voice_new by ButterKnife in onCreate, so no view field may be used before that
 * call.
 */
public class Act_Record_Voice_New extends AppCompatActivity implements ProgressRequestBody.UploadCallbacks {

    @BindView(R.id.chronometer)
    public Chronometer chronometer;
    @BindView(R.id.iv_play)
    public ImageView iv_play;
    @BindView(R.id.ll_play)
    public LinearLayout ll_play;
    @BindView(R.id.pv_uploadImage)
    public ProgressView pv_uploadImage;
    @BindView(R.id.rlBgUpload)
    public RelativeLayout rlBgUpload;
    @BindView(R.id.rl_pause)
    public RelativeLayout rl_pause;
    @BindView(R.id.rl_play)
    public RelativeLayout rl_play;
    @BindView(R.id.rl_record)
    public RelativeLayout rl_record;
    @BindView(R.id.rl_repeat)
    public RelativeLayout rl_repeat;
    @BindView(R.id.rl_send_voice)
    public RelativeLayout rl_send_voice;
    @BindView(R.id.rl_upload)
    public RelativeLayout rl_upload;
    @BindView(R.id.tv_play)
    public TextView tv_play;
    @BindView(R.id.tv_progress_percentage)
    public TextView tv_progress_percentage;
    @BindView(R.id.tv_size_voice)
    public TextView tv_size_voice;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tvchronometer)
    public TextView tvchronometer;
    /*---upload---*/
    public FileOutputStream outputStream;
    /**
     * Cleared by cancelUpload when the user confirms the cancel dialog.
     */
    public boolean uploadingFile = false;
    /**
     * Byte length of the recorded file. rl_pause measures it and rl_send_voice sends it as the
     * size extra for a recording.
     */
    public long fileLength = 0;
    /**
     * Player shared by rl_play, Asynccreate, updateSeekBarTime and onDestroy. Null means no
     * prepared player, and each release sets it back to null so that the next rl_play builds a new
     * one.
     */
    public MediaPlayer mediaPlayer;
    /*------*/
    public AndroidLame lameEncoder;
    /**
     * Playback position and duration in milliseconds, as read from the MediaPlayer.
     */
    private long timeElapsed = 0;
    private long finalTime = 0;
    /**
     * Byte size of the last picked file, taken from the file or from its descriptor, and sent as
     * the size extra for a pick.
     */
    private long sizeFile = 0;
    private Animation animationGoTop, animationGoBottom;
    private Dialog_Custom Dialog_CustomeInst;
    private Context contInst;
    /**
     * Only given an output path by initializeMediaRecord; rl_record treats a non-null value as
     * already initialised and skips creating another.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Created while the activity is constructed on the main thread, so the runnables it posts
     * touch views on the UI thread.
     */
    private Handler durationHandler = new Handler();
    // Used to record voice
    public volatile boolean recording;
    // The capture thread that rl_record or showdialog_stop started last
    private Thread recordThread;
    /**
     * Request codes for the three permission prompts; they only tell the requests apart and must
     * stay distinct.
     */
    private final int PERMISSION_RECORD_REQUEST_CODE = 3;
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private ClsSharedPreference sharedPreference;
    private String max_size_voice = "";
    /**
     * After onCreate it is filesDir/voices/tiket_voice.mp3. The worker writes the MP3 here, and
     * playback and the result read the same path.
     */
    public String filePath;
    /**
     * type_upload is "record" after a capture starts and "file" after an accepted pick, so
     * whichever happened last decides the source; it is null before either.
     */
    private String type_param = "voice", type_upload;
    /**
     * Display text of the current size, written by rl_pause or by an accepted pick, and sent as
     * the size_voice extra.
     */
    private String size = "", size_voice;
    /*-------------*/
    private Uri myUriVoice;
    /**
     * Request code that onActivityResult expects for a picked audio file; results with any other
     * code are ignored.
     */
    private static final int FILE_voice = 5;

    /* ------ AudioBuffer_______ */
    public AudioRecord audioRecord;
    /**
     * Used for AudioRecord and for both LAME rates, so the PCM is encoded at the rate it was
     * captured.
     */
    public int sampleRate = 44100; //in Hertz
    /**
     * Minimum buffer size in bytes from getMinBufferSize. startRecording reuses the same number as
     * a count of shorts.
     */
    public int bufferSize;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation for this activity goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.rlBack)
    public void back(View view) {
        // Closes with no result set, so the caller gets a cancelled result.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful result for FILE_voice is handled; a cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILE_voice) {
                ContentResolver cR = getContentResolver();
                if (intent != null && intent.getData() != null) {
                    // myUriVoice and type_upload change only when the pick is accepted below, so a
                    // rejected pick leaves playback on the earlier recording or file.
                    Uri picked = intent.getData();
                    // A Uri whose type the resolver cannot report is dropped without a message.
                    String mime = cR.getType(picked);
                    if (mime == null) {
                        return;
                    }
                    // FileUtils.getPath may return null. The "" prefix then yields the path
                    // "null", which does not exist, and the provider gives the size instead.
                    File file = new File("" + FileUtils.getPath(contInst, picked));
                    // length() is 0 for a path that does not exist, and the descriptor fallback
                    // below then supplies the real size.
                    sizeFile = file.length();
                    if (!file.exists()) {
                        try (ParcelFileDescriptor descriptor = cR.openFileDescriptor(picked, "r")) {
                            if (descriptor != null)
                                sizeFile = descriptor.getStatSize();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // This player is used only to check that the Uri can be prepared. A failure is
                    // just logged; the player is released afterwards.
                    MediaPlayer mp = new MediaPlayer();
                    try {
                        mp.setDataSource(contInst, picked);
                        mp.prepare();
                        mp.start();
                        mp.stop();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mp.release();
                    // Only audio/mpeg is accepted; any other type shows a snackbar and leaves the
                    // current source unchanged.
                    if (mime.equals("audio/mpeg")) {
                        // The limit is in kilobytes, as on the send screen: a file passes while
                        // its size / 1000 stays under it.
                        if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                            // Worked case: 2,500,000 bytes gives 2500, so the pick passes only if
                            // the stored limit is above 2500. An oversized file leaves the screen
                            // as it was and shows no message.
                            myUriVoice = intent.getData();
                            type_upload = "file";
                            size = Global.humanReadableByteCount(sizeFile, false);
                            tv_size_voice.setVisibility(View.VISIBLE);
                            rl_record.setVisibility(View.GONE);
                            rl_pause.setVisibility(View.GONE);
                            ll_play.setVisibility(View.VISIBLE);
                            tv_size_voice.setText("حجم فایل : " + size);
                        }
                    } else {
                        Snackbar.make(findViewById(R.id.root), "نوع فایل انتخاب شده مجاز نمی باشد", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached when the result intent carries no data Uri.
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applies the scale transition after the activity has been asked to finish; no result is
        // set.
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);

    }

    @OnClick(R.id.iv_cancel_upload)
    public void onClickIvCancel_upload(View v) {
        dialogCancelUpload();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_voice_new);
        ButterKnife.bind(this);
        // contInst must be set before setSize and the permission checks, because all of them use
        // it.
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        tv_title.setText(R.string.send_voice_pm);
        //request permissions for get the file from the storage
        if (Global.checkEnvoirmentHide(contInst)) {
            if (!Global.checkNotNeedPermissionStorage() && !checkPermissionWriteEx())
                requestPermissionWriteEx();
            if (!Global.checkNotNeedPermissionStorage() && !checkPermissionReadEx())
                requestPermissionReadEx();
        }
        // setSize needs the bound views and contInst, so it runs after both are ready.
        setSize();
        //get first the files dir as media path
        filePath = contInst.getFilesDir().getAbsolutePath();
        //then create folder on filesdir for get voices that was created. better to check for folder if is not created create it
        File file = new File(filePath + File.separator + "voices");
        if (!file.exists()) {
            file.mkdir();
        }
        //create an empty file in the filesdir folder
        filePath = file + File.separator + "tiket_voice.mp3";
        File file1 = new File(filePath);
        if (!file1.exists()) {
            try {
                // From here an empty file exists at filePath, so playback or a send before any
                // capture still points at a real file.
                file1.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Without RECORD_AUDIO the system prompt is shown here; rl_record checks the permission
        // again before each capture.
        if (checkPermissionRecord())
            //record audio to the file
            initializeMediaRecord();
        else
            requestPermissionRecord();

        // animationGoTop slides a view up 120 px into place over 500 ms, and animationGoBottom
        // slides it down by the same distance; cancelUpload uses the latter.
        animationGoTop = new TranslateAnimation(0, 0, 120, 0);
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(0, 0, 0, 120);
        animationGoBottom.setDuration(500);
    }

    @Override
    public void onDestroy() {
        // The player is released and its time updates removed; a running capture ends as on pause.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        durationHandler.removeCallbacks(updateSeekBarTime);
        // rl_pause joins the worker, so the encoder is flushed and the file closed before the
        // activity is destroyed.
        if (recording)
            rl_pause();
        super.onDestroy();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
        pv_uploadImage.setProgress(100);
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // The percentage is divided by 100 for the bar, so 45 becomes 0.45 while the label shows
        // 45%.
        pv_uploadImage.setProgress(percentage / 100F);
        tv_progress_percentage.setText(percentage + "%");

    }

    @OnClick(R.id.rlBgUpload)
    public void rlBgUpload(View v) {
        dialogCancelUpload();
    }

    @OnClick(R.id.rl_pause)
    public void rl_pause() {

        chronometer.setVisibility(View.VISIBLE);
        tvchronometer.setVisibility(View.GONE);
        // Clearing the flag ends the worker's loop, and waitForCapture blocks until the worker has
        // flushed and closed the file, so the length read below is final.
        recording = false;
        waitForCapture();
        // The capture thread has ended, so the AudioRecord is stopped and released here. Setting
        // it to null lets rl_repeat and later calls skip it.
        if (null != audioRecord) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        chronometer.stop();
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.VISIBLE);
        //data size  convert to bit/kb/mg
        fileLength = new File(filePath).length();
        // Binary units with integer division. 3,500,000 bytes gives KB 3417 and MG 3, shown in
        // megabytes. 1,500,000 bytes gives MG 1, which is not above 1, so it shows 1464 kilobytes.
        // 1500 bytes gives KB 1, shown in bytes.
        long KB = fileLength / 1024;
        long MG = KB / 1024;
        if (MG > 1)
            size = MG + " مگا بایت";
        else if (KB > 1)
            size = KB + " کیلو بایت";
        else
            size = fileLength + "  بایت";
        tv_size_voice.setVisibility(View.VISIBLE);
        tv_size_voice.setText("حجم فایل ایجاد شده :" + size);

    }

    @OnClick(R.id.rl_play)
    public void rl_play() {

        chronometer.setVisibility(View.GONE);
        tvchronometer.setVisibility(View.VISIBLE);
        // A first tap, or a tap after completion has released the player, prepares a new one in
        // the background; otherwise the tap toggles pause and play.
        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            // initPlayFile in the background reuses the player made just above, and onPostExecute
            // starts it on the UI thread.
            new Asynccreate().execute();
        } else {
            startPlayStopFile();
        }
    }

    @OnClick(R.id.rl_record)
    public void rl_record() {
        // While PlayerService runs, the user must first confirm stopping it in a dialog, which
        // then starts the capture with the same checks as below.
        if (isMyServiceRunning(PlayerService.class)) {
            showdialog_stop();
        } else {
            chronometer.setVisibility(View.VISIBLE);
            tvchronometer.setVisibility(View.GONE);
            if (!recording) {
                if (null == mediaRecorder) {
                    if (checkPermissionRecord())
                        initializeMediaRecord();
                    else
                        requestPermissionRecord();
                }
                // Capture needs RECORD_AUDIO and both storage permissions, unless
                // Global.checkNotNeedPermissionStorage reports the storage ones as not needed;
                // otherwise all three are requested again.
                if (checkPermissionRecord() && (Global.checkNotNeedPermissionStorage() || (checkPermissionReadEx() && checkPermissionWriteEx()))) {
                    // Ok, start record
                    // recording is set here, before the thread starts, so a second tap finds it
                    // set and a pause cannot be overwritten. rl_pause clears it to end the loop.
                    recording = true;
                    recordThread = new Thread() {
                        @Override
                        public void run() {
                            startRecording();
                        }
                    };
                    recordThread.start();


                } else {
                    requestPermissionReadEx();
                    requestPermissionWriteEx();
                    requestPermissionRecord();
                    Toast.makeText(contInst, "لطفا دسترسی ها را تایید کنید", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "Already recording", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.rl_repeat)
    public void rl_repeat() {
        // Discards the current take: stops playback, ends any capture and resets the controls, so
        // the next rl_record truncates tiket_voice.mp3 and writes from the start.
        tv_size_voice.setVisibility(View.GONE);
        if (null != mediaPlayer) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        }
        recording = false;
        // The worker must finish before the AudioRecord below is stopped and released.
        waitForCapture();
        chronometer.setVisibility(View.VISIBLE);
        tvchronometer.setVisibility(View.GONE);
        if (null != audioRecord) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;

        }
        iv_play.setImageResource(R.drawable.ic_play_white_18dp);
        tv_play.setText("پخش صدا");
        // Shows the record button again and resets the chronometer to zero.
        startAudioRecordingRepeat();
    }

    @OnClick(R.id.rl_send_voice)
    public void rl_send_voice() {
        final Intent intent = new Intent();
        // True only after an accepted file pick; a recording, or no action at all, sends the
        // recording path instead.
        boolean picked = "file".equals(type_upload);
        // Holds the text from whichever of rl_pause or the pick ran last.
        intent.putExtra("size_voice", size);
        // A recording's size holds 0 unless rl_pause has measured it.
        intent.putExtra("size", picked ? sizeFile : fileLength);
        // The extra is the recording's file path, or the picked file's Uri, as a string.
        intent.putExtra("myUriVoice", picked ? myUriVoice.toString() : filePath);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setSize() {
        ViewGroup.LayoutParams layoutParams = ll_play.getLayoutParams();
        // Worked case: if Global.getSizeScreen returns 1080, the play panel becomes 1080 by 320
        // (1080 / 4 + 50) and each control button 270 by 270.
        layoutParams.height = Global.getSizeScreen(contInst) / 4 + 50;
        layoutParams.width = Global.getSizeScreen(contInst);
        ll_play.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams2 = rl_record.getLayoutParams();
        layoutParams2.height = Global.getSizeScreen(contInst) / 4;
        layoutParams2.width = Global.getSizeScreen(contInst) / 4;
        rl_record.setLayoutParams(layoutParams2);
        layoutParams2.height = Global.getSizeScreen(contInst) / 4;
        layoutParams2.width = Global.getSizeScreen(contInst) / 4;
        rl_pause.setLayoutParams(layoutParams2);
        layoutParams2.height = Global.getSizeScreen(contInst) / 4;
        layoutParams2.width = Global.getSizeScreen(contInst) / 4;
        rl_repeat.setLayoutParams(layoutParams2);
        layoutParams2.height = Global.getSizeScreen(contInst) / 4;
        layoutParams2.width = Global.getSizeScreen(contInst) / 4;
        rl_play.setLayoutParams(layoutParams2);
        layoutParams2.height = Global.getSizeScreen(contInst) / 4;
        layoutParams2.width = Global.getSizeScreen(contInst) / 4;
        rl_send_voice.setLayoutParams(layoutParams2);
    }

    private void cancelUpload() {
        // Hides the upload overlay and slides rl_upload down 120 px with animationGoBottom.
        uploadingFile = false;
        rlBgUpload.setVisibility(View.GONE);
        rl_upload.startAnimation(animationGoBottom);
    }

    private boolean checkPermissionReadEx() {
        // Permission granted
        return ContextCompat.checkSelfPermission(contInst, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionRecord() {
        // Permission granted
        return ContextCompat.checkSelfPermission(contInst, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWriteEx() {
        // Permission granted
        if (ContextCompat.checkSelfPermission(contInst, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            Toast.makeText(contInst, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void dialogCancelUpload() {

        // The first listener dismisses the dialog and cancels the upload; the second only
        // dismisses it. The texts below set the title, the message and both button labels.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                cancelUpload();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");

        Dialog_CustomeInst.show();

    }

    /**
     * Waits for the capture thread to leave its loop and close the file, so the recorder is not
     * released under its read and the file's size is final.
     */
    private void waitForCapture() {
        try {
            // A null thread means no capture has started. join on a thread that has already ended
            // returns at once, so rl_pause and rl_repeat may both call this.
            if (recordThread != null)
                recordThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the AsyncTask's background thread from doInBackground, so prepare does not block the
     * UI.
     */
    private void initPlayFile() {
        // rl_play has made the player already; a new one is made only when it is gone.
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        try {
            // "file" plays the accepted Uri through the ContentResolver; any other value plays the
            // recorded path.
            if (type_upload.equals("file")) {
                mediaPlayer.setDataSource(contInst, myUriVoice);
                mediaPlayer.prepare();
                // The partial wake lock keeps the CPU running while the player plays.
                mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            } else {
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.prepare();
                mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A file that cannot be prepared leaves no player, so onPostExecute plays nothing.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initializeMediaRecord() {
        mediaRecorder = new MediaRecorder();
        // Only sets the output path on a fresh recorder; stopAudioRecording releases it and clears
        // the field.
        mediaRecorder.setOutputFile(filePath);
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the fully qualified class name, so any running instance of the given service
        // class counts.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void mediaPlayerPlaying() {
        // Releases the player once it has stopped playing; the caller must ensure mediaPlayer is
        // not null.
        if (!mediaPlayer.isPlaying()) {
            stopAudioPlay();
        }
    }

    private void playLastStoredAudioMusic() {
        // Builds a new player over the recorded path, starts it at once and restarts the
        // chronometer from zero.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        iv_play.setImageResource(R.drawable.ic_pause_white_18dp);

        // make a method to call when mediaPlayer finish streaming file
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                chronometer.stop();
                iv_play.setImageResource(R.drawable.ic_play_white_18dp);
            }
        });

    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionRecord() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_RECORD_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions((Activity) contInst, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void showdialog_stop() {
        // The OK listener stops PlayerService with ACTION_STOP and then starts a capture with the
        // same checks as rl_record; the other listener only dismisses the dialog.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                // Checked again because the service may have stopped while the dialog was open.
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent stopIntent = new Intent(contInst, PlayerService.class);
                    stopIntent.setAction(PlayerService.ACTION_STOP);
                    startService(stopIntent);
                }
                chronometer.setVisibility(View.VISIBLE);
                tvchronometer.setVisibility(View.GONE);
                if (!recording) {
                    if (null == mediaRecorder) {
                        if (checkPermissionRecord())
                            initializeMediaRecord();
                        else
                            requestPermissionRecord();
                    }
                    if (checkPermissionRecord() && (Global.checkNotNeedPermissionStorage() || (checkPermissionReadEx() && checkPermissionWriteEx()))) {
                        // Ok, start record
                        recording = true;
                        recordThread = new Thread() {
                            @Override
                            public void run() {
                                startRecording();
                            }
                        };
                        recordThread.start();


                    } else {
                        requestPermissionReadEx();
                        requestPermissionWriteEx();
                        requestPermissionRecord();
                        Toast.makeText(contInst, "لطفا دسترسی ها را تایید کنید", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(contInst, "Already recording", Toast.LENGTH_SHORT).show();
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");

        Dialog_CustomeInst.show();
    }

    /**
     * Starts the MediaRecorder and switches the controls to the recording layout, as updateStatus
     * does for the AudioRecord path.
     */
    private void startAudioRecording() {
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        rl_record.setVisibility(View.GONE);
        rl_pause.setVisibility(View.VISIBLE);
        ll_play.setVisibility(View.GONE);
    }

    private void startAudioRecordingRepeat() {
        rl_record.setVisibility(View.VISIBLE);
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.GONE);
        chronometer.stop();
        // Setting the base to now makes the display read zero until the next start.
        chronometer.setBase(SystemClock.elapsedRealtime());

    }

    /**
     * Keeps the label and the icon in step with the player state; true shows the pause form.
     */
    private void ChangeiconPlayPause(boolean playing) {
        if (playing) {
            tv_play.setText("توقف صدا");
            iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_white_18dp));
        } else {
            tv_play.setText("پخش صدا");
            iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white_18dp));
        }
    }

    private void startPlayStopFile() {
        // Toggles playback and requires a prepared player. The time runnable is posted only while
        // playing and removed on pause, so the text freezes at the paused position.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();//for pause the stream file
            durationHandler.removeCallbacks(updateSeekBarTime);
            ChangeiconPlayPause(false);
        } else {
            mediaPlayer.start(); //start the stream file
            durationHandler.postDelayed(updateSeekBarTime, 0); // display duration and current time

            ChangeiconPlayPause(true);
        }
    }

    private void startRecording() {
        // Set on every capture, so a new recording replaces an earlier pick as the source for
        // playback and sending.
        type_upload = "record";
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns bytes, but the count is used for shorts: a value of 3584 gives
        // 3584 shorts, or 7168 bytes, matching the bufferSize * 2 bytes handed to AudioRecord.
        short[] buffer = new short[bufferSize];
        // Encoder output room is 7200 bytes plus 1.25 times twice the sample count. For 3584
        // shorts that is 7200 + 8960 = 16160 bytes.
        byte[] mp3buffer = new byte[(int)(7200 + (buffer.length * 2 * 1.25))];
        // Checked again on the worker; without the permission it returns before the recorder, file
        // or encoder is opened.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(contInst, "پرمیژن ضبط صدا ثبت نشد است", Toast.LENGTH_SHORT).show();
            return;
        }
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        // 2 bytes in 16bit format
        //mp3 sampling rate is the same as the recorded pcm sampling rate//
        try {
            // FileOutputStream without append truncates the file, so each capture replaces the
            // previous one.
            outputStream = new FileOutputStream(new File(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Input and output rates are both sampleRate and there is one output channel, matching the
        // mono capture.
        lameEncoder = new LameBuilder()
                .setInSampleRate(sampleRate)
                .setOutChannels(1)
                .setQuality(500)
                .setVbrQuality(9)
                .setOutSampleRate(sampleRate)
                .build();
        // Hands the view changes to the UI thread, because the worker may not touch views.
        updateStatus("Recording...");
        audioRecord.startRecording();
        int bytesReadNo = 0;
        // This loop runs on the worker thread started by rl_record or showdialog_stop, and it ends
        // only when the UI thread sets recording to false. The UI thread then waits for this
        // thread before it stops and releases the recorder.
        while (recording) {
            // read returns the number of shorts read or a negative error code; only a positive
            // count is encoded.
            bytesReadNo = audioRecord.read(buffer, 0, bufferSize);
            if (bytesReadNo > 0) {
                // The same mono buffer is passed as left and right, and bytesReadNo is the sample
                // count per channel.
                int bytesEncoded = lameEncoder.encode(buffer, buffer, bytesReadNo, mp3buffer);
                if (bytesEncoded > 0) {
                    try {
                        outputStream.write(mp3buffer, 0, bytesEncoded);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The encoder's last frames complete the file; then the file and the encoder are closed.
        int bytesFlushed = lameEncoder.flush(mp3buffer);
        try {
            if (bytesFlushed > 0)
                outputStream.write(mp3buffer, 0, bytesFlushed);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        lameEncoder.close();

    }

    private void stopAudioPlay() {
        // Does nothing when no player exists, and clears the field so later calls skip it.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void stopAudioRecording() {
        // Releases the recorder and clears the field so that rl_record creates a new one, then
        // shows the play panel instead of pause.
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        chronometer.stop();
        rl_pause.setVisibility(View.GONE);
        ll_play.setVisibility(View.VISIBLE);
    }

    private void updateStatus(final String key) {
        // Runs on the UI thread: the chronometer restarts from zero and the pause control replaces
        // the record control.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                rl_record.setVisibility(View.GONE);
                rl_pause.setVisibility(View.VISIBLE);
                ll_play.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Prepares the player off the UI thread, then on the UI thread attaches the completion
     * listener, reads the duration and starts playback.
     */
    @SuppressLint("StaticFieldLeak")
    public class Asynccreate extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (mediaPlayer == null)
                return;

            // On completion the player is released and cleared, so the next rl_play tap prepares
            // it again from the start; the time updates are removed as well.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    if (null != mediaPlayer) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        tv_play.setText("پخش صدا");
                        iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_white_18dp));
                    }
                    durationHandler.removeCallbacks(updateSeekBarTime);
                }
            });
            // getDuration and getCurrentPosition return milliseconds. If prepare failed in
            // initPlayFile, no player is left and the return above skips them.
            finalTime = mediaPlayer.getDuration();
            timeElapsed = mediaPlayer.getCurrentPosition();
            // The freshly prepared player is not playing, so this call starts it and posts the
            // time updates.
            startPlayStopFile();
        }

        @Override
        public Void doInBackground(Void... params) {
            initPlayFile();
            return null;
        }
    }

    /**
     * Posted on durationHandler every 100 ms from a start until a pause, completion or onDestroy
     * removes it; with no player it shows zero time.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        @SuppressLint("DefaultLocale")
        public void run() {
            if (mediaPlayer != null) {
                timeElapsed = mediaPlayer.getCurrentPosition();
                finalTime = mediaPlayer.getDuration();
            } else {
                timeElapsed = 0;
                finalTime = 0;
            }

            // Shows minutes and the seconds left over: 125,000 ms gives 2 and 125 - 120 = 5, shown
            // as 2 : 5 without zero padding.
            tvchronometer.setText(String.format("%d : %d"
                    , TimeUnit.MILLISECONDS.toMinutes(timeElapsed)
                    , TimeUnit.MILLISECONDS.toSeconds(timeElapsed) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeElapsed))));
            durationHandler.postDelayed(this, 100);
        }
    };
}
