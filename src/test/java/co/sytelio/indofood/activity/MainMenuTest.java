/*
 * Tests MainActivity's menu for each access level, expiry of a session from an earlier day,
 * logout, and password change through the backend. Clicks are checked through Robolectric's shadow
 * of the activity, which records the intents a click starts without running the started screen.
 */
package co.sytelio.indofood.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import co.sytelio.indofood.Api.ApiConstant;
import co.sytelio.indofood.AppTest;
import co.sytelio.indofood.R;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Main menu, logout, change password. */
public class MainMenuTest extends AppTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the screen
     * started by this click.
     */
    private static void assertOpens(MainActivity main, int button, Class<?> screen) {
        click(main.findViewById(button));
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void spgMenuOpensEachScreen() {
        MainActivity main = logInSpg();
        // The activity's prefs must be the very same object as the session, and it holds the NIK
        // the SPG logged in with.
        assertSame(session(), main.prefs);
        assertEquals("1001", main.prefs.getString("nik", null));

        // For an SPG the promo button is hidden while the four other screens open.
        assertEquals(View.GONE, main.findViewById(R.id.promoButton).getVisibility());
        assertOpens(main, R.id.salesOutButton, SegmentListActivity.class);
        assertOpens(main, R.id.contactButton, ContactFormActivity.class);
        assertOpens(main, R.id.outOfStockButton, OutOfStockSegmenActivity.class);
        assertOpens(main, R.id.historyButton, HistoryActivity.class);
    }

    @Test
    public void adminSeesOnlyPromoAndLogout() {
        // The admin account "9001" at store "T01" has its four SPG buttons hidden and opens only
        // the promo screen.
        MainActivity main = logIn("9001", "admin123", "T01");
        for (int hidden : new int[]{R.id.salesOutButton, R.id.contactButton, R.id.outOfStockButton, R.id.historyButton}) {
            assertEquals(View.GONE, main.findViewById(hidden).getVisibility());
        }
        assertTrue(main.findViewById(R.id.logout).isShown());
        assertOpens(main, R.id.promoButton, PromoActivity.class);
    }

    @Test
    public void sessionFromAnEarlierDayHasExpired() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // yesterday, and the last day of last year, whose day number is never below today's
        int[][] sessions = {{yesterday.get(Calendar.DAY_OF_MONTH), yesterday.get(Calendar.MONTH) + 1, yesterday.get(Calendar.YEAR)},
                {31, 12, Calendar.getInstance().get(Calendar.YEAR) - 1}};
        for (int[] day : sessions) {
            // commit() writes synchronously, so the activity launched next reads these values.
            session().edit().putString("nik", "1001").putString("akses", "spg").putInt("absentday", day[0])
                    .putInt("absentMonth", day[1]).putInt("absentYear", day[2]).commit();

            MainActivity main = launch(MainActivity.class);
            click(main.findViewById(R.id.salesOutButton));
            // An expired session shows a toast on the first click and also drops the NIK.
            assertEquals("Session Expired!! Silahkan login ulang ", ShadowToast.getTextOfLatestToast());
            click(main.findViewById(R.id.historyButton));
            // Neither click started a screen, and the NIK reads as the default "empty".
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals("empty", session().getString("nik", "empty"));
        }
    }

    @Test
    public void logoutAsksOnLongPressThenRevokesTheSession() {
        MainActivity main = logInSpg();
        View logout = main.findViewById(R.id.logout);
        click(logout);
        // A short click only shows a toast that asks for a long press.
        assertEquals("Tekan yang lama untuk keluar", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        assertTrue(logout.performLongClick());
        confirm("Apa Anda Yakin untuk keluar");
        next(main, LoginActivity.class);
        assertEquals("empty", session().getString("nik", "empty"));
        // Logout stores today's day of month under logoutDate and keeps id_toko at 11 while the
        // NIK is removed.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), session().getInt("logoutDate", 0));
        assertEquals(11, session().getInt("id_toko", 0));
    }

    @Test
    public void changePasswordChecksTheFormThenChangesItOnTheBackend() {
        MainActivity main = logIn("9001", "admin123", "T01");
        shadowOf(main).clickMenuItem(R.id.action_change_password);
        ChangePasswordActivity change = next(main, ChangePasswordActivity.class);

        // Checks run in this order: a confirmation that doesn't match, an empty field, a wrong old
        // password reported by the backend, then an unreachable server. The activity stays open
        // through all four.
        submit(change, "admin123", "baru1", "baru2");
        confirm("Konfirmasi Password tidak sama dengan password baru");
        submit(change, "", "baru1", "baru1");
        confirm("Harap isi semua form");
        submit(change, "salah", "baru1", "baru1");
        confirm("Password lama salah");
        // No route matches under "gone/", so the request fails and the server-error message
        // appears. EndPoint is then reset for the successful attempt.
        ApiConstant.EndPoint = backend.url() + "gone/";
        submit(change, "admin123", "baru1", "baru1");
        confirm("Terjadi kesalahan menghubungi server");
        ApiConstant.EndPoint = backend.url();
        assertFalse(change.isFinishing());

        submit(change, "admin123", "baru1", "baru1");
        confirm("Password berhasil diganti");
        // A successful change finishes the activity.
        assertTrue(change.isFinishing());

        session().edit().remove("nik").commit();
        // The backend keeps the new password, so the old one is now refused and "baru1" logs in.
        submitLogin("9001", "admin123", "T01");
        confirm("Password salah");
        LoginActivity login = submitLogin("9001", "baru1", "T01");
        // Login goes through the network, so the test waits until the main menu has been started
        // before checking it.
        waitFor("the main menu", () -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
    }

    /**
     * Fills old, new and confirmation in that order, clicks the button with id loginButton, and
     * answers the "are you sure" question.
     */
    private static void submit(ChangePasswordActivity change, String old, String newPassword, String confirmation) {
        type(change.findViewById(R.id.oldPasswordInput), old);
        type(change.findViewById(R.id.newPassword), newPassword);
        type(change.findViewById(R.id.newPasswordConfirm), confirmation);
        click(change.findViewById(R.id.loginButton));
        confirm("Apa anda yakin untk mengganti password");
    }
}
