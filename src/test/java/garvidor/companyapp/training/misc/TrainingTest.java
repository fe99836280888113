package garvidor.companyapp.training.misc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_PaymentOnline;
import garvidor.companyapp.training.Base_Partion.Training.Fragment.Train.Adapter_Train;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the course list of Act_List_All_Train. `firstCourse` signs in, launches the activity once
 * and waits for three courses, then returns the holder of the first row. `starred` reads which
 * drawable the favourite icon was made from. `payFirstCourse` opens the payment dialog from the
 * price, applies a discount code and waits for the progress bar to hide. The tests cover
 * favourites, discounts, payments and signing out after a refused session.
 */
public class TrainingTest extends AppTest {

    /**
     * JUnit makes a new instance for each test, so these cache one launch per test.
     */
    private RecyclerView rv;
    private Act_List_All_Train act;

    private Adapter_Train.ItemViewHolder firstCourse() {
        if (rv == null) {
            signIn();
            rv = (act = Robolectric.buildActivity(Act_List_All_Train.class).setup().get()).findViewById(R.id.rvList);
            waitFor(() -> rv.getAdapter().getItemCount() == 3);
        }
        // The holder is fetched on each call because the row may be rebound after a change.
        return (Adapter_Train.ItemViewHolder) laidOut(rv, 2000).findViewHolderForAdapterPosition(0);
    }

    private boolean starred() {
        // The Robolectric shadow keeps the resource id a drawable was loaded from.
        return shadowOf(firstCourse().iv_fav.getDrawable()).getCreatedFromResId() == R.drawable.ic_fav_on;
    }

    private Dialog_PaymentOnline payFirstCourse(String code) {
        firstCourse().tv_price.performClick();
        // The cast holds only if the price click opened Dialog_PaymentOnline as the latest dialog.
        Dialog_PaymentOnline dialog = (Dialog_PaymentOnline) ShadowDialog.getLatestDialog();
        dialog.et_code.setText(code);
        dialog.findViewById(R.id.tv_apply_code).performClick();
        // The progress bar hides once the server has answered the code.
        waitFor(() -> dialog.pb_wait.getVisibility() == View.GONE);
        return dialog;
    }

    @Test
    public void aFavouredCourseIsStoredForTheUserAndCanBeUnfavoured() {
        Adapter_Train.ItemViewHolder course = firstCourse();
        assertEquals("دوره مقدماتی", course.tv_title.getText().toString());
        course.iv_fav.performClick();
        // The favourite request is asynchronous, so the test waits for the icon to change.
        waitFor(this::starred);
        JsonObject fav = server.list("favorites").get(0).getAsJsonObject();
        assertEquals("user-1", fav.get("user_uuid").getAsString());
        assertEquals("course-1", fav.get("course_uuid").getAsString());
        firstCourse().iv_fav.performClick();
        waitFor(() -> !starred());
        assertEquals(0, server.list("favorites").size());
    }

    @Test
    public void aDiscountCodeLowersThePriceAndPayingLeavesTheCourseUnpaid() {
        Dialog_PaymentOnline dialog = payFirstCourse("OFF20");
        // The expected price uses the app's own formatter, so digits and separators match what the
        // dialog shows.
        assertEquals(new Number_Formater_Aln().GetMoneyFormat("96000") + " تومان", dialog.tv_price.getText().toString());

        dialog.findViewById(R.id.tv_pay_online).performClick();
        waitFor(() -> dialog.tv_message.getText().toString().contains("کد پرداخت"));
        JsonObject payment = server.list("payments").get(0).getAsJsonObject();
        // Starting an online payment leaves the server's payment record unpaid.
        assertEquals("unpaid", payment.get("status").getAsString());
        assertEquals("course-1", payment.get("course_id").getAsString());

        dialog.findViewById(R.id.tv_pay_wallet).performClick();
        waitFor(() -> dialog.tv_message.getText().toString().equals("موجودی کیف پول کافی نیست"));
    }

    @Test
    public void anUnknownDiscountCodeIsRefusedAndARefusedSessionSignsOut() {
        Dialog_PaymentOnline dialog = payFirstCourse("NOPE");
        // An unknown code shows the discount_invalid string.
        assertEquals(context.getString(R.string.discount_invalid), dialog.tv_message.getText().toString());

        server.sessions().remove("tok-user-1"); // the session lapses while the dialog is open
        waitFor(() -> true); // ButterKnife takes the next click once the looper ran
        dialog.findViewById(R.id.tv_apply_code).performClick();
        // A refused request clears the login before Splash opens.
        waitFor(() -> !new ClsSharedPreference(context).isLoggedIn());
        assertEquals(Splash.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedSessionIsClearedAndSplashOpensOnce() {
        ClsSharedPreference prefs = new ClsSharedPreference(context);
        // The server does not know this token, so the list's first request is refused.
        prefs.set_api_token("tok-gone");
        prefs.set_uuid("user-1");
        Act_List_All_Train act = Robolectric.buildActivity(Act_List_All_Train.class).setup().get();
        // The activity finishes itself after the refusal.
        waitFor(act::isFinishing);
        assertFalse(prefs.isLoggedIn());
        assertEquals(Splash.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        settle(500);
        // After settling, no second Splash start is queued, even if several requests were refused.
        assertNull(shadowOf(act).getNextStartedActivity());
    }
}
