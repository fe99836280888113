/*
 * Drives the single-channel screen for ch-1 against the fake server: the header, the view type of
 * each post's row, paging, voting, search, the bio panel and the offline panel. Each test opens
 * the channel with openChannel and reaches rows through row(), which scrolls a position into view
 * and waits for its holder. Assertions read both the bound views and the server's stored lists, so
 * a test checks what the screen shows and what the server kept. Tests that vote call signIn first.
 */
package garvidor.companyapp.training.Base_Partion.Channel;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChannelFeedTest extends ChannelTestBase {

    @Test
    public void feedShowsTheHeaderAndTheRowOfEachFileTypeAndPagesUntilAShortPage() {
        // openChannel returns only after the first page of 10 posts is bound, so the header below
        // is already filled.
        openChannel();
        assertEquals("آموزش بورس", activity.tv_title.getText().toString());
        assertEquals("تعداد اعضا: 120 نفر", activity.tv_count_member.getText().toString());
        // Scrolling to row 9, near the end of the first page, asks for the next page; the wait
        // expects 12, the 10 of page one plus a page of 2.
        row(9);
        waitFor(() -> adapter().getItemCount() == 12);
        // View types by position, matching the seed's layout: 0-6 and 10 are text (1), 7 voice
        // (4), 8 video (3), 9 picture (2) and 11 the date row (5).
        int[] types = {1, 1, 1, 1, 1, 1, 1, 4, 3, 2, 1, 5};
        for (int i = 0; i < types.length; i++) assertEquals("row " + i, types[i], adapter().getItemViewType(i));
        // Row 11 is the date row, whose label sits in tvTitle.
        assertEquals("۱ آذر", text(row(11), R.id.tvTitle));

        // page 2 was short: a post the server gains now is not asked for
        JsonObject older = server.find("channel_posts", "uuid", "p-12").deepCopy();
        // The copy of p-12 gets a new uuid and an older created_at, so it would come after every
        // seeded post if a third page were ever fetched.
        older.addProperty("uuid", "p-00");
        older.addProperty("created_at", "2026-11-30 08:00:00");
        server.list("channel_posts").add(older);
        // Reaching the last row again is what would trigger a load if paging were still open.
        row(11);
        // Waits 700 ms of wall time so any request has time to answer, then expects the count
        // still at 12.
        long until = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(12, adapter().getItemCount());
    }

    @Test
    public void likeAndDislikeChangeTheCountsAndTheUsersVote() {
        // Votes need a signed-in user; the stored vote below shows the session belongs to user-1.
        signIn();
        openChannel();
        View post = row(0);
        post.findViewById(R.id.rl_like).performClick();
        // Rows are looked up again after each click rather than reusing post, because the answer
        // may rebind the row to another view.
        waitFor(() -> text(row(0), R.id.tv_like).equals("1"));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_like_green).getVisibility());
        // Switching from like to dislike moves the single vote: likes drop back to 0 and dislikes
        // reach 1.
        row(0).findViewById(R.id.rl_dislike).performClick();
        waitFor(() -> text(row(0), R.id.tv_dislike).equals("1"));
        assertEquals("0", text(row(0), R.id.tv_like));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_dislike_red).getVisibility());
        // Scans the server's votes for p-12, the post in row 0; after the dislike its value is -1.
        JsonObject vote = null;
        for (JsonElement e : server.list("channel_votes"))
            if (e.getAsJsonObject().get("post_uuid").getAsString().equals("p-12")) vote = e.getAsJsonObject();
        assertEquals("user-1", vote.get("user_uuid").getAsString());
        assertEquals(-1, vote.get("vote").getAsInt());
    }

    @Test
    public void aVoteAnsweredAfterANewSearchUpdatesTheVotedPost() {
        List<Throwable> errors = new CopyOnWriteArrayList<>(); // what a device would crash on
        // Errors RxJava cannot deliver to a subscriber go to this list instead of the default
        // handler, so a failure raised when the vote's answer meets the replaced list can be
        // asserted.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            signIn();
            openChannel();
            // Likes row 1 (p-11) and searches at once, so the vote's answer arrives while the
            // adapter holds only the one search result.
            row(1).findViewById(R.id.rl_like).performClick();
            activity.etSearch.setText("حد ضرر");
            activity.iv_Search.performClick();
            waitFor(() -> server.find("channel_votes", "post_uuid", "p-11") != null && adapter().getItemCount() == 1);
            // settle(300) gives the vote's answer time to be handled before the errors are
            // checked.
            settle(300);
            assertEquals("[]", errors.toString());
            activity.iv_close.performClick();
            waitFor(() -> adapter().getItemCount() == 10);
            // After close reloads the 10 posts, row 1 shows the like the server stored.
            assertEquals("1", text(row(1), R.id.tv_like));
        } finally {
            // Restores RxJava's default handler so later tests are not affected by this one.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aGuestIsAskedToSignInBeforeVoting() {
        openChannel();
        // Without signIn the like click opens Dialog_Custom instead of voting; its ok button
        // starts Act_Login.
        row(0).findViewById(R.id.rl_like).performClick();
        Dialog_Custom dialog = (Dialog_Custom) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(Act_Login.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void theVoteBarFollowsThePostsVoteStatus() {
        openChannel();
        // Row 6 hides only its dislike button, while position 5, which has no votes, keeps the
        // whole vote bar INVISIBLE.
        assertEquals(View.GONE, row(6).findViewById(R.id.rl_dislike).getVisibility());
        RecyclerView.ViewHolder noVotes = activity.rvList.findViewHolderForAdapterPosition(5);
        assertEquals(View.INVISIBLE, noVotes.itemView.findViewById(R.id.llvote).getVisibility());
        // the same holder bound again to a post with likes and dislikes shows the whole bar
        ((Adapter_Single_Channel) adapter()).onBindViewHolder(noVotes, 0);
        assertEquals(View.VISIBLE, noVotes.itemView.findViewById(R.id.llvote).getVisibility());
        assertEquals(View.VISIBLE, noVotes.itemView.findViewById(R.id.rl_dislike).getVisibility());
        // and keeps one spacing decoration on its tag grid
        assertEquals(1, ((RecyclerView) noVotes.itemView.findViewById(R.id.rv_list)).getItemDecorationCount());
    }

    @Test
    public void searchShowsTheMatchingPostsHighlightedAndCloseBringsAllBack() {
        openChannel();
        activity.etSearch.setText("حد ضرر");
        activity.iv_Search.performClick();
        // Waits for the laid-out child too, so row(0) finds the single matching view.
        waitFor(() -> adapter().getItemCount() == 1 && activity.rvList.getChildCount() == 1);
        TextView title = row(0).findViewById(R.id.tvTitle);
        assertEquals("حد ضرر", title.getText().toString());
        // The first 6 characters, the length of the query, must carry a ForegroundColorSpan, the
        // highlight.
        assertTrue(((Spanned) title.getText()).getSpans(0, 6, ForegroundColorSpan.class).length > 0);
        assertEquals(View.VISIBLE, activity.iv_close.getVisibility());
        activity.iv_close.performClick();
        // Close brings back the first page of 10 and hides the close button again.
        waitFor(() -> adapter().getItemCount() == 10);
        assertEquals(View.GONE, activity.iv_close.getVisibility());
    }

    @Test
    public void theBioPanelShowsTheChannelsDescription() {
        openChannel();
        activity.findViewById(R.id.cl_bio_clickable).performClick();
        // tvDescription exists only while the bio panel is open; back removes it, so the lookup
        // turns null again.
        waitFor(() -> activity.findViewById(R.id.tvDescription) != null);
        assertEquals("کانال رسمی آموزش بورس و بازار سرمایه", text(activity.getWindow().getDecorView(), R.id.tvDescription));
        activity.findViewById(R.id.iv_back).performClick();
        waitFor(() -> activity.findViewById(R.id.tvDescription) == null);
    }

    @Test
    public void offlineTheChannelOpensOnTheNoInternetPanel() {
        // With no active network the screen opens offline, so it is built directly: openChannel
        // would wait for 10 posts that never load.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Act_ChannelSingle offline = Robolectric.buildActivity(Act_ChannelSingle.class, new Intent().putExtra("uuid", "ch-1")).setup().get();
        assertEquals(View.VISIBLE, offline.rlNoWifi.getVisibility());
    }
}
