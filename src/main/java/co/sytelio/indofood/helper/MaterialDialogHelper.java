/*
 * Builds and immediately shows MaterialDialogs on the context given to the constructor. Three
 * shapes are offered: an indeterminate progress dialog returned to the caller, a one-button
 * notice, and a two-button question. Because each method calls show() right away, the context must
 * be one that can host a window, such as an Activity. The button callbacks are run by
 * MaterialDialog when the user presses the button, not by this class.
 */
package co.sytelio.indofood.helper;

import android.content.Context;

import co.sytelio.indofood.R;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Shows the app's three kinds of dialog, built like the activities' own MaterialDialog builders.
 */
public class MaterialDialogHelper {
    private Context context;

    public MaterialDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Indeterminate progress dialog; the caller dismisses it.
     */
    public MaterialDialog loadingDialog(String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .progress(true, 0)
                .show();
    }

    /**
     * This returns nothing, so the only way to react is the onPositive callback, which may be null
     * if no action is wanted.
     */
    public void singlePositiveDialog(String title, String content, String positive,
                                     MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positive)
                .positiveColorRes(R.color.teal_400)
                .onPositive(onPositive)
                .show();
    }

    /**
     * Both buttons share the teal colour. Each press runs only its own callback.
     */
    public void positiveAndNegativeDialog(String title, String content, String positive, String negative,
                                          MaterialDialog.SingleButtonCallback onPositive,
                                          MaterialDialog.SingleButtonCallback onNegative) {
        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(positive)
                .positiveColorRes(R.color.teal_400)
                .negativeText(negative)
                .negativeColorRes(R.color.teal_400)
                .onPositive(onPositive)
                .onNegative(onNegative)
                .show();
    }
}
