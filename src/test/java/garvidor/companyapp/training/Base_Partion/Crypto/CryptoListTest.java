/*
 * Tests Act_Crypto opened with a bare intent: coin rows with prices and a red badge for a fall,
 * paging and search, the retry panel while the server is down, and logout on a refused token. Rows
 * are read from the list after laidOut(activity.rvList, 1500), so the layout manager has views for
 * the positions asked for.
 */
package garvidor.companyapp.training.Base_Partion.Crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class CryptoListTest extends AppTest {

    /** Opened as the push action "crypto" does: an intent with no extras. */
    private Act_Crypto open() {
        ActivityController<Act_Crypto> controller = Robolectric.buildActivity(Act_Crypto.class,
                new Intent(context, Act_Crypto.class)).setup();
        return controller.get();
    }

    /**
     * findViewByPosition returns null for a position that is not laid out.
     */
    private static View row(Act_Crypto activity, int position) {
        return laidOut(activity.rvList, 1500).getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCoinRowsWithPricesAndARedBadgeForAFall() {
        signIn();
        Act_Crypto activity = open();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() > 0);

        View bitcoin = row(activity, 0);
        assertEquals("Bitcoin", text(bitcoin, R.id.tv_title));
        assertEquals("BTC", text(bitcoin, R.id.tvSymbol));
        // Only the leading "$64" is checked, leaving the rest of the formatting free.
        assertTrue(text(bitcoin, R.id.tvPriceDollar).startsWith("$64"));
        assertTrue(text(bitcoin, R.id.tvPriceToman).endsWith(" تومان"));
        // Bitcoin's arrow is turned 180 degrees, while Ethereum's fall of -1.37 keeps it at 0 with
        // a red background.
        assertEquals(180f, bitcoin.findViewById(R.id.ivArrow24).getRotation(), 0f);
        View ethereum = row(activity, 1);
        assertEquals("-1.37", text(ethereum, R.id.tvPercent24));
        assertEquals(0f, ethereum.findViewById(R.id.ivArrow24).getRotation(), 0f);
        assertEquals(R.drawable.bg_red_e85343, shadowOf(ethereum.findViewById(R.id.llPercent24).getBackground())
                .getCreatedFromResId());
    }

    @Test
    public void searchesByNameAndPagesOnScrollUntilAShortPage() {
        signIn();
        Act_Crypto activity = open();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() > 0);
        int firstPage = activity.rvList.getAdapter().getItemCount();

        // Scrolling far past the end reaches the last row and asks for the next page; a second
        // scroll adds nothing because that page was short.
        laidOut(activity.rvList, 1500).scrollBy(0, 100_000);
        waitFor(() -> activity.rvList.getAdapter().getItemCount() > firstPage);
        int all = activity.rvList.getAdapter().getItemCount();
        laidOut(activity.rvList, 1500).scrollBy(0, 100_000);
        // Lets the looper run once so any further page request would be handled before the count
        // is compared.
        waitFor(() -> true);
        assertEquals("a short page ends the paging", all, activity.rvList.getAdapter().getItemCount());

        // Lower-case "sol" finds Solana, so the search ignores case.
        activity.etSearch.setText("sol");
        activity.findViewById(R.id.ivSearch).performClick();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 1);
        assertEquals("Solana", text(row(activity, 0), R.id.tv_title));
    }

    @Test
    public void showsTheRetryPanelWhenTheServerFailsAndLoadsAgainOnRetry() throws Exception {
        signIn();
        // With the server stopped the first load fails; it is started again before retry.
        server.stop();
        Act_Crypto activity = open();
        waitFor(() -> activity.rlRetry.getVisibility() == View.VISIBLE);

        server.start();
        activity.findViewById(R.id.tvRetry).performClick();
        waitFor(() -> activity.rvList.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, activity.rlMain.getVisibility());
    }

    @Test
    public void aRefusedTokenClearsTheSessionAndOpensSplash() {
        signIn();
        // The token is swapped after signIn, so the session starts logged in and the refused
        // request must log it out.
        new ClsSharedPreference(context).set_api_token("unknown-token");
        Act_Crypto activity = open();
        waitFor(() -> !new ClsSharedPreference(context).isLoggedIn());
        // Splash is the next activity the screen starts.
        assertEquals(Splash.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new ClsSharedPreference(context).isLoggedIn());
    }
}
