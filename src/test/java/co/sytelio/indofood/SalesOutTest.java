/*
 * Tests the sales-out flow of SkuActivity under Robolectric against the HTTP backend held in the
 * inherited backend field. A segment's SKUs are fetched into the Realm cache, picked into
 * RecyclerView rows, filled with a quantity and a type, and posted. The assertions then read what
 * the backend recorded. The helpers start SkuActivity with the segment id as an Intent extra,
 * query Realm for that segment's Sku rows, and drive the picker dialog and the row fields. Every
 * test waits until the Realm count for its segment is reached before it opens the picker.
 */
package co.sytelio.indofood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import co.sytelio.indofood.Api.ApiConstant;
import co.sytelio.indofood.activity.MainActivity;
import co.sytelio.indofood.activity.SegmentListActivity;
import co.sytelio.indofood.activity.SkuActivity;
import co.sytelio.indofood.model.Sku;
import co.sytelio.indofood.utils.ItemTouchHelperAdapter;
import co.sytelio.indofood.utils.SimpleItemTouchHelperCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.Backend;

/** Sales-out entry, with the SKU cache in Realm. */
public class SalesOutTest extends AppTest {

    /**
     * The SKU names the tests expect for segment "1", in stored order. They are compared both with
     * the Realm rows and with the picker's items.
     */
    private static final List<String> SEGMENT_1 = Arrays.asList("Bubur Beras Merah 120g", "Bubur Kacang Hijau 120g", "Bubur Pisang 120g");

    /**
     * The controller is dropped here, so a screen built this way can't be recreated. The test that
     * recreates the screen uses skuController instead.
     */
    private static SkuActivity skuScreen(String segment) {
        return skuController(segment).get();
    }

