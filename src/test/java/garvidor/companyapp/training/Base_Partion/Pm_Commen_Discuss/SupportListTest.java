/*
 * Robolectric tests of the support screens: the category list, the message list for one product
 * and category, paging of that list, and signing out when the server refuses the token. Most tests
 * sign in first and build the activity through Robolectric. They then poll with waitFor until the
 * server's asynchronous replies reach the views. Finally they assert on the views and on the
 * intents the shadow activity recorded, taking each with getNextStartedActivity so the next check
 * sees only what follows.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.FAQ.list.Act_FAQ;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Shared.Act_Shared;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category.Act_SupportCategory;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import stubserver.SupportRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SupportListTest extends AppTest {

    /**
     * Passes the product and category uuids the list screen reads. setup() runs create, start and
     * resume, so the first load is already requested when this returns.
     */
    private Act_Support openList() {
        Intent intent = new Intent(context, Act_Support.class).putExtra("product_uuid", "product-support-1").putExtra("category_uuid", "category-1");
        return Robolectric.buildActivity(Act_Support.class, intent).setup().get();
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView in root. A missing id or a
     * view of another type throws instead of returning text.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryRowsOpenTheirMessagesAndTheFaqLinkOpensTheFaq() {
        signIn();
        Act_SupportCategory act = Robolectric.buildActivity(Act_SupportCategory.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.rvList);
        // Three rows are expected from the server's categories. The one at index 1 is the category
        // whose uuid is category-2, which the click below must forward.
        waitFor(() -> rv.getChildCount() == 3);
        assertEquals("پرداخت", text(rv.getChildAt(1), R.id.tv_title));
        rv.getChildAt(1).performClick();
        // getNextStartedActivity removes the recorded intent, so the FAQ check below sees only the
        // intent started by the FAQ link.
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_Support.class.getName(), next.getComponent().getClassName());
        assertEquals("category-2", next.getStringExtra("category_uuid"));
        act.findViewById(R.id.tvFaq).performClick();
        assertEquals(Act_FAQ.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListShowsTheUsersMessagesAndAnUnsubscribedUserIsToldToBuy() {
        signIn();
        Act_Support act = openList();
        RecyclerView rv = act.findViewById(R.id.rvList);
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("راهنمای ورود را فرستادم", text(rv.getChildAt(0), R.id.tvContent));
        assertEquals("guide.pdf", text(rv.getChildAt(0), R.id.tvFile));
        assertEquals("خرید اشتراک", text(act.getWindow().getDecorView(), R.id.tvRevivalShare));
        // Loading the list is expected to have stored the upload size limit of 5000 in preferences
        // as a side effect.
        assertEquals(5000, new ClsSharedPreference(context).get_max_size_upload());
        act.findViewById(R.id.tvRevivalShare).performClick();
        assertEquals(Act_Shared.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Runs the main looper's pending work from the subscribe click before the send button is
        // pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        act.findViewById(R.id.tvSendQuestion).performClick();
        // The condition waits until the button is visible again and a toast has been shown,
        // meaning the subscription check has answered.
        waitFor(() -> act.findViewById(R.id.tvSendQuestion).getVisibility() == View.VISIBLE && ShadowToast.getLatestToast() != null);
        assertEquals("برای ارسال سوال ابتدا اشتراک پشتیبانی تهیه کنید", ShadowToast.getTextOfLatestToast());
        // The Act_Shared intent was already taken above, so null here means the refused send
        // started nothing.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void pagingStopsAfterAShortPage() {
        signIn();
        // Adds ten copies of the second stored message, so this product and category have 12
        // messages instead of 2. With the page size the assertions imply (10), page 1 is full and
        // page 2 holds only 2.
        for (int i = 0; i < 10; i++) {
            JsonObject m = server.list("support_messages").get(1).getAsJsonObject().deepCopy();
            m.addProperty("description", "old " + i);
            server.list("support_messages").add(m);
        }
        List<String> pages = new ArrayList<>();
        // Records the page field of each list request, then answers as the normal route would.
        server.route("POST", "/support/list", req -> {
            pages.add(req.field("page"));
            return SupportRoutes.list(server, req);
        });
        Act_Support act = openList();
        RecyclerView rv = act.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Retry reloads from the first page, which is why "1" appears twice in the expected pages.
        act.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> pages.size() == 2 && act.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        // Scrolling far past the end reaches the last row and asks for page 2, which brings the
        // count from 10 to 12.
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // This second scroll follows a short page, so no request should follow. Idling the looper
        // ensures any request that did start would already have been recorded before the
        // assertion.
        rv.scrollBy(0, 100000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("1", "1", "2"), pages);
    }

    @Test
    public void aRefusedSessionIsSignedOut() {
        // The server does not know this token, so the list request is refused and the user should
        // be signed out and sent to Splash.
        new ClsSharedPreference(context).set_api_token("tok-unknown");
        Act_Support act = openList();
        // peek leaves the intent in place, so getNextStartedActivity below can still read it.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(Splash.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new ClsSharedPreference(context).isLoggedIn());
    }
}
