/*
 * Turns incoming Firebase pushes into this app's own notifications and reports new push tokens to
 * the server. handleIntent lets the base class process the push, cancels the notifications
 * Firebase posted itself, and copies the payload into instance fields with parseData. notif then
 * builds a notification whose tap target is chosen from the action type and link. The fields set
 * by parseData, and the context and preferences set in handleIntent, are shared state that notif
 * reads, so they must be filled in that order. onNewToken sends a fresh token through
 * Send_PushToken when an API address is stored.
 */
package garvidor.companyapp.training.PushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_Signal;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Crypto.Act_Crypto;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Single.Act_Support_Single;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

import webinar.single.WebinarSingleActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The service itself, assigned in handleIntent before notif uses it to build intents and read
     * resources.
     */
    public Context context;
    private ClsSharedPreference sharedPreference;
    /**
     * Taken from the id_push extra and used as both the notification id and the PendingIntent
     * request code, so a push with the same id replaces the earlier notification. Pushes without
     * id_push all share 0.
     */
    public int post_id;
    /**
     * image_url, action_type, link and post_id are reset for each push (to null, "" and 0), so one
     * lacking them takes nothing from an earlier push; title and message keep an earlier value.
     */
    public String message, image_url, action_type, title, link = "";
    private DbAdapter dbAdapter;


    /**
     * Downloads and decodes an image synchronously on the calling thread. It returns null on a bad
     * address or any I/O failure, and BitmapFactory also yields null for data it cannot decode.
     * The stream is closed before the connection is disconnected.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The image, action, link and id are reset first, so a push missing them does not show or
     * replace an earlier push's.
     */
    private void parseData(Bundle data) {
        image_url = action_type = null;
        link = "";
        post_id = 0;
        // Title and body come from the gcm.notification.* keys, while the image, action, link and
        // id come from plain keys in the same extras.
        if (data.containsKey("gcm.notification.title")) {
            title = (String) data.get("gcm.notification.title");
        }
        if (data.containsKey("gcm.notification.body")) {
            message = (String) data.get("gcm.notification.body");
        }
        if (data.containsKey("image")) {
            image_url = (String) data.get("image");
        }
        if (data.containsKey("action_type")) {
            action_type = (String) data.get("action_type");
        }
        if (data.containsKey("link")) {
            link = (String) data.get("link");
        }
        if (data.containsKey("id_push")) {
            // id_push arrives as a string and must hold a decimal integer; for example "42" gives
            // notification id 42.
            post_id = Integer.parseInt((String) data.get("id_push"));
        }
    }


    /**
     * Cancels the notifications that Firebase posted itself (tagged "FCM-Notification").
     */
    private void removeFirebaseOrigianlNotificaitons() {

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        /** get notifications from the status bar */
        StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        if (notifications == null) return;

        // Every active entry is logged, but only tagged ones are cancelled. notif posts with
        // notify(id, ...) and no tag, so this service's own notifications are left alone.
        for (StatusBarNotification notification : notifications) {
            Log.d("FCM StatusBarNon", "tag/id: " + notification.getTag() + " / " + notification.getId());

            String tag = notification.getTag();
            int id = notification.getId();
            if (tag != null && tag.contains("FCM-Notification"))
                notificationManager.cancel(tag,id);
        }
    }


    /**
     * Registers the push token with the backend at the stored API address. The call is
     * asynchronous, so this returns before the server answers. sharedPreference must already be
     * set, as onNewToken does before calling it.
     */
    public void Send_PushToken(String api_token, String uuid, String push_token, String DeviceId, String Mac_address, int type) {
        Log.i("Send_PushToken: ", push_token);
        // The app's version code is sent with every token call. The response is only logged and
        // never checked for success.
        ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class).Send_PushTokenService(api_token, uuid, push_token, DeviceId, Mac_address, type, BuildConfig.VERSION_CODE).enqueue(new Callback<Ser_User_Update>() {
            @Override
            public void onResponse(Call<Ser_User_Update> call, Response<Ser_User_Update> response) {
                if (response != null && response.body() != null) {
                    Log.e("faaaal", push_token);
                }
            }

            @Override
            public void onFailure(Call<Ser_User_Update> call, Throwable t) {
                Log.e("faaaal", t.toString());
            }
        });
    }


    /**
     * Filled through MyFirebaseMessagingService_MembersInjector when the component call in
     * onCreate runs.
     */
    @Inject
    public RetrofitApiInterface retrofitInterface;

    @Override
    public void onCreate() {
        // After the base setup, the application's component injects retrofitInterface; the cast
        // requires the application object to be a Global.
        super.onCreate();
        ((Global) getApplication()).getGitHubComponent().inject_push_service(this);
    }

    /**
     * Every key of the raw extras is logged before any processing, which shows the exact payload
     * the push carried.
     */
    @Override
    public void handleIntent(Intent intent) {
        Log.d("FCM", "handleIntent");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Log.d("FCM", "Key: " + key + " Value: " + extras.get(key));
            }
        }

        // The base class processes the push first and may post its own notification. The cleanup
        // right after it cancels those tagged entries, so only the notification built here
        // remains.
        super.handleIntent(intent);

        removeFirebaseOrigianlNotificaitons();

        // A push with no extras is left as the base class handled it, with no notification built
        // by this service.
        if (extras == null)
            return;

        parseData(extras);

        // These are set before notif because its cases read the login state and build intents from
        // context.
        context = this;
        sharedPreference = new ClsSharedPreference(this);
        dbAdapter = new DbAdapter(context);

        // Any failure while building the notification, such as a malformed site link, is logged and
        // the push is dropped.
        try {
            notif(post_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds and posts one notification from the values parseData stored, with id_product as the
     * notification id and as every PendingIntent request code. The tap target is either set
     * directly inside a case or taken from intent after the switch.
     */
    public void notif(int id_product) {
        // cases that set their content intent directly leave intent null
        Intent intent = null;
        PendingIntent contentIntent;
        NotificationCompat.Builder notificationBuilder;
        // Joins a fixed prefix with the app name from resources, so all pushes share one channel.
        String CHANNEL_ID = "اعلان " + context.getResources().getString(R.string.app_name);
        // With an image, the same address is fetched twice, once for the large icon and once for
        // the expanded picture. A failed download gives a null bitmap for that slot.
        if (this.image_url == null) {
            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_placholder).setContentTitle(this.title).setContentText(this.message).setChannelId(CHANNEL_ID);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.drawable.ic_placholder).setContentTitle(this.title).setContentText(this.message).setChannelId(CHANNEL_ID).setLargeIcon(getBitmapFromURL(image_url)).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(image_url)));
        }

        // Maximum priority, the default notification sound and the vibration pattern govern
        // alerting below Android 8, where channels do not exist. From Android 8 on, the channel's
        // importance applies.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

        notificationBuilder.setAutoCancel(true);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        notificationBuilder.setSound(alarmSound);

        // Android reads this as a delay followed by alternating on and off times in milliseconds:
        // wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};

        notificationBuilder.setVibrate(pattern);

        // A push without an action type opens the splash screen like an unknown type.
        switch (this.action_type != null ? this.action_type : "") {
            // Each target screen reads its own extra key (product_uuid, question_uuid,
            // message_uuid, messageTitle_uuid or uuid), so a key changed here must match the
            // receiving activity.
            case "product_support_list":

                intent = new Intent(context, Act_Support.class);
                intent.putExtra("product_uuid", link);

                break;

            case "product_support_single":
                intent = new Intent(context, Act_Support_Single.class);
                intent.putExtra("question_uuid", link);

                break;
            case "blogSingle":
                intent = new Intent(context, Act_BlogSingle.class);
                intent.putExtra("product_uuid", link);

                break;

            case "shopproduct":
                intent = new Intent(context, Act_ShopProductSingle.class);
                intent.putExtra("product_uuid", link);
                break;

            // Screens that need a signed-in user send a signed-out user to Splash instead. The
            // same applies to singlechannel, commentchannelpost and message.
            case "commentshopproduct":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_CommentProduct.class);
                    intent.putExtra("product_uuid", link);
                } else {
                    intent = new Intent(context, Splash.class);
                }


                break;

            // Falls through, so signal_channel_single and signal_channel both open Act_Signal with
            // the type and link, as signal_coin_details does. Act_Signal can tell them apart only
            // by the action_type extra.
            case "signal_channel_single":

            case "signal_channel":

                intent = new Intent(context, Act_Signal.class);
                intent.putExtra("action_type", action_type);
                intent.putExtra("action_value", link);
                break;

            case "signal_coin_details":
                intent = new Intent(context, Act_Signal.class);
                intent.putExtra("action_type", action_type);
                intent.putExtra("action_value", link);
                break;


            case "telegram":

                String url = link;
                if (!url.contains("http://") && !url.contains("https://")) {
                    url = "http://telegram.me/" + url;
                }

                Intent telegramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                contentIntent = PendingIntent.getActivity(this, id_product, telegramIntent, Global.getFlag());
                notificationBuilder.setContentIntent(contentIntent);

                break;

            case "comment":

                intent = new Intent(context, Act_Training_Single.class);
                intent.putExtra("product_uuid", link);
                break;

            case "category":
                intent = new Intent(context, Act_Category_Single.class);
                intent.putExtra("product_uuid", link);
                break;

            case "course":
                intent = new Intent(context, Act_Course_Single_New.class);
                intent.putExtra("product_uuid", link);
                break;
            case "training":

                intent = new Intent(context, Act_Training_Single.class);
                intent.putExtra("product_uuid", link);

                break;
            // Opens the channel without a login check, unlike singlechannel below.
            case "channelSingle":

                Intent channelSingleIntent = new Intent(context, Act_ChannelSingle.class);
                channelSingleIntent.putExtra("uuid", link);
                contentIntent = PendingIntent.getActivity(this, id_product, channelSingleIntent, Global.getFlag());
                notificationBuilder.setContentIntent(contentIntent);

                break;
            case "forum":
                intent = new Intent(context, Act_ForumSingle.class);
                intent.putExtra("message_uuid", link);

                break;
            case "discuss":
                intent = new Intent(context, Act_DiscussSingle.class);
                intent.putExtra("message_uuid", link);
                break;

            case "singlechannel":

                if (sharedPreference.isLoggedIn()) {
                    Intent singleChannelIntent = new Intent(context, Act_ChannelSingle.class);
                    singleChannelIntent.putExtra("uuid", link);
                    contentIntent = PendingIntent.getActivity(this, id_product, singleChannelIntent, Global.getFlag());
                    notificationBuilder.setContentIntent(contentIntent);

                } else {
                    intent = new Intent(context, Splash.class);
                }

                break;

            case "commentchannelpost":

                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_ChannelComment.class);
                    intent.putExtra("messageTitle_uuid", link);
                } else {
                    intent = new Intent(context, Splash.class);
                }

                break;

            case "openapp":
                intent = new Intent(context, Splash.class);
                break;

            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                likeIng.setPackage("com.instagram.android");
                try {
                    contentIntent = PendingIntent.getActivity(this, id_product, likeIng, Global.getFlag());
                    notificationBuilder.setContentIntent(contentIntent);
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link));
                }
                break;
            case "dictionary":
                // These types go through Act_Getpush, which only acts when the extras include
                // "app_name" with the value "sampleacademy", so it is set here.
                intent = new Intent(context, Act_Getpush.class);
                intent.putExtra("app_name", "sampleacademy");
                intent.putExtra("action_type", action_type);
                intent.putExtra("link", link);
                break;
            case "quizSingle":
                intent = new Intent(context, Act_Getpush.class);
                intent.putExtra("app_name", "sampleacademy");
                intent.putExtra("action_type", action_type);
                intent.putExtra("link", link);

                break;

            case "quizList":
                intent = new Intent(context, Act_Getpush.class);
                intent.putExtra("app_name", "sampleacademy");
                intent.putExtra("action_type", action_type);
                intent.putExtra("link", link);

                break;
            case "close":
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                break;

            case "message":
                if (sharedPreference.isLoggedIn()) {
                    intent = new Intent(context, Act_Message.class);
                } else {
                    intent = new Intent(context, Splash.class);
                }

                break;

            case "webinarSingle":
                intent = new Intent(context, WebinarSingleActivity.class);
                intent.putExtra("product_uuid", link);
                break;

            case "crypto":

                intent = new Intent(context, Act_Crypto.class);

                break;

            case "linksite":

                String siteAddress = link;


                if (!siteAddress.contains("http://") && !siteAddress.contains("https://")) {
                    siteAddress = "http://" + siteAddress;
                }

                URL siteUrl = null;
                try {
                    siteUrl = new URL(siteAddress);
                } catch (MalformedURLException e) {
                    Log.v("myApp", "bad url entered");
                }

                // A malformed link leaves siteUrl null, so this line throws and the push is dropped.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl.toString()));

                break;

            default:

                // Unknown types open Splash with no extras, so the link is not passed on.
                intent = new Intent(context, Splash.class);
                break;
        }

        // Cases that set the content intent themselves skip this. The rest wrap intent with the
        // same request code and Global.getFlag().
        if (intent != null) {
            contentIntent = PendingIntent.getActivity(this, id_product, intent, Global.getFlag());
            notificationBuilder.setContentIntent(contentIntent);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created on each push from Android 8, named after this push's title. For
        // an existing id, Android updates the name but keeps the importance it was first created
        // with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, this.title, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(id_product, notificationBuilder.build());
    }

    /**
     * Only logs and records the context; this app's notification is built in handleIntent, not
     * here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.i("TAG", "onMessageReceived: ");
        context = this;
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        sharedPreference = new ClsSharedPreference(MyFirebaseMessagingService.this);
        // Skips the upload while the stored API address is empty. Otherwise the token goes out
        // with the stored api token, uuid, device id, MAC address and type 0.
        if (!sharedPreference.getApiUrl().equals("")) {
            Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), token, Global.getDeviceId2(MyFirebaseMessagingService.this), Global.getMacAddr(), 0);
        }
    }
}