    /**
     * The segment id travels under the key SkuActivity.id_kategori. setup() takes the activity
     * through create, start and resume, so its views exist when this returns.
     */
    private static ActivityController<SkuActivity> skuController(String segment) {
        return Robolectric.buildActivity(SkuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SkuActivity.class).putExtra(SkuActivity.id_kategori, segment)).setup();
    }

    /**
     * Opens Realm with a configuration built on the application on every call. It filters Sku by
     * its "kategori" field, so stored("3") holds only segment 3's rows.
     */
    private static RealmResults<Sku> stored(String segment) {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        return realm.where(Sku.class).equalTo("kategori", segment).findAll();
    }

    /**
     * The dialog is looked up by its title, "Pilih Data Sku", after the add button is clicked.
     */
    private static MaterialDialog openPicker(SkuActivity sku) {
        click(sku.findViewById(R.id.addDataSku));
        return dialog("Pilih Data Sku");
    }

    /**
     * A view holder exists only once layout has bound that position. The helper waits for the
     * holder first, so a position outside the visible range makes it wait until the row is
     * scrolled in.
     */
    private static View row(SkuActivity sku, int position) {
        RecyclerView rows = sku.findViewById(R.id.recyclerView);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The quantity field must take focus before typing. The spinner index follows the adapter
     * checked below: 0 is the "Tipe" placeholder, 1 is "Box", and 2 is "Sachet" where the segment
     * has three entries.
     */
    private static void fillRow(SkuActivity sku, int position, String quantity, int type) {
        View qty = row(sku, position).findViewById(R.id.skuQty);
        assertTrue(qty.requestFocus());
        type(qty, quantity);
        ((Spinner) row(sku, position).findViewById(R.id.spinnerTipe)).setSelection(type);
        idle();
        idle();
    }

    /**
     * Clicks submit and answers only the "are you sure" question. The caller confirms whichever
     * outcome message follows.
     */
    private static void submit(SkuActivity sku) {
        click(sku.findViewById(R.id.submitSKu));
        confirm("Apa Anda yakin menginput data ini");
    }

    @Test
    public void salesOutIsPickedFilledAndPosted() {
        MainActivity main = logInSpg();
        click(main.findViewById(R.id.salesOutButton));
        SegmentListActivity segments = next(main, SegmentListActivity.class);
        click(segments.findViewById(R.id.bcButton));
        SkuActivity sku = next(segments, SkuActivity.class);
        // Segment "1" is expected to hold three SKUs before the picker opens.
        waitFor("the SKUs of segment 1 in Realm", () -> stored("1").size() == 3);

        MaterialDialog picker = openPicker(sku);
        pick(picker, 2);
        pick(openPicker(sku), 0);
        // Rows follow pick order, so row 0 holds the SKU picked at index 2 and row 1 the one
        // picked at index 0. The sales below come back in row order: 103 with "4" and type 2
        // ("Sachet"), then 101 with type 1 ("Box").
        fillRow(sku, 0, "4", 2);
        fillRow(sku, 1, "7", 1);
        submit(sku);
        confirm("Berhasil input data");

        List<JsonObject> sales = backend.stored(Backend.SALES);
        assertEquals(2, sales.size());
        assertEquals("103", sales.get(0).get("id_produk").getAsString());
        assertEquals("4", sales.get(0).get("qty").getAsString());
        assertEquals("Sachet", sales.get(0).get("tipe").getAsString());
        assertEquals("101", sales.get(1).get("id_produk").getAsString());
        assertEquals("Box", sales.get(1).get("tipe").getAsString());
        // id_user and id_toko are not row fields. They come from the session logInSpg sets up, for
        // which the test expects 1 and 11.
        assertEquals(1, sales.get(1).get("id_user").getAsInt());
        assertEquals(11, sales.get(1).get("id_toko").getAsInt());
        // After a successful post the rows are cleared: the list is hidden and emptyInfo is shown.
        assertEquals(View.GONE, sku.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, sku.findViewById(R.id.emptyInfo).getVisibility());
    }

    @Test
    public void eachSegmentOpensItsSkuScreenWithItsTypes() {
        SegmentListActivity segments = launch(SegmentListActivity.class);
        int[] buttons = {R.id.bcButton, R.id.btiButton, R.id.ruskButton, R.id.puddingButton, R.id.otherButton};
        // Button i opens segment i + 1, so bcButton is "1" and otherButton is "5". Each pass
        // starts a new SkuActivity from the same segment list.
        for (int i = 0; i < buttons.length; i++) {
            click(segments.findViewById(buttons[i]));
            SkuActivity sku = next(segments, SkuActivity.class);
            // A fresh String is made on each pass so that the lambda below captures an effectively
            // final value, since i keeps changing.
            String segment = String.valueOf(i + 1);
            assertEquals(segment, sku.getIntent().getStringExtra(SkuActivity.id_kategori));
            // the picker lists what the cache holds when it opens
            waitFor("the SKUs of segment " + segment + " in Realm", () -> !stored(segment).isEmpty());
            pick(openPicker(sku), 0);
            Spinner types = row(sku, 0).findViewById(R.id.spinnerTipe);
            // Only the first two segments ("1" and "2") offer "Sachet". For example, i = 3 gives
            // segment "4" with only "Tipe" and "Box".
            assertEquals(i < 2 ? 3 : 2, types.getAdapter().getCount());
            assertEquals("Tipe", types.getAdapter().getItem(0));
            assertEquals("Box", types.getAdapter().getItem(1));
            if (i < 2) {
                assertEquals("Sachet", types.getAdapter().getItem(2));
            }
        }
    }

    @Test
    public void skuCacheIsFilledFromTheBackendAndRewrittenWhenTheCountDiffers() throws Exception {
        // Segment "1" must start with an empty cache, so the first count of 3 can only come from
        // the backend.
        assertEquals(0, stored("1").size());
        skuScreen("1");
        waitFor("the SKUs of segment 1 in Realm", () -> stored("1").size() == 3);
        assertEquals(SEGMENT_1, names(stored("1")));

        // The extra "Produk lama" row is filed under "1", which raises the stored count to four.
        // copyToRealm needs the open transaction; Realm refuses writes outside one.
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        realm.beginTransaction();
        realm.copyToRealm(new Sku("999", "Produk lama", "", 3, "1"));
        realm.commitTransaction();

        // offline, a later visit offers what is stored
        backend.stop();
        SkuActivity offline = skuScreen("1");
        // With the backend stopped, the picker still lists all four cached rows in stored order.
        assertEquals(Arrays.asList("Bubur Beras Merah 120g", "Bubur Kacang Hijau 120g", "Bubur Pisang 120g", "Produk lama"),
                names(openPicker(offline).getItems()));

        // online again, the backend's different count rewrites the stored rows
        backend = Backend.start();
        // Backend.start binds a new free port, so EndPoint must be pointed at it again, or the app
        // keeps calling the stopped server.
        ApiConstant.EndPoint = backend.url();
        SkuActivity later = skuScreen("1");
        // The wait compares names rather than a count. It proves that the four stored rows were
        // replaced by the backend's three and that "Produk lama" is gone.
        waitFor("the backend's SKUs again", () -> names(stored("1")).equals(SEGMENT_1));
        assertEquals(SEGMENT_1, names(openPicker(later).getItems()));
    }

    @Test
    public void rowsAreAddedAndSwipedAway() {
        SkuActivity sku = skuScreen("3");
        waitFor("the SKUs of segment 3 in Realm", () -> stored("3").size() == 2);
        // Before any pick only emptyCart is checked as shown; emptyInfo is checked once rows exist
        // and again after they are all removed.
        assertEquals(View.VISIBLE, sku.findViewById(R.id.emptyCart).getVisibility());
        pick(openPicker(sku), 0);
        pick(openPicker(sku), 1);
        RecyclerView rows = sku.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, sku.findViewById(R.id.emptyCart).getVisibility());
        assertEquals(View.GONE, sku.findViewById(R.id.emptyInfo).getVisibility());

        // onSwiped is called directly on a callback wrapped around the list's adapter, which skips
        // any gesture simulation. The counts below show that both START and END remove a row.
        SimpleItemTouchHelperCallback swipe = new SimpleItemTouchHelperCallback((ItemTouchHelperAdapter) rows.getAdapter());
        swipe.onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getVisibility());
        // After the first removal the former second row sits at position 0. row() waits for its
        // relaid holder, and getChildViewHolder maps that view back to it.
        swipe.onSwiped(rows.getChildViewHolder(row(sku, 0)), ItemTouchHelper.END);
        idle();
        assertEquals(0, rows.getAdapter().getItemCount());
        // Removing the last row hides the list and shows both empty views again.
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(View.VISIBLE, sku.findViewById(R.id.emptyCart).getVisibility());
        assertEquals(View.VISIBLE, sku.findViewById(R.id.emptyInfo).getVisibility());
    }

    @Test
    public void submitRefusesIncompleteRows() {
        SkuActivity sku = skuScreen("4");
        waitFor("the SKUs of segment 4 in Realm", () -> stored("4").size() == 2);
        // An empty cart is refused before any row check.
        submit(sku);
        confirm("Harap Masukkan data yang ingin diinput");

        pick(openPicker(sku), 0);
        // Type index 0 is the "Tipe" placeholder, so it counts as no type even though a quantity
        // was given.
        fillRow(sku, 0, "3", 0);
        submit(sku);
        confirm("Harap isi Tipe Sku");

        // Here the type is valid and only the quantity is empty, so the quantity message is the
        // one expected.
        fillRow(sku, 0, "", 1);
        submit(sku);
        confirm("Harap isi Quantity Sku");

        fillRow(sku, 0, "3", 1);
        // Paths under "gone/" match no route on the backend, so the complete rows fail to post.
        // The test then checks that nothing was recorded.
        ApiConstant.EndPoint = backend.url() + "gone/";
        submit(sku);
        confirm("Gagal memasukkan data");
        assertTrue(backend.stored(Backend.SALES).isEmpty());
    }

    @Test
    public void enteredRowsFollowTheirFieldsAndOutliveATurn() {
        ActivityController<SkuActivity> controller = skuController("3");
        SkuActivity sku = controller.get();
        waitFor("the SKUs of segment 3 in Realm", () -> stored("3").size() == 2);
        pick(openPicker(sku), 0);
        pick(openPicker(sku), 1);
        // Both rows get "Box", with quantities 2 and 5.
        fillRow(sku, 0, "2", 1);
        fillRow(sku, 1, "5", 1);
        // the first row is swiped away while the second one's field is being typed in
        RecyclerView rows = sku.findViewById(R.id.recyclerView);
        new SimpleItemTouchHelperCallback((ItemTouchHelperAdapter) rows.getAdapter())
                .onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
        idle();
        // After the swipe, position 0 is the row that held "5". Typing "6" must change that row's
        // entry and not the removed row's entry.
        type(row(sku, 0).findViewById(R.id.skuQty), "6");

        // recreate() destroys the activity and builds a new instance, so the screen is read again
        // from the controller.
        controller.recreate();
        sku = controller.get();
        assertEquals("6", ((TextView) row(sku, 0).findViewById(R.id.skuQty)).getText().toString());
        submit(sku);
        confirm("Berhasil input data");
        List<JsonObject> sales = backend.stored(Backend.SALES);
        assertEquals(1, sales.size());
        // Only the second SKU picked, 302, is posted, with the "6" typed after the swipe.
        assertEquals("302", sales.get(0).get("id_produk").getAsString());
        assertEquals("6", sales.get(0).get("qty").getAsString());
        assertEquals("Box", sales.get(0).get("tipe").getAsString());
    }

    @Test
    public void rowsKeepTheirEntriesWhenScrolledAway() {
        SkuActivity sku = skuScreen("5");
        waitFor("the SKU of segment 5 in Realm", () -> stored("5").size() == 1);
        // One SKU picked 20 times makes a list long enough for position 0 to scroll out. The wait
        // below checks that it did.
        for (int i = 0; i < 20; i++) {
            pick(openPicker(sku), 0);
        }
        fillRow(sku, 0, "9", 1);
        RecyclerView rows = sku.findViewById(R.id.recyclerView);
        rows.scrollToPosition(19);
        waitFor("the first row to scroll away", () -> rows.findViewHolderForAdapterPosition(0) == null);
        // Row 19 may be bound to a view recycled from row 0. An empty quantity there shows the "9"
        // did not travel with the view.
        assertEquals("", ((TextView) row(sku, 19).findViewById(R.id.skuQty)).getText().toString());
        rows.scrollToPosition(0);
        // Scrolling back rebinds row 0 from its own entry: quantity "9" and type index 1.
        assertEquals("9", ((TextView) row(sku, 0).findViewById(R.id.skuQty)).getText().toString());
        assertEquals(1, ((Spinner) row(sku, 0).findViewById(R.id.spinnerTipe)).getSelectedItemPosition());
    }

    /**
     * Turns Realm Sku rows into their getSkuText() values and turns other items, such as the
     * picker's entries, into toString(). Both lists can then be compared with plain string lists.
     */
    private static List<String> names(List<?> items) {
        List<String> names = new java.util.ArrayList<String>();
        for (Object item : items) {
            names.add(item instanceof Sku ? ((Sku) item).getSkuText() : item.toString());
        }
        return names;
    }
}
