/*
 * Tests how MyFirebaseMessagingService turns FCM intents into notifications. The push helper
 * builds a RECEIVE intent with the given extras and hands it to a new service instance. It then
 * reads the notification posted under id 7 from the shadow NotificationManager, and tap takes the
 * Intent its content PendingIntent wraps. The tests check the target and extras for each
 * action_type, the scheme completion of link pushes, image handling, that a later push inherits
 * nothing from an earlier one, the upload of a new token, and the Act_Getpush activity that opens
 * targets and closes.
 */
package garvidor.companyapp.training.PushNotification;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import garvidor.companyapp.training.AppTest;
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
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import webinar.single.WebinarSingleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** An FCM notification message as the system hands it to the service. */
    private static Intent message() {
        // The title and body put here are the texts every notification must show.
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.notification.title", "دوره جدید")
                .putExtra("gcm.notification.body", "ثبت نام آغاز شد");
    }

    /** Starts the service and hands it a message with these extras and id 7. */
    private Notification push(String actionType, String link, String image) {
        // id_push "7" is the notification id read back by getNotification(7).
        Intent intent = message().putExtra("action_type", actionType).putExtra("link", link).putExtra("id_push", "7");
        if (image != null) intent.putExtra("image", image);
        // Each call sets up a fresh service, so no state is carried between pushes made through
        // this helper.
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(intent);
        return shadowOf(manager()).getNotification(7);
    }

    /** The intent the notification's tap starts. */
    private Intent tap(Notification n) {
        // Robolectric's PendingIntent shadow returns the Intent the notification would start on
        // tap.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void eachPushOpensItsTargetWithItsExtras() {
        signIn();
        // Each row holds the action_type, the activity its tap must open, and the extra that must
        // carry the link value. The extra is null where no extra is checked. Unknown types such as
        // somethingnew fall back to Splash.
        Object[][] table = {
                {"product_support_list", Act_Support.class, "product_uuid"},
                {"product_support_single", Act_Support_Single.class, "question_uuid"},
                {"blogSingle", Act_BlogSingle.class, "product_uuid"},
                {"shopproduct", Act_ShopProductSingle.class, "product_uuid"},
                {"commentshopproduct", Act_CommentProduct.class, "product_uuid"},
                {"signal_channel", Act_Signal.class, "action_value"},
                {"signal_channel_single", Act_Signal.class, "action_value"},
                {"signal_coin_details", Act_Signal.class, "action_value"},
                {"comment", Act_Training_Single.class, "product_uuid"},
                {"training", Act_Training_Single.class, "product_uuid"},
                {"category", Act_Category_Single.class, "product_uuid"},
                {"course", Act_Course_Single_New.class, "product_uuid"},
                {"channelSingle", Act_ChannelSingle.class, "uuid"},
                {"singlechannel", Act_ChannelSingle.class, "uuid"},
                {"forum", Act_ForumSingle.class, "message_uuid"},
                {"discuss", Act_DiscussSingle.class, "message_uuid"},
                {"commentchannelpost", Act_ChannelComment.class, "messageTitle_uuid"},
                {"dictionary", Act_Getpush.class, "link"},
                {"quizSingle", Act_Getpush.class, "link"},
                {"quizList", Act_Getpush.class, "link"},
                {"webinarSingle", WebinarSingleActivity.class, "product_uuid"},
                {"message", Act_Message.class, null},
                {"crypto", Act_Crypto.class, null},
                {"openapp", Splash.class, null},
                {"somethingnew", Splash.class, null},
        };
        for (Object[] row : table) {
            String type = (String) row[0];
            Notification n = push(type, "u-41", null);
            assertEquals(type, "دوره جدید", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(type, "ثبت نام آغاز شد", n.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(type, "اعلان آموزش", n.getChannelId());
            Intent target = tap(n);
            assertEquals(type, ((Class<?>) row[1]).getName(), target.getComponent().getClassName());
            // resolveActivity must find the target, so every target activity has to be declared in
            // the manifest.
            assertNotNull(type + " is registered", context.getPackageManager().resolveActivity(target, 0));
            if (row[2] != null) assertEquals(type, "u-41", target.getStringExtra((String) row[2]));
        }
        // The three signal types all open Act_Signal, so this checks that the action_type itself
        // travels as an extra.
        Intent signal = tap(push("signal_coin_details", "btc", null));
        assertEquals("signal_coin_details", signal.getStringExtra("action_type"));
    }

    @Test
    public void aGuestsSignedInOnlyPushOpensSplash() {
        // No signIn here: for these four types a guest's tap opens Splash instead of the target.
        for (String type : new String[]{"commentshopproduct", "singlechannel", "commentchannelpost", "message"}) {
            Intent target = tap(push(type, "u-41", null));
            assertEquals(type, Splash.class.getName(), target.getComponent().getClassName());
        }
    }

    @Test
    public void linkPushesOpenTheWebOrTheAppWithTheSchemeCompleted() {
        String[][] table = {
                {"linksite", "example.ir/news", "http://example.ir/news"},
                {"linksite", "https://example.ir/news", "https://example.ir/news"},
                {"telegram", "company_channel", "http://telegram.me/company_channel"},
                {"telegram", "https://t.me/company_channel", "https://t.me/company_channel"},
                {"instagram", "company", "http://instagram.com/_u/company"},
        };
        for (String[] row : table) {
            Intent target = tap(push(row[0], row[1], null));
            assertEquals(row[1], Intent.ACTION_VIEW, target.getAction());
            assertEquals(row[1], row[2], target.getDataString());
        }
        // The Instagram intent is aimed at the Instagram app's package.
        assertEquals("com.instagram.android", tap(push("instagram", "company", null)).getPackage());
    }

    @Test
    public void aPushWithAnImageCarriesThePictureAndFirebasesOwnNotificationIsRemoved() {
        // in the background, so Firebase posts its own notification too
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
        // The image URL points at a file the server serves, and the posted notification carries it
        // as EXTRA_PICTURE at 320 by 120.
        Notification n = push("crypto", "", server.fileUrl("banners/signal.png"));
        Bitmap picture = (Bitmap) n.extras.get(Notification.EXTRA_PICTURE);
        assertEquals(320, picture.getWidth());
        assertEquals(120, picture.getHeight());
        // Exactly one notification stays active, and its tag is null.
        assertEquals(1, manager().getActiveNotifications().length);
        assertNull(manager().getActiveNotifications()[0].getTag());

        // Without an image extra the notification has no picture.
        assertNull(push("crypto", "", null).extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void aPushLackingImageIdAndActionTakesNoneFromTheOneBefore() {
        // One service instance handles both messages. The second message has no id, image or
        // action, and must get id 0, no picture and a Splash target. The first message's
        // notification stays at id 7 with its own target.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.handleIntent(message().putExtra("action_type", "training").putExtra("link", "u-41")
                .putExtra("id_push", "7").putExtra("image", server.fileUrl("banners/signal.png")));
        service.handleIntent(message());
        Notification n = shadowOf(manager()).getNotification(0);
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(Splash.class.getName(), tap(n).getComponent().getClassName());
        assertEquals(Act_Training_Single.class.getName(), tap(shadowOf(manager()).getNotification(7)).getComponent().getClassName());
    }

    @Test
    public void aNewTokenReachesTheServerForTheSignedInUser() {
        // The token is sent for the signed-in user-1, and the test reads that user's stored
        // push_token.
        signIn();
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"));
        waitFor(() -> {
            // The server's data is read while another thread may be writing it, so the read holds
            // the server's lock.
            synchronized (server) {
                return server.find("users", "uuid", "user-1").has("push_token");
            }
        });
        assertEquals("fcm-token-1", server.find("users", "uuid", "user-1").get("push_token").getAsString());
    }

    @Test
    public void getpushOpensEachTargetAndCloses() {
        // Each row holds the action_type, the link, and the expected class name or data URI of the
        // started intent. Null means nothing may start. Every case must leave the activity
        // finishing.
        Object[][] table = {
                {"openapp", "", Splash.class.getName()},
                {"telegram", "company_channel", "http://telegram.me/company_channel"},
                {"linksite", "example.ir", "http://example.ir"},
                {"linksite", "https://example.ir", "https://example.ir"},
                {"instagram", "company", "http://instagram.com/_u/company"},
                {"close", "", null},
                {"training", "u-41", Splash.class.getName()},
        };
        for (Object[] row : table) {
            // An app_name of sampleacademy is required; without it, as checked below, nothing
            // opens.
            Intent in = new Intent(context, Act_Getpush.class).putExtra("app_name", "sampleacademy")
                    .putExtra("action_type", (String) row[0]).putExtra("link", (String) row[1]);
            Activity a = Robolectric.buildActivity(Act_Getpush.class, in).setup().get();
            assertTrue((String) row[0], a.isFinishing());
            Intent next = shadowOf(a).getNextStartedActivity();
            if (row[2] == null) assertNull(next);
            else assertEquals((String) row[0], row[2], next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString());
        }
        // A content push such as training goes to Splash and carries the type and value as
        // type_link and value_link, the extras Splash forwards to the main screen.
        Intent deepLink = shadowOf(Robolectric.buildActivity(Act_Getpush.class, new Intent(context, Act_Getpush.class)
                .putExtra("app_name", "sampleacademy").putExtra("action_type", "training").putExtra("link", "u-41"))
                .setup().get()).getNextStartedActivity();
        assertEquals("training", deepLink.getStringExtra("type_link"));
        assertEquals("u-41", deepLink.getStringExtra("value_link"));
        // a push without the app name opens nothing
        Activity unnamed = Robolectric.buildActivity(Act_Getpush.class, new Intent(context, Act_Getpush.class).putExtra("action_type", "openapp")).setup().get();
        assertNull(shadowOf(unnamed).getNextStartedActivity());

        // the dictionary and quiz pushes reach the modules through the trampoline and it closes
        for (String type : new String[]{"dictionary", "quizSingle", "quizList"}) {
            // The tap intents of these pushes start Act_Getpush, and building it from them must
            // leave it finishing.
            Activity a = Robolectric.buildActivity(Act_Getpush.class, tap(push(type, "12", null))).setup().get();
            assertTrue(type, a.isFinishing());
        }
    }
}
