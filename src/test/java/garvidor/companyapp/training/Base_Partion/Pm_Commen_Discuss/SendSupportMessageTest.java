/*
 * Tests the support flow from the question list through the type chooser to the send screen: a
 * text question, a PDF upload, an upload cancelled while in flight, and refused files. Picked
 * files come from the nested Picked provider, which serves temporary files by path, and pick hands
 * their URIs back as the answer to the screen's own pick request. Every step is followed by idle
 * so work posted to the main looper runs before the next check. RecordVoiceTest also uses
 * openSend, idle and Picked.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import stubserver.SupportRoutes;

import static garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.SupportListTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests that need a send to succeed sign in and list user-1 in subscriptions first.
 */
public class SendSupportMessageTest extends AppTest {

    /** Serves picked files: content://picked/<absolute path>, typed by its ending (.pdf, .mp3, .png), else untyped. */
    public static class Picked extends ContentProvider {
        /**
         * Returning true lets the provider count as started when Robolectric sets it up.
         */
        public boolean onCreate() { return true; }
        public String getType(Uri uri) {
            // The type follows only from the path's ending, so a name like notes with no known
            // ending gives null, which the send screen reports as a format error.
            String path = uri.getPath();
            return path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".png") ? "image/png" : null;
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the file at the URI's path read-only; a missing file throws
            // FileNotFoundException, which the gone.pdf case relies on.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The other operations go unused here: query returns null and the write methods change
         * nothing.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    static void idle() {
        // Runs every task already due on the main looper, without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Act_SendSupportMessage openSend(String type) {
        // Opens the send screen as the type chooser would, with the given type and fixed product
        // and category ids.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Act_SendSupportMessage.class)
                .putExtra("type", type).putExtra("product_uuid", "product-support-1").putExtra("category_uuid", "category-1");
        return Robolectric.buildActivity(Act_SendSupportMessage.class, intent).setup().get();
    }

    /** Picks a file of that many bytes, or, with a negative number, one the provider cannot open. */
    private Uri pick(Act_SendSupportMessage act, String name, int bytes) throws Exception {
        // A new temp directory for each pick keeps names from clashing; with negative bytes
        // nothing is written, so opening the file fails later.
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        if (bytes >= 0) Files.write(file.toPath(), new byte[bytes]);
        // The URI is the authority followed by the absolute path, which Picked reads back with
        // getPath.
        Uri uri = Uri.parse("content://picked" + file.getAbsolutePath());
        idle();
        act.findViewById(R.id.iv_media_question).performClick();
        // The pick request started by the media button is answered with RESULT_OK and the file's
        // URI.
        shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        return uri;
    }

    private void submit(Activity act) {
        // Clicks send and idles once; the upload runs off the main thread, so callers wait for
        // finishing themselves.
        act.findViewById(R.id.rlSubmit).performClick();
        idle();
    }

    @Test
    public void aTextQuestionIsCreatedAndShowsInTheList() {
        signIn();
        server.list("subscriptions").add("user-1");
        Intent listIntent = new Intent(context, Act_Support.class).putExtra("product_uuid", "product-support-1").putExtra("category_uuid", "category-1");
        Act_Support list = Robolectric.buildActivity(Act_Support.class, listIntent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvList);
        // The list starts with two messages from the server data.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("تمدید اشتراک", text(list.getWindow().getDecorView(), R.id.tvRevivalShare));
        list.findViewById(R.id.tvSendQuestion).performClick();
        // Tapping to send a question starts the type chooser later, hence the wait before the
        // intent is taken.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent choose = shadowOf(list).getNextStartedActivity();
        assertEquals(Act_SelectType.class.getName(), choose.getComponent().getClassName());
        assertEquals("category-1", choose.getStringExtra("category_uuid"));
        Act_SelectType select = Robolectric.buildActivity(Act_SelectType.class, choose).setup().get();
        // Each type option is tagged with its type name, and text picks a plain question.
        select.getWindow().getDecorView().findViewWithTag("text").performClick();
        Act_SendSupportMessage send = Robolectric.buildActivity(Act_SendSupportMessage.class, shadowOf(select).getNextStartedActivity()).setup().get();
        // Submitting with an empty description adds nothing, so the server's count stays at 3.
        submit(send);
        assertEquals(3, server.list("support_messages").size());
        ((EditText) send.findViewById(R.id.et_description_upload_question)).setText("سوال تازه");
        submit(send);
        waitFor(send::isFinishing);
        // The new message heads the server list and keeps the category passed down from the list.
        JsonObject created = server.list("support_messages").get(0).getAsJsonObject();
        assertEquals("category-1", created.get("category_uuid").getAsString());
        // Sending also finishes the chooser behind it.
        assertTrue(select.isFinishing());
        // The list refreshes to three rows with the new question at the top.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("سوال تازه", text(rv.getChildAt(0), R.id.tvContent));
    }

