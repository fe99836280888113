/*
 * Drives the send-support screen: uploadFile sends a picked or recorded file as a multipart
 * request with progress reports, Create_Message creates the message with a file_uuid among its
 * fields, and Logout ends the session. Each request shows a wait state, runs on the io scheduler
 * and answers on the main thread. A 401 on the upload or the message goes to
 * UnauthorizedView.SetLogOut, and other statuses go to the support view.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Component.ProgressRequestBody;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Uploads the file of a support message (with progress) and creates the message. onDestroy only
 * cancels what is running: the screen keeps using the presenter for its next send.
 */
public class SendSupportMessagePresenter {
    /**
     * Every request starts through this interface.
     */
    private RetrofitApiInterface retrofitApiInterface;
    private SendSupportMessageView sendSupportMessageView;
    private UnauthorizedView unauthorizedView;
    /**
     * Holds every subscription this presenter starts: upload, message and logout alike.
     */
    private CompositeDisposable disposable;

    public SendSupportMessagePresenter(RetrofitApiInterface retrofitApiInterface, SendSupportMessageView sendSupportMessageView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.sendSupportMessageView = sendSupportMessageView;
        this.unauthorizedView = unauthorizedView;
        this.disposable = new CompositeDisposable();
    }

    /**
     * Sends the description with the file, product, category and question uuids and the app's
     * version code. The wait state is shown first and removed before any result branch runs.
     */
    public void Create_Message(String uuid, String api_token, String description, String file_uuid, String product_uuid, String category_uuid, String question_uuid) {
        sendSupportMessageView.showWait();
        // The call runs on the io scheduler and its result is delivered on the main thread,
        // whatever the order of these two operators.
        retrofitApiInterface.create_message(uuid, api_token, description, file_uuid, product_uuid, category_uuid, question_uuid, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        sendSupportMessageView.removeWait();
                        // 200 delivers the created message, 401 signs the user out, and other
                        // statuses go to onServerFailure. Retrofit's body() is null for statuses
                        // outside 2xx.
                        if (response.code() == 200) {
                            sendSupportMessageView.Create_Message(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            sendSupportMessageView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendSupportMessageView.removeWait();
                        // Network and parsing errors reach the view only as the exception's
                        // message.
                        sendSupportMessageView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * file is a picked content Uri or the recorder's plain file path. A content Uri is first copied
     * into the cache, because the upload body reads a file; the view is the screen, whose context
     * reads the Uri.
     */
    public void uploadFile(final String api_token, final String uuid, final Uri file, final String type, final String section, int page) {
        // Shows the upload wait state at once, before any file is copied.
        sendSupportMessageView.showWait_upload();
        // Precondition: the view must be a Context, otherwise this cast throws ClassCastException
        // before any request starts.
        final Context context = (Context) sendSupportMessageView;
        // Progress percentages go straight to the view. onError here does nothing, so failures
        // reach the view only through the observer below.
        final ProgressRequestBody.UploadCallbacks callbacks = new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                sendSupportMessageView.showWait_percent(percentage);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onFinish() {
                sendSupportMessageView.onFinish();
            }
        };
        // The copy runs inside fromCallable, so it happens on the io scheduler once subscribed. An
        // IOException there ends in onError instead of being thrown to the caller.
        Observable.fromCallable(() -> localFile(context, file))
                .flatMap(local -> {
                    // The resolver's type is used when it has one. Otherwise the fallback depends
                    // on type: "voice" gives audio/mpeg, anything else application/octet-stream. A
                    // null type throws here and also ends in onError.
                    String contentType = context.getContentResolver().getType(file);
                    if (contentType == null) contentType = type.equals("voice") ? "audio/mpeg" : "application/octet-stream";
                    // The form field is "file" and the uploaded name is the local file's name; for
                    // example, a content Uri whose path ends in /document/42 uploads as "42".
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", local.getName(), new ProgressRequestBody(local, contentType, callbacks));
                    // The request observable replaces the local file in the chain, so its Response
                    // is what the observer receives.
                    return retrofitApiInterface.upload_file(text(api_token), text(uuid), text(type), text(section), part);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Upload_File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Upload_File> response) {
                        // The upload wait state is removed before the status is checked, on every
                        // path including 401.
                        sendSupportMessageView.removeWait_upload();
                        // 200 hands the upload result to the view; the other statuses follow the
                        // same routing as Create_Message.
                        if (response.code() == 200) {
                            sendSupportMessageView.Upload_Message(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            sendSupportMessageView.onServerFailure_upload(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        sendSupportMessageView.removeWait_upload();
                        // Copy failures, a null type and network errors all end here with the
                        // exception's message.
                        sendSupportMessageView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A Uri with no scheme or with the file scheme is used where it lies. Any other scheme, such
     * as content, is copied into the cache directory under the last segment of its path, replacing
     * any cached file of that name.
     */
    private static File localFile(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null || uri.getScheme().equals("file")) {
            return new File(uri.getPath());
        }
        File local = new File(context.getCacheDir(), new File(uri.getPath()).getName());
        // try-with-resources closes both streams, even when a read or write fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(local)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which stops the loop; each pass writes only the n
            // bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return local;
    }

    private static RequestBody text(String value) {
        // Each form text part is sent as text/plain, and null becomes an empty string rather than
        // a missing part.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * Logout counts 201 as success and reports to UnauthorizedView's logout callbacks, not to the
     * support view.
     */
    public void Logout(String uuid, String api_token, String deviceId, String macAddr, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, deviceId, macAddr, type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // Every answer but 201 counts as a failed logout; SetLogOut is not called
                        // again here, since it sends this request itself.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures end the logout wait state and pass only the exception's
                        // message on.
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** Cancels the running upload or request; later calls still run (clear, not dispose). */
    public void onDestroy() {
        disposable.clear();
    }
}
