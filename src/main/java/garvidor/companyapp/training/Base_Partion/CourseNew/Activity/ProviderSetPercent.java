/*
 * Uploads the locally stored file-view progress that has not been sent yet, and records images and
 * PDFs as viewed. reqData reads the rows with send flag "0" from DbAdapter and builds a JSON array
 * of file_uuid, percent and counter. It posts that array through setPercentFile, which marks the
 * sent rows on an HTTP 200. The two-argument constructor starts this upload through reqSetPercent
 * one second later. setWatchImage and setWatchPdf insert a row with percent "100" and flag "0"
 * only when the current user has none, so the next upload picks it up.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ProviderSetPercent {

    /**
     * Recreated by every reqData call, because setPercentFile disposes the whole set once its
     * single request ends.
     */
    private CompositeDisposable disposable;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private DbAdapter dbInst;
    /**
     * Only the two-argument constructor sets this, so reqData and reqSetPercent need that
     * constructor whenever there are unsent rows to post.
     */
    private RetrofitApiInterface retrofitApiInterface;

    /**
     * Leaves retrofitApiInterface unset; setWatchImage and setWatchPdf use only the database and
     * preferences.
     */
    public ProviderSetPercent(Context context) {

        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
        dbInst = new DbAdapter(context);
    }

    /**
     * Creates the Handler in reqSetPercent, so it must be called on a thread that has a Looper,
     * such as the main thread.
     */
    public ProviderSetPercent(Context context, RetrofitApiInterface retrofitApiInterface) {

        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
        dbInst = new DbAdapter(context);

        this.retrofitApiInterface = retrofitApiInterface;
        reqSetPercent();
    }

    /**
     * Posts the JSON batch of the given rows on the io scheduler and handles the result on the
     * main thread. The disposable set must already exist, which reqData makes sure of.
     */
    private void setPercentFile(String uuid, String token, String json, final List<Obj_ViewFile> allData_file) {

        // subscribeOn(io) runs the request off the main thread wherever it sits in the chain.
        // observeOn(main) delivers onNext and onError, and the database updates in them, on the
        // main thread.
        retrofitApiInterface.setPercentFile(uuid, token, json, 0, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message_Store>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message_Store> response) {

                        // A non-200 reply marks nothing, so the same rows are posted again on the
                        // next reqData run.
                        if (response.code() == 200) {
                            Log.e("on response", "موفقیت امیز file-study");
                            dbInst.open();
                            // Only the sent rows are marked; a row added after the upload started
                            // stays at "0" for the next run.
                            if (allData_file.size() > 0) {
                                for (int i = 0; i < allData_file.size(); i++) {
                                    dbInst.UPDATE_Count_ViewFile(sharedPreference.get_uuid(),
                                            allData_file.get(i).getId_file(), "0", "1",
                                            allData_file.get(i).getPercent_watch());
                                }
                            }
                            dbInst.close();

                        }

                        // A disposed CompositeDisposable also disposes anything added later, which
                        // is why reqData must build a new one before each upload.
                        disposable.dispose();

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("on response", "موفقیت امیز نبود file-study");
                        // On a network or parse error every row keeps flag "0" and is retried on a
                        // later run.
                        disposable.dispose();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the upload payload; for example, two unsent rows give a two-element array, each with
     * file_uuid, percent and counter taken from the row. When the user is logged out or no unsent
     * rows exist, the string stays empty and no request is sent.
     */
    public void reqData() {
        disposable = new CompositeDisposable();
        String jsonShowViewInstall = "";
        List<Obj_ViewFile> allData_file = null;
        if (sharedPreference.isLoggedIn()) {
            try {
                JSONArray myjson_Total = new JSONArray();
                dbInst.open();
                // Reads only the rows whose send flag is "0", the same value that a successful
                // upload changes to "1".
                allData_file = dbInst.SELECT_ViewFile_BySend("0");
                if (allData_file.size() > 0) {
                    for (int i = 0; i < allData_file.size(); i++) {
                        JSONObject myjson = new JSONObject();
                        // A failed put is only logged; the partly filled object is still added to
                        // the array.
                        try {
                            myjson.put("file_uuid", allData_file.get(i).getId_file());
                            myjson.put("percent", allData_file.get(i).getPercent_watch());
                            myjson.put("counter", allData_file.get(i).getCount_complete());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        myjson_Total.put(myjson);
                    }

                    jsonShowViewInstall = myjson_Total.toString();

                }
                dbInst.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Also skips the request when reading the database threw before the array was serialized.
        if (!jsonShowViewInstall.equals("")) {
            setPercentFile(sharedPreference.get_uuid(), sharedPreference.get_api_token(), jsonShowViewInstall, allData_file);
        }
    }

    public void reqSetPercent() {
        // The Handler is bound to the calling thread's Looper, so reqData, including its database
        // read, runs on that thread after 1000 ms.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reqData();
            }
        }, 1000);    //1 second
    }

    /**
     * Existing rows are left untouched, so viewing the same image again does not reset its send
     * flag or percent.
     */
    public void setWatchImage(Context context, String imageId) {

        dbInst.open();
        Obj_ViewFile item = dbInst.SELECT_ViewFile(sharedPreference.get_uuid(), imageId);
        dbInst.close();
        // A returned item with a null file id is taken to mean this user has no row for the file
        // yet.
        if (item.getId_file() == null) {
            dbInst.open();
            Obj_ViewFile viewFile = new Obj_ViewFile();
            viewFile.setId_file(imageId);
            viewFile.setCount_view(0);
            viewFile.setId_user(sharedPreference.get_uuid());
            viewFile.setSource("offline");
            viewFile.setTime("");
            viewFile.setType_file("image");
            viewFile.setCount_complete("0");
            viewFile.setPercent_watch("100");
            viewFile.setArrayWatchTime("");
            viewFile.setIsSend("0");
            dbInst.INSERT_ViewFile(viewFile);
            dbInst.close();
        }
    }

    /**
     * Works like setWatchImage, except the inserted row has type "pdf".
     */
    public void setWatchPdf(Context context, String pdfId) {
        dbInst.open();
        Obj_ViewFile item = dbInst.SELECT_ViewFile(sharedPreference.get_uuid(), pdfId);
        dbInst.close();
        if (item.getId_file() == null) {
            dbInst.open();
            Obj_ViewFile viewFile = new Obj_ViewFile();
            viewFile.setId_file(pdfId);
            viewFile.setCount_view(0);
            viewFile.setId_user(sharedPreference.get_uuid());
            viewFile.setSource("offline");
            viewFile.setTime("");
            viewFile.setType_file("pdf");
            viewFile.setCount_complete("0");
            viewFile.setPercent_watch("100");
            viewFile.setArrayWatchTime("");
            viewFile.setIsSend("0");
            dbInst.INSERT_ViewFile(viewFile);
            dbInst.close();
        }
    }

}
