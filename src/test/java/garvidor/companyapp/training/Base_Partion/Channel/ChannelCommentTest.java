/*
 * Drives the channel comment screens against the stub server: opening a post's comments from its
 * channel row, a guest being sent to sign in, a signed-in comment written through the forum create
 * screen, and paging when a later page fails. Robolectric does not start the activities a screen
 * fires, so each test builds the next one from the intent that nextActivity returns, then waits on
 * the main looper for the server's answer.
 */
package garvidor.companyapp.training.Base_Partion.Channel;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ChannelCommentTest extends ChannelTestBase {

    private Act_ChannelComment openComments(String post, int count) {
        Act_ChannelComment comments = Robolectric.buildActivity(Act_ChannelComment.class,
                new Intent().putExtra("messageTitle_uuid", post)).setup().get();
        // Both counts must match, the adapter's and the laid-out rows', so callers can read rows
        // as views as soon as this returns.
        waitFor(() -> comments.rvList.getAdapter().getItemCount() == count && comments.rvList.getChildCount() == count);
        return comments;
    }

    @Test
    public void aPostsCommentsOpenFromItsRowAndAGuestIsAskedToSignIn() {
        openChannel();
        row(0).findViewById(R.id.rl_show_comment).performClick();
        Act_ChannelComment comments = Robolectric.buildActivity(Act_ChannelComment.class, nextActivity()).setup().get();
        // The first row's post has no comments, so the empty label shows instead of rows.
        waitFor(() -> comments.tvNoitem.getVisibility() == View.VISIBLE);
        assertEquals("نظری ثبت نشده است", comments.tvNoitem.getText().toString());
        assertEquals("ممنون از کانال خوبتان",
                text(openComments("p-02", 1).rvList.getChildAt(0), R.id.tvContent));

        // Still a guest, since signIn was not called, so writing asks through a dialog whose OK
        // opens the login screen.
        comments.fabsubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(Act_Login.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void aWrittenCommentIsStoredAndListed() {
        signIn();
        openComments("p-02", 1).fabsubmit.performClick();
        Intent write = nextActivity();
        // Comments are written on the forum create screen, and the type extra marks the text as a
        // channel comment.
        assertEquals("channel", write.getStringExtra("type"));
        Act_Forum_Create create = Robolectric.buildActivity(Act_Forum_Create.class, write).setup().get();
        EditText field = create.findViewById(R.id.etDescription);
        create.findViewById(R.id.btnSend).performClick();
        // An empty description is refused with a field error before anything is sent.
        assertNotNull(field.getError());
        field.setText("سوال من درباره این پست");
        create.findViewById(R.id.btnSend).performClick();
        waitFor(create::isFinishing);
        Intent back = nextActivity();
        // Going back clears the stack above the comments screen, and a new instance built from
        // that intent shows the reloaded list.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Act_ChannelComment reloaded = Robolectric.buildActivity(Act_ChannelComment.class, back).setup().get();
        waitFor(() -> reloaded.rvList.getChildCount() == 2);
        TextView first = reloaded.rvList.getChildAt(0).findViewById(R.id.tvContent);
        assertEquals("سوال من درباره این پست", first.getText().toString());
        // The stored title is the name and family that signIn set, and the seeded comment stays at
        // index 0.
        assertEquals("علی رضایی", server.list("channel_comments").get(1).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aRetryAfterAFailedLaterPageListsTheFirstPageOnce() {
        JsonArray all = new JsonArray();
        for (int i = 0; i < 11; i++) all.add(server.list("channel_comments").get(0));
        // Eleven comments need a second page, and only that page fails; requests without a page
        // field count as page 1.
        server.route("POST", "/channel/comments", req -> req.intField("page", 1) == 2
                ? server.error(500, "down") : server.json(200, server.page(all, server.paging(req))));
        Act_ChannelComment comments = Robolectric.buildActivity(Act_ChannelComment.class,
                new Intent().putExtra("messageTitle_uuid", "p-02")).setup().get();
        waitFor(() -> comments.rvList.getChildCount() > 0);
        // Scrolling past the end asks for page 2, whose failure shows the retry row above the ten
        // rows of page 1.
        comments.rvList.scrollBy(0, 3000);
        waitFor(() -> comments.rlRetry.getVisibility() == View.VISIBLE);
        assertEquals(10, comments.rvList.getAdapter().getItemCount());
        comments.findViewById(R.id.tvRetry).performClick();
        // The retried page 2 fails again; after 700 ms any repeated answer has arrived, and 10
        // rows prove page 1 was not appended twice.
        settle(700);
        assertEquals(10, comments.rvList.getAdapter().getItemCount());
    }
}
