/*
 * Walks the out-of-stock flow from the segment screen to the SKU checklist and checks what reaches
 * the stub backend. The checklist helper opens a segment and returns only once all its rows are
 * laid out and the reason list has loaded. Checking a row opens a type dialog for the first two
 * segments only, then a reason dialog. The tests check that submit needs at least one checked row
 * and a reason for each, and that a failed upload leaves the screen open for another try.
 */
package co.sytelio.indofood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.sytelio.indofood.Api.ApiConstant;
import co.sytelio.indofood.activity.MainActivity;
import co.sytelio.indofood.activity.OutOfStockSegmenActivity;
import co.sytelio.indofood.activity.OutOfStockSkuActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import stub.backend.Backend;

/** Out-of-stock report. */
public class OutOfStockTest extends AppTest {

    /**
     * Index i opens the segment whose category id is i + 1, as the extra checked in
     * onlySegmentsOneAndTwoAskForTheType shows.
     */
    private static final int[] SEGMENT_BUTTONS = {R.id.bcButton, R.id.btiButton, R.id.ruskButton, R.id.puddingButton, R.id.otherButton};

    private static OutOfStockSkuActivity checklist(OutOfStockSegmenActivity segments, int segment, int rows) {
        click(segments.findViewById(SEGMENT_BUTTONS[segment]));
        OutOfStockSkuActivity checklist = next(segments, OutOfStockSkuActivity.class);
        RecyclerView list = checklist.findViewById(R.id.rv);
        // Waits for both the expected count and a bound view holder for the last row, for example
        // position 2 of 3, so that every row's check box can be read.
        waitFor(rows + " SKUs", () -> list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null);
        // the reasons come in a request of their own, which nothing on the screen shows
        waitFor("the reasons", () -> !reasons(checklist).isEmpty());
        return checklist;
    }

