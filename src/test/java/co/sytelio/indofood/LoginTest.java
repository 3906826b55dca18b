/*
 * Covers the app from launch through login and the attendance choice, using submitLogin and
 * logInSpg from AppTest and the absences stored on the stub backend. Each test checks what its
 * outcome leaves in the session preferences. The SPG path stores NIK, user, store and login date
 * after reporting masuk; sakit, izin and off store only the absence day and return to login; an
 * admin skips attendance. Refusals, server errors and a saved session are checked by whether a
 * next activity was started.
 */
package co.sytelio.indofood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import co.sytelio.indofood.Api.ApiConstant;
import co.sytelio.indofood.activity.LoginActivity;
import co.sytelio.indofood.activity.MainActivity;
import co.sytelio.indofood.activity.StatusAbsenceActivity;
import co.sytelio.indofood.dagger.BaProminaAplication;

import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stub.backend.Backend;

/** Start, login, attendance. */
public class LoginTest extends AppTest {

    @Test
    public void launcherOpensTheLoginForm() {
        // The application object must be this class, and its component must be built before any
        // screen opens.
        BaProminaAplication app = (BaProminaAplication) RuntimeEnvironment.getApplication();
        assertTrue(app.getApplicationComponent() != null);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher Intent is limited to this package, so the first match is this app's
        // launcher activity, which must be the login screen.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);

        // With a fresh session the login form shows its inputs and starts no other screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        assertTrue(login.findViewById(R.id.nikInput).isShown());
        assertTrue(login.findViewById(R.id.loginButton).isShown());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void spgReportsMasukAndReachesTheMainMenu() {
        logInSpg();

        assertEquals("1001", session().getString("nik", null));
        assertEquals(1, session().getInt("id_user", 0));
        assertEquals(11, session().getInt("id_toko", 0));
        // logindate must equal today(), so the stored date has the same form that today() returns.
        assertEquals(today(), session().getString("logindate", null));
        JsonObject absence = backend.stored(Backend.ABSENCES).get(0);
        assertEquals("masuk", absence.get("status").getAsString());
        assertEquals(1, absence.get("id_user").getAsInt());
        // No log line may contain the SPG password "spg123".
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("spg123"));
        }
    }

    @Test
    public void sakitIzinOffReturnToLoginWithTheirDialogAndNoSession() {
        // Each row holds the stored status, the confirmation title, and a phrase that the dialog
        // back on the login screen must contain.
        String[][] statuses = {{"sakit", "Sakit Hari ini", "surat sakit"}, {"izin", "Izin Hari ini", "surat izin"},
                {"off", "Off Hari ini", "Happy holiday"}};
        int[] buttons = {R.id.sakitAbsent, R.id.izinAbsent, R.id.offAbsent};
        // Each round logs in afresh and adds one absence, so the absence for round i sits at index
        // i.
        for (int i = 0; i < statuses.length; i++) {
            LoginActivity login = submitLogin("1001", "spg123", "T01");
            waitFor("the attendance screen", () -> shadowOf(login).peekNextStartedActivity() != null);
            StatusAbsenceActivity absence = next(login, StatusAbsenceActivity.class);
            click(absence.findViewById(buttons[i]));
            confirm(statuses[i][1]);
            // Each of these three choices sends the user back to login rather than on to the main
            // menu.
            waitFor("the login screen", () -> shadowOf(absence).peekNextStartedActivity() != null);

            LoginActivity back = next(absence, LoginActivity.class);
            String shown = dialog("Data absen anda sudah terinput").getContentView().getText().toString();
            assertTrue(shown, shown.contains(statuses[i][2]));
            confirm("Data absen anda sudah terinput");
            assertEquals(statuses[i][0], backend.stored(Backend.ABSENCES).get(i).get("status").getAsString());
            // nik reads as the default passed, so no NIK is kept, while absentday holds today's
            // day of the month.
            assertEquals("empty", session().getString("nik", "empty"));
            assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), session().getInt("absentday", 0));
            assertNull(shadowOf(back).getNextStartedActivity());
        }
    }

    @Test
    public void adminGoesStraightToTheMainMenu() {
        LoginActivity login = submitLogin("9001", "admin123", "T01");
        waitFor("the main menu", () -> shadowOf(login).peekNextStartedActivity() != null);
        next(login, MainActivity.class);
        assertEquals("admin", session().getString("akses", null));
        // An admin login records no absence at all, and the session holds "admin" as akses.
        assertTrue(backend.stored(Backend.ABSENCES).isEmpty());
    }

    @Test
    public void refusedLoginsShowWhy() {
        // A login with an empty third field is refused before any screen opens.
        LoginActivity empty = submitLogin("1001", "spg123", "");
        confirm("Silahkan isi semua form");
        assertNull(shadowOf(empty).getNextStartedActivity());

        LoginActivity wrong = submitLogin("1001", "salah", "T01");
        confirm("Password salah");
        assertNull(shadowOf(wrong).getNextStartedActivity());

        // an SPG who logged out today in this store
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to store the calendar month. Together these
        // values describe an SPG who already logged out today at store 11.
        session().edit().putInt("id_toko", 11).putInt("absentday", now.get(Calendar.DAY_OF_MONTH))
                .putInt("absentMonth", now.get(Calendar.MONTH) + 1).putInt("absentYear", now.get(Calendar.YEAR))
                .putInt("logoutMonth", now.get(Calendar.MONTH) + 1).putInt("logoutYear", now.get(Calendar.YEAR)).commit();
        LoginActivity again = submitLogin("1001", "spg123", "T01");
        // Logging in again with the same store code is refused, while a different NIK at T02 still
        // reaches the attendance screen.
        confirm("Anda sudah login hari ini pada store T01");
        assertNull(shadowOf(again).getNextStartedActivity());
        // ... may still log in at another store
        LoginActivity elsewhere = submitLogin("1002", "spg456", "T02");
        waitFor("the attendance screen", () -> shadowOf(elsewhere).peekNextStartedActivity() != null);
        next(elsewhere, StatusAbsenceActivity.class);

        // another NIK than the one this phone holds
        session().edit().putString("nik", "1002").commit();
        submitLogin("1001", "spg123", "T01");
        confirm("Anda hanya bisa menggunakan NIK  1002 pada handphone ini");
    }

    @Test
    public void serverErrorsAreShownAndSaveNothing() {
        // Pointing the endpoint at a path the stub does not serve makes the request fail. The
        // loading dialog must still close, and no screen may open.
        ApiConstant.EndPoint = backend.url() + "gone/";
        LoginActivity login = submitLogin("1001", "spg123", "T01");
        waitFor("the loading dialog to close", () -> showingDialog("Menghubungi Server") == null);
        assertNull(shadowOf(login).getNextStartedActivity());

        ApiConstant.EndPoint = backend.url();
        LoginActivity again = submitLogin("1001", "spg123", "T01");
        waitFor("the attendance screen", () -> shadowOf(again).peekNextStartedActivity() != null);
        StatusAbsenceActivity absence = next(again, StatusAbsenceActivity.class);
        // The endpoint is broken again only after the attendance screen has opened, so only the
        // absence posts fail.
        ApiConstant.EndPoint = backend.url() + "gone/";
        click(absence.findViewById(R.id.masukAbsent));
        confirm("Masuk Hari ini");
        confirm("Terjadi Kesalahan silahkan coba kembali");
        click(absence.findViewById(R.id.sakitAbsent));
        confirm("Sakit Hari ini");
        confirm("Terjadi Kesalahan silahkan coba kembali");
        // After both failures the user stays on attendance, and the session holds neither a NIK
        // nor an absence day; the 0 is the default passed.
        assertNull(shadowOf(absence).getNextStartedActivity());
        assertEquals("empty", session().getString("nik", "empty"));
        assertEquals(0, session().getInt("absentday", 0));
    }

    @Test
    public void savedSessionGoesStraightToTheMainMenu() {
        logInSpg();
        // With a stored session, the login screen forwards to the main menu on launch.
        LoginActivity login = launch(LoginActivity.class);
        next(login, MainActivity.class);
    }
}
