package co.sytelio.indofood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import co.sytelio.indofood.Api.ApiConstant;
import co.sytelio.indofood.activity.LoginActivity;
import co.sytelio.indofood.activity.MainActivity;
import co.sytelio.indofood.activity.StatusAbsenceActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Backend;

/**
 * Runs the app in Robolectric against the backend stand-in on loopback, and drives it as a user
 * does: typing, clicking the bound views, answering the real dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        ApiConstant.EndPoint = backend.url();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, so that network answers are delivered. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A click on a view a user can reach; idling afterwards lets ButterKnife take the next one. */
    protected static void click(View view) {
        assertTrue("click on " + view, view.isShown() && view.isEnabled());
        view.performClick();
        idle();
    }

    protected static void type(View field, String text) {
        ((EditText) field).setText(text);
        idle();
    }

    /** The showing dialog whose title or text contains content, waiting for it if need be. */
    protected static MaterialDialog dialog(String content) {
        MaterialDialog[] found = new MaterialDialog[1];
        waitFor("a dialog saying \"" + content + "\"", () -> {
            found[0] = showingDialog(content);
            return found[0] != null;
        });
        return found[0];
    }

    protected static MaterialDialog showingDialog(String content) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof MaterialDialog && dialogs.get(i).isShowing()) {
                MaterialDialog dialog = (MaterialDialog) dialogs.get(i);
                String shown = dialog.getTitleView().getText() + "\n"
                        + (dialog.getContentView() != null ? dialog.getContentView().getText() : "");
                if (shown.contains(content)) {
                    return dialog;
                }
            }
        }
        return null;
    }

    /** Answers the dialog with the given text by its positive button. */
    protected static void confirm(String content) {
        click(dialog(content).getActionButton(DialogAction.POSITIVE));
    }

    /** Picks an entry of a list dialog by clicking its row. */
    protected static void pick(MaterialDialog list, int index) {
        waitFor("row " + index + " of the list", () -> list.getRecyclerView().findViewHolderForAdapterPosition(index) != null);
        click(list.getRecyclerView().findViewHolderForAdapterPosition(index).itemView);
    }

    /** Picks a day in the date picker shown under the tag and presses its OK button. */
    protected static void pickDate(Activity activity, String tag, int year, int monthOfYear, int day) {
        idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag(tag);
        picker.onDayOfMonthSelected(year, monthOfYear, day);
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that the activity started last, started in its turn. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return started(from, screen).get();
    }

    /** As next, with the controller that turns or closes the screen as the device does. */
    protected static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started from " + from, intent != null);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    protected static LoginActivity submitLogin(String nik, String password, String store) {
        LoginActivity login = launch(LoginActivity.class);
        type(login.findViewById(R.id.nikInput), nik);
        type(login.findViewById(R.id.passwordInput), password);
        type(login.findViewById(R.id.storeIdInput), store);
        click(login.findViewById(R.id.loginButton));
        return login;
    }

    /** Logs in from the login screen; an SPG then reports "masuk". Returns the main menu. */
    protected static MainActivity logIn(String nik, String password, String store) {
        LoginActivity login = submitLogin(nik, password, store);
        waitFor("the next screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        if (!shadowOf(login).peekNextStartedActivity().getComponent().getClassName().equals(StatusAbsenceActivity.class.getName())) {
            return next(login, MainActivity.class);
        }
        StatusAbsenceActivity absence = next(login, StatusAbsenceActivity.class);
        click(absence.findViewById(R.id.masukAbsent));
        confirm("Masuk Hari ini");
        waitFor("the main menu", () -> shadowOf(absence).peekNextStartedActivity() != null);
        return next(absence, MainActivity.class);
    }

    protected static MainActivity logInSpg() {
        return logIn("1001", "spg123", "T01");
    }

    protected static SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("User Session", Context.MODE_PRIVATE);
    }

    protected static String today() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
    }
}
