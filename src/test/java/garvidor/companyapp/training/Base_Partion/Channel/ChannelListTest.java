/*
 * Tests the channel list screen: titles and new-post counts, opening a channel, a refused token,
 * the offline and server-error panels, and what each resume sends to the server. openList builds
 * Act_List_All_Channel and waits for both seeded channels to be laid out. The static
 * Frg_List_All_Channel.newPostCount holds the total of new posts after a load. Opening a channel
 * stores its last post locally, and that lowers the count the list computes on its next load.
 */
package garvidor.companyapp.training.Base_Partion.Channel;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.json.JSONArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Frg_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChannelListTest extends ChannelTestBase {

    /**
     * Builds and resumes the list, checks its title and waits until both channels are in the
     * adapter and laid out, so holders for rows 0 and 1 can be found.
     */
    private RecyclerView openList() {
        Act_List_All_Channel activity = Robolectric.buildActivity(Act_List_All_Channel.class).setup().get();
        assertEquals("لیست کانال ها", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2 && rv.getChildCount() == 2);
        return rv;
    }

    /**
     * Works only for a laid-out row; findViewHolderForAdapterPosition returns null otherwise and
     * the call throws.
     */
    private String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsNewPostCountsAndARowOpensItsChannel() {
        signIn();
        RecyclerView rv = openList();
        assertEquals("آموزش بورس", text(rv, 0, R.id.tvTitle));
        assertEquals("12", text(rv, 0, R.id.tvCount));
        // The row shows 12 while the total is 13, so the total adds every channel: 12 for ch-1
        // plus 1 for the second channel.
        assertEquals(13, Frg_List_All_Channel.newPostCount);

        // Clicking a row starts Act_ChannelSingle with the channel's uuid as the "uuid" extra.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Act_ChannelSingle.class.getName(), opened.getComponent().getClassName());
        assertEquals("ch-1", opened.getStringExtra("uuid"));

        // the channel screen stores the channel's last post locally; the list then counts nothing new
        Act_ChannelSingle single = Robolectric.buildActivity(Act_ChannelSingle.class, opened).setup().get();
        // Waiting for the first page of 10 ensures the channel's last post has been stored before
        // the list loads again.
        waitFor(() -> single.rvList.getAdapter().getItemCount() == 10);
        rv = openList();
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCount).getVisibility());
        // After the visit ch-1 has nothing new, so the total drops from 13 to 1, the other
        // channel's one post.
        assertEquals(1, Frg_List_All_Channel.newPostCount);
    }

    @Test
    public void anUnknownTokenClearsTheSessionAndOpensSplash() {
        // A token the fake server does not know, so the list request is refused and the app logs
        // out.
        new ClsSharedPreference(context).set_api_token("tok-revoked");
        Robolectric.buildActivity(Act_List_All_Channel.class).setup();
        // The session clears first; Splash is then the next started activity.
        waitFor(() -> !new ClsSharedPreference(context).isLoggedIn());
        Intent next = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        // the refused logout request ends there: no loop of logouts, each opening Splash again
        long until = System.currentTimeMillis() + 700;
        // After 700 ms the remaining started activities are drained; at most one more may follow
        // the first Splash.
        waitFor(() -> System.currentTimeMillis() > until);
        int more = 0;
        while (shadowOf((Application) context).getNextStartedActivity() != null) more++;
        assertTrue(more <= 1);
    }

    @Test
    public void withoutInternetTheNoWifiPanelShowsAndItsRetryLoadsTheEmptyList() {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored before the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Act_List_All_Channel activity = Robolectric.buildActivity(Act_List_All_Channel.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlNoWifi).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(network);
        // Removing index 1 before index 0 keeps the second index valid; the server then holds no
        // channels.
        server.list("channels").remove(1);
        server.list("channels").remove(0);
        // With the network back and no channels, retry hides the no-wifi panel and shows the empty
        // text.
        activity.findViewById(R.id.tvAll_tryconnection).performClick();
        TextView empty = activity.findViewById(R.id.tvNoitem);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("کانالی وجود ندارد", empty.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rlNoWifi).getVisibility());
    }

    @Test
    public void aServerErrorShowsTheRetryPanel() {
        // Replaces the list endpoint with a 500 answer; the screen shows rlRetry and a toast.
        server.route("POST", "/channel/list", req -> server.error(500, "down"));
        Act_List_All_Channel activity = Robolectric.buildActivity(Act_List_All_Channel.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.rlRetry).getVisibility() == View.VISIBLE);
        assertEquals("خطای سرور، دوباره تلاش کنید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachResumeSendsEachStoredChannelOnceAndCountsItsNewPostsOnce() throws Exception {
        // Records each list request's last_update field, which carries the locally stored channels
        // as a JSON array.
        List<String> sent = new CopyOnWriteArrayList<>();
        JsonObject channel = new JsonObject();
        channel.addProperty("uuid", "ch-1");
        channel.addProperty("count", 3);
        JsonArray channels = new JsonArray();
        channels.add(channel);
        // Every request is answered with the one channel ch-1 having 3 new posts, paged by the
        // request's paging fields.
        server.route("POST", "/channel/list", req -> {
            sent.add(String.valueOf(req.field("last_update")));
            return server.json(200, server.page(channels, server.paging(req)));
        });
        ActivityController<Act_List_All_Channel> list = Robolectric.buildActivity(Act_List_All_Channel.class).setup();
        // Opening ch-1 stores its last post, giving the list one stored channel to send.
        openChannel();
        // Setup plus two pause/resume cycles make the three requests the wait expects.
        list.pause().resume().pause().resume();
        waitFor(() -> sent.size() == 3);
        settle(300);
        // The third request still sends ch-1 once, not once per resume, and the total stays 3
        // instead of growing by 3 on each resume.
        assertEquals(1, new JSONArray(sent.get(2)).length());
        assertEquals(3, Frg_List_All_Channel.newPostCount);
    }
}
