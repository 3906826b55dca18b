/*
 * Seeds the stub backend through the app's own Retrofit interface, then opens the history screen
 * and checks each of its three tabs. For each tab it checks which adapter the list gets, how many
 * rows there are, what each row shows and which tab is coloured as chosen. A second test covers
 * the empty state for a user with nothing stored, a user the backend refuses, and a backend that
 * has stopped. The row helper waits for a row to be laid out before reading it, because the lists
 * fill only after the network answers.
 */
package co.sytelio.indofood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.activity.HistoryActivity;
import co.sytelio.indofood.activity.MainActivity;
import co.sytelio.indofood.adapter.HistoryContactAdapter;
import co.sytelio.indofood.adapter.HistoryOOSAdapter;
import co.sytelio.indofood.adapter.HistorySellOutAdapter;
import co.sytelio.indofood.model.ContactForm;
import co.sytelio.indofood.model.OutOfStock;
import co.sytelio.indofood.model.SkuInput;
import co.sytelio.indofood.utils.RetrofitGenerator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** History. */
public class HistoryTest extends AppTest {

    /**
     * Joins three things with "|": the row's date text, its category text and the HTML last loaded
     * into its WebView. One string can then be matched against all three, as the regular
     * expression in the first test does.
     */
    private static String row(HistoryActivity history, int position) {
        RecyclerView rows = history.findViewById(R.id.rvHistory);
        // findViewHolderForAdapterPosition returns null until the row is bound and laid out, so
        // reading the row any earlier would fail.
        waitFor("history row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tanggal)).getText() + "|" + ((TextView) row.findViewById(R.id.kategori)).getText()
                + "|" + shadowOf((WebView) row.findViewById(R.id.data)).getLastLoadDataWithBaseURL().data;
    }

    /**
     * The chosen tab must have colorPrimary as its background colour and the other two grey. The
     * backgrounds are cast to ColorDrawable, so each tab needs a plain colour background.
     */
    private static void assertTab(HistoryActivity history, int chosen) {
        for (int tab : new int[]{R.id.salesOutHistory, R.id.contactHistory, R.id.oosHistory}) {
            int colour = ContextCompat.getColor(history, tab == chosen ? R.color.colorPrimary : R.color.grey);
            assertEquals(colour, ((ColorDrawable) history.findViewById(tab).getBackground()).getColor());
        }
    }

    @Test
    public void eachTabListsWhatThisUserEnteredInThisStore() throws Exception {
        // Each call runs synchronously through execute, so all four kinds of record are on the
        // backend before the app logs in.
        RetrofitApiInterface api = RetrofitGenerator.createService(RetrofitApiInterface.class);
        Map<String, String> user = new HashMap<String, String>();
        user.put("id_user", "1");
        user.put("id_toko", "11");
        // User 1 at store 11 gets two sell-out rows, with categories "1" and "3", which the rows
        // show as BC and Rusk.
        api.addSellProductWithJson(user, Arrays.asList(new SkuInput("101", "Bubur Beras Merah 120g", "4", "Box", "1"),
                new SkuInput("301", "Rusk Original 80g", "2", "Box", "3"))).execute();
        // This row belongs to store 12, so it must not appear for the SPG at store 11; that keeps
        // the count below at 2.
        user.put("id_toko", "12");
        api.addSellProductWithJson(user, Arrays.asList(new SkuInput("201", "Biskuit Bayi Susu 100g", "9", "Box", "2"))).execute();
        api.inputContactForm(new ContactForm("1", "2", "11", "Ibu Rina", "Bima", "0812", "9/5/2024", "s", "N", "Y", "2",
                "Dry", "Milna"), "ganteng").execute();
        api.inputOutOfStockList(Arrays.asList(new OutOfStock(1, "402", 11, "Stok kosong di gudang", "Box", "Pudding Vanila 60g")),
                "ganteng", 1, 11).execute();

        // Logging in as the SPG gives the session user 1 and store 11, which matches the seeded
        // records.
        MainActivity main = logInSpg();
        click(main.findViewById(R.id.historyButton));
        HistoryActivity history = next(main, HistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.rvHistory);
        // Each tab installs its own adapter class, so the adapter's type tells which tab's data
        // has arrived.
        waitFor("the sell-out rows", () -> rows.getAdapter() instanceof HistorySellOutAdapter);
        assertEquals(2, rows.getAdapter().getItemCount());
        String first = row(history, 0);
        assertTrue(first, first.matches("Tanggal \\d\\d/\\d\\d/\\d{4} Jam \\d\\d:\\d\\d:\\d\\d\\|BC\\|.*Bubur Beras Merah 120g.*4.*Box.*"));
        assertTrue(row(history, 1).contains("|Rusk|"));
        assertEquals("History Sell Out", ((TextView) history.findViewById(R.id.title)).getText().toString());

        click(history.findViewById(R.id.contactHistory));
        waitFor("the contact rows", () -> rows.getAdapter() instanceof HistoryContactAdapter);
        assertEquals(1, rows.getAdapter().getItemCount());
        String contact = row(history, 0);
        // The contact was seeded with category "2", shown as BTI. Its stored answers appear as
        // text such as "Tidak Beli", the brand and the segment.
        assertTrue(contact, contact.contains("|BTI|") && contact.contains("Ibu Rina") && contact.contains("Tidak Beli")
                && contact.contains("Milna") && contact.contains("Dry"));
        assertTab(history, R.id.contactHistory);

        click(history.findViewById(R.id.oosHistory));
        waitFor("the out-of-stock rows", () -> rows.getAdapter() instanceof HistoryOOSAdapter);
        String oos = row(history, 0);
        assertTrue(oos, oos.contains("|Pudding|") && oos.contains("Pudding Vanila 60g") && oos.contains("Keterangan : Stok kosong di gudang"));
        assertTab(history, R.id.oosHistory);

        // There is no wait here: the tab colours are checked straight after the click.
        click(history.findViewById(R.id.salesOutHistory));
        assertTab(history, R.id.salesOutHistory);
    }

    @Test
    public void nothingStoredOrAFailingBackendShowsTheEmptyState() {
        // A session for user 1 at store 11 with nothing seeded gives an empty list: the image and
        // text show, and the list is GONE.
        session().edit().putInt("id_user", 1).putInt("id_toko", 11).commit();
        HistoryActivity history = launch(HistoryActivity.class);
        View rows = history.findViewById(R.id.rvHistory);
        View emptyImage = history.findViewById(R.id.emptyHistory);
        waitFor("the empty state", () -> emptyImage.isShown());
        assertTrue(history.findViewById(R.id.emptyText).isShown());
        assertEquals(View.GONE, rows.getVisibility());

        // Only id_user changes, so store 11 stays. The backend refuses user 77, the refusal
        // appears as a toast, and the screen still shows the empty state.
        session().edit().putInt("id_user", 77).commit();
        HistoryActivity unknown = launch(HistoryActivity.class);
        waitFor("the backend's refusal", () -> "User 77 tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(unknown.findViewById(R.id.emptyHistory).isShown());

        // With the backend stopped, switching the first screen to the contact tab fails to
        // connect. The toast text includes the local address the backend ran on, and the empty
        // state stays.
        backend.stop();
        click(history.findViewById(R.id.contactHistory));
        waitFor("the connection failure", () -> ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertTrue(emptyImage.isShown());
        assertEquals(View.GONE, rows.getVisibility());
    }
}
