/*
 * Tests two basket list adapters, the address list and the delivery-way list, by showing each in a
 * RecyclerView inside a plain Activity. Rows come from JSON parsed with Gson. A row's view holder
 * is fetched after laying the list out, and its views are clicked. The tests check that only one
 * row is chosen at a time, what the edit and delete buttons do, the price text and info dialog,
 * and that the choice survives rows being recycled during scrolling.
 */
package garvidor.companyapp.training.misc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_Address_List;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.Adapter_SendType;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

import static garvidor.companyapp.training.AppTest.laidOut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BasketPickersTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own activity
     * and RecyclerView.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    private final RecyclerView rv = new RecyclerView(act);

    /**
     * Gson's fromJson reads leniently, which lets the test JSON use single quotes.
     */
    private <T> List<T> parse(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /**
     * The list is laid out 2000 pixels tall first, so rows at low positions have bound holders. A
     * position with no bound row gives null.
     */
    private RecyclerView.ViewHolder row(int position) {
        return laidOut(rv, 2000).findViewHolderForAdapterPosition(position);
    }

    private void show(RecyclerView.Adapter<?> adapter) {
        // The theme is set before the content view, so rows inflate with the app's theme
        // attributes.
        act.setTheme(R.style.AppTheme);
        rv.setLayoutManager(new LinearLayoutManager(act));
        rv.setAdapter(adapter);
        act.setContentView(rv);
    }

    private Adapter_Address_List.ItemViewHolder address(int position) {
        return (Adapter_Address_List.ItemViewHolder) row(position);
    }

    private Adapter_SendType.ItemViewHolder way(int position) {
        return (Adapter_SendType.ItemViewHolder) row(position);
    }

    @Test
    public void oneAddressIsChosenItsEditOpensWithItsFieldsAndDeleteRemovesIt() {
        Adapter_Address_List adapter = new Adapter_Address_List(act);
        adapter.setData(parse("[{'uuid':'a1','address':'تهران','postal_code':'111','city_id':'5','province_id':'2'},"
                + "{'uuid':'a2','address':'شیراز'},{'uuid':'a3','address':'تبریز'}]", new TypeToken<List<Obj_Address>>() {}));
        show(adapter);
        // Before any click the chosen uuid is the empty string.
        assertEquals("", adapter.return_address_uuid());
        // Both the title and the check icon choose a row, and choosing a3 afterwards clears a2's
        // radio button.
        address(1).tv_title.performClick();
        assertEquals("a2", adapter.return_address_uuid());
        address(2).iv_check.performClick();
        assertEquals("a3", adapter.return_address_uuid());
        assertFalse(address(1).rb_check.isChecked());
        assertTrue(address(2).rb_check.isChecked());

        // Edit on the first address starts the address screen in edit mode, passing its postal
        // code and uuid as extras.
        address(0).iv_edit.performClick();
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_add_new_address.class.getName(), edit.getComponent().getClassName());
        assertEquals("edit", edit.getStringExtra("type"));
        assertEquals("111", edit.getStringExtra("postal_code"));
        assertEquals("a1", edit.getStringExtra("communication_uuid"));

        // Deleting a1 leaves two rows with shiraz first. The choice a3 stays, now at position 1,
        // so only that row shows the filled icon.
        address(0).iv_delete.performClick();
        assertEquals(2, adapter.getItemCount());
        assertEquals("شیراز", address(0).tv_title.getText().toString());
        assertEquals("a3", adapter.return_address_uuid());
        assertEquals(R.drawable.ic_empty_selected, shadowOf(address(0).iv_check.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_fill_selected, shadowOf(address(1).iv_check.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aDeliveryWayShowsItsPriceOneIsChosenAndItsInfoOpens() {
        Adapter_SendType adapter = new Adapter_SendType(act);
        adapter.setData(parse("[{'id':1,'title':'پست','price':'0','description':'سه روز'},"
                + "{'id':2,'title':'پیک','price':'25000','description':'همان روز'}]", new TypeToken<List<Obj_DeliveryWay>>() {}));
        show(adapter);
        // A price of "0" shows the free label; any other price is formatted with
        // Number_Formater_Aln and followed by the toman unit.
        assertEquals("رایگان", way(0).tv_price.getText().toString());
        assertEquals(new Number_Formater_Aln().GetMoneyFormat("25000") + " تومان", way(1).tv_price.getText().toString());

        way(1).itemView.performClick();
        // return_address_id gives the id of the chosen delivery way, so 2 after clicking the
        // second row and 1 after the first.
        assertEquals(2, adapter.return_address_id());
        way(0).itemView.performClick();
        assertEquals(1, adapter.return_address_id());
        assertFalse(way(1).rb_check.isChecked());

        way(1).iv_info.performClick();
        // The info icon opens a dialog showing that way's description.
        assertEquals("همان روز", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    @Test
    public void aChosenRowStaysChosenWhenItScrollsAwayAndBack() {
        // Builds twelve entries and parses the same JSON into both model types.
        StringBuilder json = new StringBuilder("[{'id':1,'uuid':'a1','title':'w1','address':'w1','price':'0'}");
        for (int i = 2; i <= 12; i++) json.append(",{'id':").append(i).append(",'uuid':'a").append(i).append("','address':'w','price':'0'}");
        Adapter_SendType ways = new Adapter_SendType(act);
        ways.setData(parse(json + "]", new TypeToken<List<Obj_DeliveryWay>>() {}));
        Adapter_Address_List addresses = new Adapter_Address_List(act);
        addresses.setData(parse(json + "]", new TypeToken<List<Obj_Address>>() {}));
        for (RecyclerView.Adapter<?> adapter : Arrays.asList(ways, addresses)) {
            show(adapter);
            // A 150-pixel list binds only the first few rows. Scrolling 20 steps of 40 down and
            // then back up rebinds row 0, so its radio state must come from the adapter's choice
            // rather than from the reused view.
            laidOut(rv, 150).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_check).performClick();
            for (int dy : new int[]{40, -40}) for (int i = 0; i < 20; i++) rv.scrollBy(0, dy);
            assertTrue(((RadioButton) laidOut(rv, 150).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_check)).isChecked());
        }
        // Clicking row 0's radio button in each list chose id 1 and uuid a1.
        assertEquals(1, ways.return_address_id());
        assertEquals("a1", addresses.return_address_uuid());
    }
}