    @Test
    public void aPickedPdfIsUploadedAndTheMessageCarriesIt() throws Exception {
        signIn();
        server.list("subscriptions").add("user-1");
        new ClsSharedPreference(context).set_max_size_upload(5000);
        Robolectric.setupContentProvider(Picked.class, "picked");
        Act_SendSupportMessage act = openSend("pdf");
        // 3000 bytes stays under the 5000 limit, and .pdf matches the requested type.
        Uri uri = pick(act, "answer.pdf", 3000);
        submit(act);
        waitFor(act::isFinishing);
        // The message's file_uuid links it to the upload, whose stored bytes must equal the picked
        // file.
        String fileUuid = server.list("support_messages").get(0).getAsJsonObject().get("file_uuid").getAsString();
        JsonObject upload = server.find("uploads", "file_uuid", fileUuid);
        assertEquals("pdf", upload.get("type").getAsString());
        assertArrayEquals(Files.readAllBytes(new File(uri.getPath()).toPath()), server.files.get(upload.get("path").getAsString()).data);
    }

    @Test
    public void aCancelledUploadSendsNothingAndTheNextSendGoesThrough() throws Exception {
        signIn();
        server.list("subscriptions").add("user-1");
        new ClsSharedPreference(context).set_max_size_upload(5000);
        Robolectric.setupContentProvider(Picked.class, "picked");
        // The upload route blocks on this latch, so the first upload stays in flight until the
        // test releases it after cancelling.
        CountDownLatch release = new CountDownLatch(1);
        server.route("POST", "/file/upload", req -> {
            release.await();
            return SupportRoutes.upload(server, req);
        });
        Act_SendSupportMessage act = openSend("pdf");
        pick(act, "first.pdf", 10);
        submit(act);
        // The static flag shows the first upload is still pending.
        assertTrue(Act_SendSupportMessage.uploadingFile);
        // Deleting the file and confirming cancels the pending upload before the server has
        // answered.
        act.findViewById(R.id.delete_file).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // Releasing the latch only now lets the blocked first request finish on the server after
        // the app has cancelled it.
        release.countDown();
        pick(act, "second.pdf", 10);
        submit(act);
        waitFor(act::isFinishing);
        // Four messages means the three already there plus one, so the cancelled send created no
        // message.
        assertEquals(4, server.list("support_messages").size());
        String fileUuid = server.list("support_messages").get(0).getAsJsonObject().get("file_uuid").getAsString();
        // The message points to the second file, not the cancelled first one.
        assertTrue(server.find("uploads", "file_uuid", fileUuid).get("path").getAsString().endsWith("/second.pdf"));
    }

    @Test
    public void aFileOfAnotherTypeOrOverTheLimitIsRefused() throws Exception {
        signIn();
        // Each bad pick is refused with its own snackbar text: wrong type, too large, unknown
        // type, unreadable.
        new ClsSharedPreference(context).set_max_size_upload(2);
        Robolectric.setupContentProvider(Picked.class, "picked");
        Act_SendSupportMessage act = openSend("pdf");
        pick(act, "picture.png", 10);
        // A PNG picked for a pdf message gets a message naming the expected type.
        assertTrue(text(act.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text).contains("pdf"));
        pick(act, "big.pdf", 2000);
        assertEquals(act.getString(R.string.max_size_error), text(act.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        pick(act, "notes", 10);
        assertEquals(act.getString(R.string.error_format), text(act.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        pick(act, "gone.pdf", -1);
        assertEquals(act.getString(R.string.pick_error), text(act.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text));
        // With every pick refused, submit must send nothing, and the uploads list has exactly one
        // entry afterwards.
        submit(act);
        assertEquals(1, server.list("uploads").size());
    }
}
