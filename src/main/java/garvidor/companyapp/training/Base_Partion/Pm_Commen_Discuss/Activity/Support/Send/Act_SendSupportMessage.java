/*
 * Lets a user write one support message of a type given by the opening intent ("text", "voice",
 * "video" or "pdf") and send it through SendSupportMessagePresenter. The type sets the screen's
 * labels and decides whether a file is needed: text goes straight to Create_Message, while the
 * other types first need a file picked in the system chooser or recorded in Act_Record_Voice_New.
 * onActivityResult checks the picked file's kind and size and keeps its Uri; submit uploads it,
 * and the Upload_Message callback then creates the message with the returned file uuid. The static
 * uploadingFile flag is set in showWait_upload and cleared in removeWait_upload or cancelUpload.
 * While it is set, new picks, submits, deletes and plain exits are turned into a wait message or a
 * cancel dialog.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_Record_Voice_New;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Serves as the view for both the send-message presenter and the unauthorized flow, so the
 * callbacks for upload, message creation and logout all arrive on this activity.
 */
public class Act_SendSupportMessage extends AppCompatActivity implements SendSupportMessageView, UnauthorizedView {

    /**
     * Filled by the inject_send_support_message call in onCreate, which has to run before the
     * presenter is built, because the presenter receives this field.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    @BindView(R.id.clRoot)
    public ConstraintLayout clRoot;
    @BindView(R.id.rlBgUpload)
    public RelativeLayout rlBgUpload;
    @BindView(R.id.pv_uploadImage)
    public ProgressView pv_uploadImage;
    @BindView(R.id.tv_progress_percentage)
    public TextView tv_progress_percentage;
    @BindView(R.id.et_description_upload_question)
    public EditText et_description;
    @BindView(R.id.tv_title)
    public TextView tv_title_toolbar;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.tv_warn_upload_file_question)
    public TextView tv_warn_upload;
    @BindView(R.id.iv_media_question)
    public ImageView iv_media;
    @BindView(R.id.tv_size_file)
    public TextView tv_size_file;
    @BindView(R.id.rl_upload)
    public RelativeLayout rl_upload;
    @BindView(R.id.progressView_horizontal)
    public ProgressBar progressView_horizontal;
    @BindView(R.id.cl_file)
    public ConstraintLayout cl_file;
    @BindView(R.id.delete_file)
    public TextView delete_file;
    /**
     * uriFile holds a picked video, image or PDF, and myUriVoice holds a recorded voice file.
     * validation checks uriFile first, so the voice file is uploaded only when no picked file is
     * held.
     */
    private Uri uriFile = null;
    private Uri myUriVoice = null;
    /**
     * description is read from the edit text again at submit time and at upload success, so later
     * edits are the ones sent. file_uuid is empty for text messages and is the server's id after
     * an upload.
     */
    private String description, file_uuid;
    /**
     * Message kind taken from the "type" extra. It drives checkTypeOfQuestion, TypeQuestion, the
     * chooser's MIME filter, the checks in onActivityResult and the upload type in validation.
     */
    private String type;
    /**
     * These three ids come unchanged from the intent extras and are passed on every Create_Message
     * call.
     */
    private String product_uuid;
    private String category_uuid;
    private String question_uuid;
    /**
     * Holds whichever confirmation dialog was built last. The button listeners dismiss it through
     * this field, so the field must point at the dialog being shown.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private SendSupportMessagePresenter uploadMessagePresenter;
    private Context contInst;
    /**
     * Last upload percentage reported through showWait_percent.
     */
    private int percent;
    private ClsSharedPreference sharedPreference;
    /**
     * The three permission request codes are matched again in onRequestPermissionsResult to pick
     * the toast to show.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_READ_REQUEST_CODE = 2;
    private static final int PERMISSION_REQUEST_PARTIAL_WAKE_LOCK = 3;
    /**
     * Request codes matched in onActivityResult: FILE_SELECT_CODE for the system chooser,
     * FILE_voice for the recorder activity.
     */
    private static final int FILE_SELECT_CODE = 0;
    private static final int FILE_voice = 5;
    /**
     * Static, so every instance of this activity shares the same flag, and other classes can read
     * it. True only between showWait_upload and removeWait_upload or cancelUpload.
     */
    public static boolean uploadingFile = false;
    /**
     * Size of the last picked file in bytes. It comes from the file descriptor, or from the
     * provider's SIZE column when the Uri has no path.
     */
    private long sizeFile = 0;