    /**
     * Reads the private listketerangan field by reflection. If the field is missing or cannot be
     * read, the test fails with an AssertionError that carries the reflection error as its cause.
     */
    private static List<?> reasons(OutOfStockSkuActivity checklist) {
        try {
            Field reasons = OutOfStockSkuActivity.class.getDeclaredField("listketerangan");
            reasons.setAccessible(true);
            return (List<?>) reasons.get(checklist);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static View checkBox(OutOfStockSkuActivity checklist, int row) {
        RecyclerView list = checklist.findViewById(R.id.rv);
        // Assumes the row is bound, which the checklist helper ensures for every row.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.outOfStockCheck);
    }

    private static void submit(OutOfStockSkuActivity checklist) {
        click(checklist.findViewById(R.id.submitOutOfStock));
        confirm("Apa Anda Yakin untuk menginput data ini");
    }

    @Test
    public void checkedRowsAreReportedWithTypeAndReason() {
        MainActivity main = logInSpg();
        click(main.findViewById(R.id.outOfStockButton));
        // Segment 0 has three SKUs. Rows 0 and 2 are checked, and they reach the backend as
        // products 101 and 103.
        OutOfStockSkuActivity checklist = checklist(next(main, OutOfStockSegmenActivity.class), 0, 3);

        click(checkBox(checklist, 0));
        // Type index 1 is Sachet, and reason index 2 is "Rak kosong, stok ada di gudang", as the
        // first stored report shows.
        pick(dialog("Pilih Tipe Barang Out Of Stock"), 1);
        pick(dialog("Pilih Keterangan Out of Stock"), 2);
        click(checkBox(checklist, 2));
        pick(dialog("Pilih Tipe Barang Out Of Stock"), 0);
        pick(dialog("Pilih Keterangan Out of Stock"), 0);
        // a refused report leaves the screen open for another try
        ApiConstant.EndPoint = backend.url() + "gone/";
        submit(checklist);
        confirm("Terjadi kesalahan ketika upload data");
        // A failed upload keeps the screen and its checked rows, so the second submit sends the
        // same two reports.
        assertFalse(checklist.isFinishing());
        ApiConstant.EndPoint = backend.url();
        submit(checklist);
        confirm("Berhasil Input Data");

        // Polls until both reports arrive, one per checked row in row order.
        waitFor("the report on the backend", () -> backend.stored(Backend.OUT_OF_STOCK).size() == 2);
        List<JsonObject> reports = backend.stored(Backend.OUT_OF_STOCK);
        assertEquals("101", reports.get(0).get("produk_id").getAsString());
        assertEquals("Sachet", reports.get(0).get("tipe").getAsString());
        assertEquals("Rak kosong, stok ada di gudang", reports.get(0).get("keterangan").getAsString());
        assertEquals("Bubur Beras Merah 120g", reports.get(0).get("nama_produk").getAsString());
        assertEquals("103", reports.get(1).get("produk_id").getAsString());
        assertEquals("Box", reports.get(1).get("tipe").getAsString());
        // user_id and store_id come from the SPG session: 1 and 11.
        assertEquals(1, reports.get(1).get("user_id").getAsInt());
        assertEquals(11, reports.get(1).get("store_id").getAsInt());
        assertTrue(checklist.isFinishing());
    }

    @Test
    public void skuListErrorIsShown() {
        OutOfStockSegmenActivity segments = launch(OutOfStockSegmenActivity.class);
        // The endpoint breaks after the segment screen has opened, so only the SKU list request
        // fails. The expected error text is the message with the HTTP status appended without a
        // space.
        ApiConstant.EndPoint = backend.url() + "gone/";
        click(segments.findViewById(SEGMENT_BUTTONS[0]));
        next(segments, OutOfStockSkuActivity.class);
        confirm("Terjadi kesalahanHTTP 404");
        // The loading dialog must be gone after the error.
        assertNull(showingDialog("Menghubungi server"));
    }

    @Test
    public void onlySegmentsOneAndTwoAskForTheType() {
        OutOfStockSegmenActivity segments = launch(OutOfStockSegmenActivity.class);
        // The expected SKU count for each segment, in button order.
        int[] rows = {3, 2, 2, 2, 1};
        for (int i = 0; i < SEGMENT_BUTTONS.length; i++) {
            OutOfStockSkuActivity checklist = checklist(segments, i, rows[i]);
            assertEquals(String.valueOf(i + 1), checklist.getIntent().getStringExtra(OutOfStockSkuActivity.id_kategori));
            click(checkBox(checklist, 0));
            // Only the first two segments ask for a type, offering Box then Sachet. Every segment
            // then asks for one of three reasons.
            if (i < 2) {
                MaterialDialog types = dialog("Pilih Tipe Barang Out Of Stock");
                assertEquals(Arrays.asList("Box", "Sachet"), Arrays.asList(types.getItems().get(0).toString(), types.getItems().get(1).toString()));
                pick(types, 0);
            } else {
                assertNull(showingDialog("Pilih Tipe Barang Out Of Stock"));
            }
            MaterialDialog reasons = dialog("Pilih Keterangan Out of Stock");
            assertEquals(3, reasons.getItems().size());
            assertEquals("Stok kosong di gudang", reasons.getItems().get(0).toString());
            // The dialog is dismissed without a choice, so the next segment starts with no dialog
            // open.
            reasons.dismiss();
        }
    }

    @Test
    public void submitNeedsACheckedRowAndAReasonForEach() {
        OutOfStockSegmenActivity segments = launch(OutOfStockSegmenActivity.class);
        // Segment 2 has two SKUs; the second is product 302.
        OutOfStockSkuActivity checklist = checklist(segments, 2, 2);
        submit(checklist);
        confirm("Silahkan centang salah satu barang untuk laporan out of stock");

        // checked then unchecked: nothing is marked
        click(checkBox(checklist, 0));
        pick(dialog("Pilih Keterangan Out of Stock"), 1);
        click(checkBox(checklist, 0));
        submit(checklist);
        confirm("Silahkan centang salah satu barang untuk laporan out of stock");

        // a checked row whose reason dialog was left without a choice
        click(checkBox(checklist, 0));
        pick(dialog("Pilih Keterangan Out of Stock"), 1);
        click(checkBox(checklist, 1));
        // Cancelling the reason dialog leaves row 1 checked with no reason. idle runs the work the
        // cancel left pending before submit is pressed.
        dialog("Pilih Keterangan Out of Stock").cancel();
        idle();
        submit(checklist);
        confirm("Silahkan isi keterangan untuk setiap barang OOS");
        assertTrue(backend.stored(Backend.OUT_OF_STOCK).isEmpty());

        // Two clicks uncheck and then recheck row 1, and the recheck opens the reason dialog
        // again.
        click(checkBox(checklist, 1));
        click(checkBox(checklist, 1));
        pick(dialog("Pilih Keterangan Out of Stock"), 0);
        submit(checklist);
        confirm("Berhasil Input Data");
        waitFor("the report on the backend", () -> backend.stored(Backend.OUT_OF_STOCK).size() == 2);
        // This segment never shows a type dialog, yet the stored type is Box.
        assertEquals("Box", backend.stored(Backend.OUT_OF_STOCK).get(0).get("tipe").getAsString());
        assertEquals("302", backend.stored(Backend.OUT_OF_STOCK).get(1).get("produk_id").getAsString());
    }
}
