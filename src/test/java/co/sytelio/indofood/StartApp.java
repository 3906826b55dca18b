/*
 * Finds the app's launcher activity by asking the package manager for ACTION_MAIN with
 * CATEGORY_LAUNCHER in the app's own package. It starts that activity in Robolectric and prints
 * the visible view tree of its content view.
 */
package co.sytelio.indofood;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, in Robolectric, against the backend stand-in on a free
 * loopback port, and prints the screen it opens. Run by the README's start command; not part of
 * the test run.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first matching activity. If none is declared, get(0) throws.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Naming the component makes the intent explicit, the way a launcher starts the app.
        launcher.setClassName(found.activityInfo.packageName, found.activityInfo.name);
        Activity screen = Robolectric.buildActivity(Class.forName(found.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        assertEquals(found.activityInfo.name, screen.getClass().getName());

        System.out.println("Backend stand-in at " + backend.url() + " (users in stubs/backend/data/users.json)");
        System.out.println("Started " + screen.getClass().getSimpleName() + ":");
        print(screen.findViewById(android.R.id.content), "  ");
    }

    /**
     * A view that is not VISIBLE is skipped together with all its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        // Ids whose top byte is 0x7f belong to the app's own resources, so their entry names
        // resolve. Framework ids such as android.R.id.content print without a name.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0x7f) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A TextView shows its text in quotes when it is not empty. Otherwise it shows its
            // hint in parentheses, or nothing when there is no hint.
            line += text.getText().length() > 0 ? " \"" + text.getText() + "\"" : text.getHint() != null ? " (" + text.getHint() + ")" : "";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
