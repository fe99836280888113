/*
 * Drives the FAQ screen under Robolectric against the test server. `open` saves the server's file
 * URL base in shared preferences, launches Act_FAQ for a product uuid and waits for the loading
 * panel to hide. `row` lays the list out and returns the holder at a position. The tests click
 * rows and check the intents the activity started, the confirm dialog it showed and the voice link
 * it stored in preferences. The failure cases stop the server or reroute the list call so that one
 * page fails.
 */
package garvidor.companyapp.training.misc;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.FAQ.adapter.Adapter_FAQ;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import stubserver.MiscRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FaqTest extends AppTest {

    private Act_FAQ open(String product) {
        // This runs before launch, so the links the rows build start with the same base as the
        // `server.fileUrl(..)` values the tests expect.
        new ClsSharedPreference(context).set_file_url(server.fileUrl(""));
        Act_FAQ act = Robolectric.buildActivity(Act_FAQ.class,
                new Intent(context, Act_FAQ.class).putExtra("product_uuid", product)).setup().get();
        // The loading panel hides once the first request has been answered, and every test reads
        // the list only after that.
        waitFor(() -> act.rlLoading.getVisibility() == View.GONE);
        return act;
    }

    private Adapter_FAQ.ViewHolder row(RecyclerView rv, int position) {
        // `findViewHolderForAdapterPosition` returns null for a row that is not bound, so the list
        // is laid out first.
        return (Adapter_FAQ.ViewHolder) laidOut(rv, 4000).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theProductsQuestionsExpandAndOpenTheirImageVideoAndVoice() {
        Act_FAQ act = open("product-support-1");
        // Product "product-support-1" has four questions. Rows 1, 2 and 3 carry the image, the
        // video and the voice answer the test opens.
        assertEquals(4, act.rvList.getAdapter().getItemCount());

        Adapter_FAQ.ViewHolder image = row(act.rvList, 1);
        // Rows start collapsed, and the arrow expands them.
        assertEquals(View.GONE, image.expandableLayout.getVisibility());
        image.ivArrow.performClick();
        assertTrue(image.expandableLayout.isExpanded());
        assertEquals(View.VISIBLE, image.cvShowImage.getVisibility());
        image.cvShowImage.performClick();
        // `getNextStartedActivity` removes the intent it returns, so each later call sees the next
        // one started.
        Intent pic = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), pic.getComponent().getClassName());
        // The image extra holds the relative path, while the video extra below holds the full
        // server URL.
        assertEquals(Collections.singletonList("faq/receipt.png"), pic.getStringArrayListExtra("img_url"));

        row(act.rvList, 2).cvPlayVideo.performClick();
        Intent video = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals(server.fileUrl("faq/guide.mp4"), video.getStringExtra("file_name"));

        Adapter_FAQ.ViewHolder voice = row(act.rvList, 3);
        assertEquals("01:25", voice.tvTimeVoice.getText().toString());
        voice.llPlayVoice.performClick();
        // The voice player opens as an activity, and its link goes through preferences rather than
        // the intent.
        assertEquals(Dialog_Play_Voice.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.fileUrl("faq/answer.mp3"), new ClsSharedPreference(context).getLinkVoiceComment());
    }

    @Test
    public void aPlayingVoiceIsStoppedFirstAndTheNewOneGetsItsOpenedLink() {
        // Robolectric's ActivityManager is made to report PlayerService as running, so a voice
        // click first asks, in a dialog, whether to stop it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, PlayerService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        Act_FAQ act = open("product-support-1");
        row(act.rvList, 3).llPlayVoice.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_ok).performClick();
        // The stop request must reach the service before the player activity opens.
        assertEquals("garvidor.company.training.component.action.stopservicep", shadowOf(act).getNextStartedService().getAction());
        assertEquals(Dialog_Play_Voice.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.fileUrl("faq/answer.mp3"), new ClsSharedPreference(context).getLinkVoiceComment());
    }

    @Test
    public void aProductWithoutQuestionsShowsTheEmptyText() {
        Act_FAQ act = open("product-none");
        assertEquals(View.VISIBLE, act.tvNoitem.getVisibility());
        assertEquals(context.getString(R.string.no_faq), act.tvNoitem.getText().toString());
    }

    @Test
    public void anUnreachableServerShowsTheRetryPanel() {
        // The server is stopped before launch, so the very first list request fails.
        server.stop();
        Act_FAQ act = open("product-support-1");
        assertEquals(View.VISIBLE, act.rlRetry.getVisibility());
    }

    @Test
    public void aRetryAfterAFailedSecondPageListsTheFirstPageOnce() {
        JsonArray faqs = new JsonArray();
        for (int i = 0; i < 15; i++) faqs.add(server.list("faqs").get(0));
        // This is a one-element array so the route lambda reads the flag after the test clears it.
        boolean[] down = {true};
        // Page 2 fails while down is set, and every other request gets a page cut from the 15
        // copies.
        server.route("POST", "/faq/list", req -> req.intField("page", 1) == 2 && down[0]
                ? server.error(500, "down") : server.json(200, server.page(faqs, server.paging(req))));
        Act_FAQ act = open("product-support-1"); // a page of 10
        // Scrolling past the end asks for page 2, which fails and shows the retry panel.
        laidOut(act.rvList, 1500).scrollBy(0, 100_000);
        waitFor(() -> act.rlRetry.getVisibility() == View.VISIBLE);
        down[0] = false;
        act.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> act.rlLoading.getVisibility() == View.GONE);
        laidOut(act.rvList, 1500).scrollBy(0, 100_000);
        settle(500);
        // The 10 rows of page 1 plus the 5 of page 2 make 15. If page 1 were listed again, the
        // count would be 25.
        assertEquals(15, act.rvList.getAdapter().getItemCount());
    }

    @Test
    public void aServerPathDecryptsWithTheAppsKey() throws Exception {
        String path = "faq/پاسخ ۱.png";
        // A path with a space and non-ASCII characters checks that `decrypte_link` returns exactly
        // what `MiscRoutes.encrypt` was given.
        assertEquals(path, new Adapter_FAQ(context).decrypte_link(MiscRoutes.encrypt(path)));
    }
}