    /**
     * Order matters: the layout is set first, then injection, then ButterKnife.bind, so that the
     * presenter gets a non-null retrofitApi and checkTypeOfQuestion finds bound views. The intent
     * must carry extras, because the bundle is used without a null check.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_support_messsage);
        ((Global) getApplication()).getGitHubComponent().inject_send_support_message(this);
        ButterKnife.bind(this);

        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        uploadMessagePresenter = new SendSupportMessagePresenter(retrofitApi, this, this);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        product_uuid = bundle.getString("product_uuid");
        category_uuid = bundle.getString("category_uuid");
        question_uuid = bundle.getString("question_uuid");
        // A null type would throw here, since switching on a null String raises
        // NullPointerException.
        checkTypeOfQuestion(type);
    }

    /**
     * Sets the toolbar title and the empty-state text and icon for the message kind. A type
     * matching no case leaves the layout defaults in place.
     */
    private void checkTypeOfQuestion(String type) {
        // The maximum from preferences is compared elsewhere against bytes/1000, so it is stored
        // in units of 1000 bytes. Dividing by 1000 again gives the megabyte figure shown here, for
        // example 20000 gives 20.
        tv_size_file.setHint("\u062d\u062f\u0627\u06a9\u062b\u0631 \u062d\u062c\u0645 \u0641\u0627\u06cc\u0644 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc : " + (sharedPreference.get_max_size_upload() / 1000) + " \u0645\u06af\u0627\u0628\u0627\u06cc\u062a");
        switch (type) {
            case "text":
                tv_title_toolbar.setText("\u062b\u0628\u062a \u067e\u06cc\u0627\u0645 \u0645\u062a\u0646\u06cc");
                // A text message needs no attachment, so the whole file box is hidden and its
                // click targets are never reached.
                cl_file.setVisibility(View.GONE);
                break;

            case "voice":
                tv_title_toolbar.setText("\u062b\u0628\u062a \u067e\u06cc\u0627\u0645 \u0635\u0648\u062a\u06cc");
                tv_warn_upload.setText("\u0641\u0627\u06cc\u0644 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0622\u067e\u0644\u0648\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");

                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
                break;

            case "video":
                tv_title_toolbar.setText("\u062b\u0628\u062a \u067e\u06cc\u0627\u0645 \u062a\u0635\u0648\u06cc\u0631\u06cc");
                tv_warn_upload.setText("\u0641\u0627\u06cc\u0644 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0622\u067e\u0644\u0648\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
                break;

            case "pdf":
                tv_title_toolbar.setText("\u062b\u0628\u062a \u067e\u06cc\u0627\u0645 pdf");
                tv_warn_upload.setText("\u0641\u0627\u06cc\u0644 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0622\u067e\u0644\u0648\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
                iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
                break;
        }
    }

    /**
     * Routes a tap on the media icon. "video" and "pdf" open the chooser, "voice" opens the
     * recorder for a result under FILE_voice, and "text" matches no case and does nothing. While
     * an upload runs, a wait toast is shown instead.
     */
    private void TypeQuestion(String TypeQuestion) {
        if (!uploadingFile) {
            switch (TypeQuestion) {
                case "video":
                case "pdf":
                    showFileChooser();
                    break;
                case "voice":
                    startActivityForResult(new Intent(Act_SendSupportMessage.this, Act_Record_Voice_New.class), FILE_voice);
                    break;
            }
        } else {
            Toast.makeText(contInst, "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f . \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each check is skipped when Global.checkNotNeedPermissionStorage() returns true. Otherwise
     * wake lock, then read, then write are checked in that order. The first one missing is
     * requested and the method returns without opening the chooser, so the user has to tap again
     * after granting it.
     */
    private void showFileChooser() {
        if (Global.checkNotNeedPermissionStorage() || checkPermissionWakeLock()) {
            if (Global.checkNotNeedPermissionStorage() || checkPermissionReadEx()) {
                if (Global.checkNotNeedPermissionStorage() || checkPermissionWriteEx()) {
                    // Network is checked before picking, because a picked file is only useful if
                    // it can be uploaded.
                    if (Global.NetworkConnection(contInst)) {

                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        if (type.equals("video")) {
                            intent.setType("image/*");
                            String[] mimetypes = {"image/*", "video/*"};
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                        } else {
                            intent.setType("application/pdf");
                            String[] mimetypes = {"application/pdf"};
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                        }

                        // createChooser wraps the intent so the user can pick a provider. If no
                        // app can handle it, ActivityNotFoundException is caught and a snackbar is
                        // shown instead of crashing.
                        try {
                            startActivityForResult(Intent.createChooser(intent, "\u0641\u0627\u06cc\u0644\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"), FILE_SELECT_CODE);
                        } catch (ActivityNotFoundException ex) {
                            Snackbar.make(findViewById(R.id.root), "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0641\u0627\u06cc\u0644 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f.", Snackbar.LENGTH_SHORT).show();
                        }

                    } else {
                        Snackbar.make(findViewById(R.id.root), "\u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f!", Snackbar.LENGTH_SHORT).show();
                    }

                } else
                    requestPermissionWriteEx();
            } else {
                requestPermissionReadEx();
            }

        } else {
            requestPermissionWakeLock();
        }
    }

    @OnClick(R.id.iv_media_question)
    public void IvClicked() {
        TypeQuestion(type);
    }

    /**
     * The three check helpers return true only for PERMISSION_GRANTED, so a denied permission
     * gives false.
     */
    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each request helper asks for a single permission under its own request code. The answer
     * comes back to onRequestPermissionsResult, which only shows a toast and does not reopen the
     * chooser.
     */
    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);

    }

    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);

    }

    private boolean checkPermissionWakeLock() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissionWakeLock() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WAKE_LOCK}, PERMISSION_REQUEST_PARTIAL_WAKE_LOCK);

    }

    @OnClick(R.id.rlSubmit)
    public void rlSubmit() {
        validation();
    }

    /**
     * Decides what submit sends. Text needs non-empty text and calls Create_Message with an empty
     * file uuid. The other kinds upload a file first. The message is created only later, from
     * Upload_Message.
     */
    private void validation() {
        description = et_description.getText().toString();
        if (type.equals("text")) {
            // Only a length of zero is refused, so text made only of spaces is still sent.
            if (description.length() == 0) {
                Toast.makeText(contInst, "\u0644\u0637\u0641\u0627 \u0645\u062a\u0646 \u067e\u06cc\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
            } else {
                file_uuid = "";
                if (Global.NetworkConnection(contInst))
                    uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description, file_uuid, product_uuid, category_uuid, question_uuid);
                else
                    Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!uploadingFile) {
                // A picked file is sent with the screen's type. A recorded voice is sent with the
                // fixed type "voice". Both use the "message" and 0 arguments.
                if (uriFile != null) {
                    if (Global.NetworkConnection(contInst))
                        uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uriFile, type, "message", 0);
                    else
                        Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
                } else if (myUriVoice != null) {
                    if (Global.NetworkConnection(contInst))
                        uploadMessagePresenter.uploadFile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), myUriVoice, "voice", "message", 0);
                    else
                        Toast.makeText(contInst, R.string.check_net, Toast.LENGTH_SHORT).show();
                } else {
                    // No file is held, either because none was picked or because a pick was
                    // refused for kind or size.
                    Toast.makeText(contInst, "\u0641\u0627\u06cc\u0644 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
                }
            } else
                Toast.makeText(contInst, "\u062f\u0631 \u062d\u0627\u0644 \u0622\u067e\u0644\u0648\u062f . \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Same rule as onBackPressed: during an upload, a confirmation dialog is shown instead of
     * closing at once.
     */
    @OnClick(R.id.iv_back)
    public void iv_back() {
        if (uploadingFile)
            showdialog();
        else {
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }
    }


    @OnClick(R.id.iv_cancel_upload)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }

    /**
     * showWait_upload relabels this button while uploading, so one button deletes the held file
     * when idle and cancels the upload when busy, each through its own confirmation dialog.
     */
    @OnClick(R.id.delete_file)
    public void onClickdelete_file(View view) {
        if (!uploadingFile)
            dialog_deleteFile();
        else
            dialogCancelUpload();
    }

    /**
     * The Logout arguments are read from preferences before logoutUser runs, so the request still
     * carries the old uuid and token. The activity then clears the session, clears the task to
     * Splash and finishes without waiting for the reply.
     */
    @Override
    public void SetLogOut() {
        uploadMessagePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);

        sharedPreference.logoutUser();
        Intent intent = new Intent(Act_SendSupportMessage.this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    /**
     * The three logout outcomes (success, network failure, server failure) are handled the same
     * way: clear the session, restart from Splash in a fresh task, and show the same toast.
     */
    @Override
    public void Responce_logout(Ser_Status_Change data) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String msg) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change data) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "\u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f", Toast.LENGTH_SHORT).show();
    }

    /**
     * The logout wait callbacks are empty, so no spinner is shown during logout.
     */
    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled pick or recording keeps the file
     * held before.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The recorder returns a display size text, a byte size under "size" and the file Uri
            // as a string under "myUriVoice".
            if (requestCode == FILE_voice) {
                String sizeText = data.getStringExtra("size_voice");

                long size = data.getLongExtra("size", 0);

                // The border and delete button are shown before the size check, so they appear
                // even when the recording is refused.
                cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                delete_file.setVisibility(View.VISIBLE);
                // Accepted only when max is strictly greater than bytes/1000, with integer
                // division. With max 20000, 19,999,999 bytes gives 19999 and passes, while
                // 20,000,000 gives 20000 and is refused.
                if (sharedPreference.get_max_size_upload() > (size / 1000)) {
                    myUriVoice = Uri.parse(data.getStringExtra("myUriVoice"));
                    tv_warn_upload.setTextColor(getResources().getColor(R.color.text_secondery));
                    tv_warn_upload.setText("\u062d\u062c\u0645 \u0641\u0627\u06cc\u0644 : " + sizeText);
                    tv_size_file.setVisibility(View.GONE);
                    // This overwrites the text set two lines above, so only the combined
                    // name-and-size text is shown.
                    tv_warn_upload.setText("\u0646\u0627\u0645 \u0641\u0627\u06cc\u0644 : " + "my_voice" + "\n \u062d\u062c\u0645 \u0641\u0627\u06cc\u0644 : " + sizeText);
                    iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_addedvoice_file));
                } else {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                }


            }
            if (requestCode == FILE_SELECT_CODE) {
                ContentResolver cR = this.getContentResolver();
                // A result without a Uri is treated as a failed pick, and the held file is left
                // unchanged.
                if (data == null || data.getData() == null) {
                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                } else {
                    // Any earlier picked file is dropped before the new one is checked. A pick
                    // rejected for type or size therefore leaves nothing selected. Only an
                    // accepted pick sets uriFile again. myUriVoice is left as it was.
                    uriFile = null;
                    tv_warn_upload.setText("\u0641\u0627\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
                    Uri uri = data.getData();
                    Log.d("FileChooser", "Special handling for Xiaomi Redmi Note 8T");

                    // Attempt to get the file path from the Uri
                    String actualPath = uri.getPath();
                    Log.d("FileChooser", "File Path: " + actualPath);
                    String path = actualPath;

                    try {
                        // The size is taken from an opened descriptor. getStatSize returns -1 when
                        // the content is not a plain file. The descriptor is closed at once,
                        // because only its size is needed.
                        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
                        if (parcelFileDescriptor != null) {
                            sizeFile = parcelFileDescriptor.getStatSize();
                            Log.d("FileChooser", "File Size: " + sizeFile);
                            parcelFileDescriptor.close();
                        }
                    } catch (FileNotFoundException e) {
                        // Content the provider cannot open is refused like a failed pick.
                        Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.pick_error), Snackbar.LENGTH_SHORT).show();
                        return;
                    } catch (IOException e) {
                        // Any other I/O error while closing or reading escapes as an unchecked
                        // exception and is not shown as a pick error.
                        throw new RuntimeException(e);
                    }

                    // The provider reports the MIME type. Without one the file cannot be checked
                    // against the screen's kind, so it is refused.
                    String mimeType = cR.getType(uri);


                    if (mimeType == null) {
                        Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.error_format), Snackbar.LENGTH_SHORT).show();
                    } else {


                        // Only when the Uri has no usable path does the provider get queried. The
                        // DISPLAY_NAME and SIZE of the first row then replace the shown name and
                        // the size found from the descriptor.
                        if (actualPath == null || actualPath.isEmpty()) {
                            Cursor cursor = contInst.getContentResolver().query(uri, null, null, null, null);

                            if (cursor != null) {
                                if (cursor.moveToFirst()) {
                                    // Retrieve file name
                                    path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                                    sizeFile = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));

                                    // Log file information
                                    Log.d("File Info", "File Name: " + path);
                                    Log.d("File Info", "File Size: " + sizeFile + " bytes");

                                }
                                cursor.close();
                            }

                        }

                        // Kind checks use substring matching on the MIME type, so "video/mp4" and
                        // "image/jpeg" both pass on the "video" screen and "application/pdf"
                        // passes on the "pdf" screen. The size check uses the same strict
                        // bytes/1000 rule as the voice branch.
                        if (type.equals("video")) {
                            if (mimeType.contains("video") || mimeType.contains("image")) {
                                if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                                    uriFile = uri;
                                    tv_warn_upload.setTextColor(getResources().getColor(R.color.text_secondery));
                                    iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_added_file));
                                    cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                                    delete_file.setVisibility(View.VISIBLE);

                                    // Global.humanReadableByteCount formats sizeFile for display.
                                    // The raw byte count stays in sizeFile.
                                    tv_warn_upload.setText(path + "\n \u062d\u062c\u0645 \u0641\u0627\u06cc\u0644 : " + Global.humanReadableByteCount(sizeFile, false));
                                    tv_warn_upload.setVisibility(View.VISIBLE);
                                    tv_size_file.setVisibility(View.GONE);
                                    iv_media.setVisibility(View.VISIBLE);
                                    progressView_horizontal.setVisibility(View.GONE);
                                } else {
                                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                                }
                            } else {
                                Snackbar.make(findViewById(R.id.root), "\u0646\u0648\u0639 \u0641\u0627\u06cc\u0644 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0627\u06cc\u062f \u0639\u06a9\u0633\u06cc \u06cc\u0627 \u062a\u0635\u0648\u06cc\u0631\u06cc \u0628\u0627\u0634\u062f.", Snackbar.LENGTH_SHORT).show();
                            }
                        } else if (type.equals("pdf")) {
                            if (mimeType.contains("pdf")) {
                                if (sharedPreference.get_max_size_upload() > (sizeFile / 1000)) {
                                    uriFile = uri;
                                    tv_warn_upload.setTextColor(getResources().getColor(R.color.text_secondery));
                                    // The PDF icon is tinted with the primary text color, a tint
                                    // the other branches do not set.
                                    iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_pdf_white_18dp));
                                    iv_media.setColorFilter(getResources().getColor(R.color.text_primary));

                                    cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashlinered));
                                    delete_file.setVisibility(View.VISIBLE);

                                    tv_warn_upload.setText(path + "\n \u062d\u062c\u0645 \u0641\u0627\u06cc\u0644 : " + Global.humanReadableByteCount(sizeFile, false));
                                    tv_warn_upload.setVisibility(View.VISIBLE);
                                    tv_size_file.setVisibility(View.GONE);
                                    iv_media.setVisibility(View.VISIBLE);
                                    progressView_horizontal.setVisibility(View.GONE);
                                } else {
                                    Snackbar.make(findViewById(R.id.root), getResources().getString(R.string.max_size_error), Snackbar.LENGTH_SHORT).show();
                                }
                            } else {
                                Snackbar.make(findViewById(R.id.root), "\u0646\u0648\u0639 \u0641\u0627\u06cc\u0644 \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647 \u0628\u0627\u06cc\u062f pdf \u0628\u0627\u0634\u062f.", Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Called when an upload starts. It sets uploadingFile, resets the bar to 0, hides the file
     * icon and text, and relabels the delete button so it acts as a cancel control.
     */
    @Override
    public void showWait_upload() {
        Toast.makeText(contInst, "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u0627\u067e\u0644\u0648\u062f", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        progressView_horizontal.setVisibility(View.VISIBLE);
        progressView_horizontal.setProgress(0);
        iv_media.setVisibility(View.GONE);
        tv_warn_upload.setVisibility(View.GONE);
        delete_file.setVisibility(View.VISIBLE);
        delete_file.setText("\u0644\u063a\u0648 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc");
    }

    /**
     * Only the horizontal bar is moved by percent updates. pv_uploadImage is touched only in
     * onFinish.
     */
    @Override
    public void showWait_percent(int percent) {
        this.percent = percent;
        progressView_horizontal.setProgress(percent);
    }

    /**
     * Clearing the flag here re-enables picks, submits and plain exits. The layout from
     * showWait_upload is not restored.
     */
    @Override
    public void removeWait_upload() {
        uploadingFile = false;
    }

    @Override
    public void onFinish() {
        pv_uploadImage.setProgress(100.0F);
    }

    /**
     * Upload callback. On success, the returned file uuid and the current text are passed to
     * Create_Message, so the message is created only after the file exists on the server. On
     * failure, the server's message is shown.
     */
    @Override
    public void Upload_Message(Ser_Upload_File data) {
        if (data.isStatus()) {

            file_uuid = data.getFile_uuid();
            // Read again here because the user may have edited the text while the upload ran.
            description = et_description.getText().toString();

            if (data.isStatus()) {
                uploadMessagePresenter.Create_Message(sharedPreference.get_uuid(), sharedPreference.get_api_token(), description, file_uuid, product_uuid, category_uuid, question_uuid);
            } else {
                progressView_horizontal.setProgress(0);
                Toast.makeText(contInst, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u067e\u0644\u0648\u062f \u0641\u0627\u06cc\u0644", Toast.LENGTH_SHORT).show();
            }
            tv_size_file.setVisibility(View.GONE);
        } else {
            Toast.makeText(contInst, data.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both upload failure callbacks reset the bar to 0 without clearing the held Uri, so the user
     * can submit the same file again.
     */
    @Override
    public void onFailure_upload(String msg) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        progressView_horizontal.setProgress(0);
    }

    @Override
    public void onServerFailure_upload(Ser_Upload_File data) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        progressView_horizontal.setProgress(0);
    }

    /**
     * The base context is wrapped so ViewPump can intercept view inflation for this activity.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * On success, the server's message is shown, or a default toast if it is empty. An
     * update_support_screen event is posted on the default EventBus so the support list can
     * refresh, and the screen closes. On failure, the screen stays open with the message shown.
     */
    @Override
    public void Create_Message(Ser_Message data) {
        if (data.isStatus()) {
            if (data.getMessage() != null && data.getMessage().length() > 0) {
                Toast.makeText(contInst, data.getMessage() + "", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(contInst, "\u067e\u06cc\u0627\u0645 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT).show();
            }
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_support_screen, null));
            finish();
        } else {
            Toast.makeText(contInst, data.getMessage() + "", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Message data) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * The submit label is made INVISIBLE rather than GONE, so the loader takes its place without
     * shifting the layout.
     */
    @Override
    public void showWait() {
        AVLoading.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeWait() {
        AVLoading.setVisibility(View.INVISIBLE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    /**
     * Confirmation shown when leaving during an upload. Confirming cancels the upload, resets the
     * state and closes the screen. Declining only dismisses the dialog, and the upload goes on.
     */
    private void showdialog() {

        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                        cancelUpload();
                        finish();
                        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0644\u063a\u0648 \u0622\u067e\u0644\u0648\u062f \u0647\u0633\u062a\u06cc\u062f \u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u0644\u063a\u0648 \u0622\u067e\u0644\u0648\u062f");
        Dialog_CustomeInst.setCancelText("\u0646\u0647 \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u062f\u0647\u0645");
        Dialog_CustomeInst.show();

    }

    @Override
    public void onBackPressed() {
        if (uploadingFile)
            showdialog();
        else {
            finish();
            overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
        }
    }

    /**
     * An empty grantResults, as when the request is interrupted, counts as denied. Every known
     * code assigns toast on both branches, and unknown codes return early, so toast is always set
     * before show.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Toast toast;
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    toast = Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT);
                else
                    toast = Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0646\u0648\u0634\u062a\u0646 \u0628\u0631 \u0631\u0648\u06cc \u06a9\u0627\u0631\u062a \u062d\u0627\u0641\u0638\u0647 \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT);
                break;

            //Permission to read storage card
            case PERMISSION_READ_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    toast = Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT);
                else
                    toast = Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062e\u0648\u0627\u0646\u062f\u0646 \u0645\u062d\u062a\u0648\u0627 \u0627\u0632 \u06a9\u0627\u0631\u062a \u062d\u0627\u0641\u0638\u0647 \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT);
                break;

            case PERMISSION_REQUEST_PARTIAL_WAKE_LOCK:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    toast = Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc \u062b\u0628\u062a \u0634\u062f", Toast.LENGTH_SHORT);
                else
                    toast = Toast.makeText(contInst, "\u062f\u0633\u062a\u0631\u0633\u06cc WAKE_LOCK \u0628\u0631\u0627\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a", Toast.LENGTH_SHORT);
                break;
            default:
                return;
        }
        toast.show();
    }

    /**
     * Confirmed delete while idle. It restores the empty-state hint, border, text and icon and
     * drops both the picked and the recorded Uri, so validation will again ask for a file.
     */
    private void deletefile() {
        delete_file.setVisibility(View.GONE);
        tv_size_file.setVisibility(View.VISIBLE);
        tv_size_file.setHint("\u062d\u062f\u0627\u06a9\u062b\u0631 \u062d\u062c\u0645 \u0641\u0627\u06cc\u0644 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc : " + (sharedPreference.get_max_size_upload() / 1000) + " \u0645\u06af\u0627\u0628\u0627\u06cc\u062a");
        cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashline));

        uploadMessagePresenter.onDestroy();
        tv_warn_upload.setText("\u0641\u0627\u06cc\u0644 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0622\u067e\u0644\u0648\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
        tv_warn_upload.setTextColor(getResources().getColor(R.color.text_secondery));
        iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));


        uriFile = null;
        myUriVoice = null;
        uploadMessagePresenter.onDestroy();

    }

    /**
     * Stops the upload through the presenter, clears the busy flag and both Uris, and restores the
     * empty-state views. It also hides rl_upload and the progress bar, which deletefile does not.
     */
    private void cancelUpload() {
        uploadMessagePresenter.onDestroy();
        uploadingFile = false;
        uriFile = null;
        myUriVoice = null;
        rl_upload.setVisibility(View.GONE);
        progressView_horizontal.setVisibility(View.GONE);
        iv_media.setVisibility(View.VISIBLE);
        tv_warn_upload.setVisibility(View.VISIBLE);
        delete_file.setVisibility(View.GONE);
        tv_warn_upload.setText("\u0641\u0627\u06cc\u0644 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0622\u067e\u0644\u0648\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");

        iv_media.setImageDrawable(getResources().getDrawable(R.drawable.ic_upload_file_gray_42dp));
        cl_file.setBackground(getResources().getDrawable(R.drawable.shape_border_dashline));
    }

    /**
     * Confirmation for cancelling from the delete button or cancel icon. Unlike showdialog,
     * confirming keeps the screen open.
     */
    private void dialogCancelUpload() {
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                        cancelUpload();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0644\u063a\u0648 \u0622\u067e\u0644\u0648\u062f \u0647\u0633\u062a\u06cc\u062f \u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u0644\u063a\u0648 \u0622\u067e\u0644\u0648\u062f");
        Dialog_CustomeInst.setCancelText("\u0646\u0647 \u0627\u062f\u0627\u0645\u0647 \u0645\u06cc\u062f\u0647\u0645");
        Dialog_CustomeInst.show();
    }

    /**
     * Confirmation before deletefile. Declining keeps the held file.
     */
    private void dialog_deleteFile() {
        Dialog_CustomeInst = new Dialog_Custom(contInst,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Dialog_CustomeInst.dismiss();
                        deletefile();
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u062d\u0630\u0641 \u0641\u0627\u06cc\u0644 \u0647\u0633\u062a\u06cc\u062f \u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u062d\u0630\u0641 \u0641\u0627\u06cc\u0644");
        Dialog_CustomeInst.setCancelText("\u062e\u06cc\u0631");
        Dialog_CustomeInst.show();
    }
}
