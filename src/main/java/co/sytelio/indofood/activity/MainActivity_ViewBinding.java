/*
 * Links MainActivity's six button fields to views found under a given root, and wires the history
 * and logout buttons to their handlers. The other four buttons only get their fields assigned
 * here, because their click listeners are set by MainActivity itself. unbind reverses all of this
 * once and throws if it is called a second time.
 */
package co.sytelio.indofood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View historyButtonView;

  private View logoutButtonView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.salesOutButton = Utils.findRequiredViewAsType(source, R.id.salesOutButton, "field 'salesOutButton'", Button.class);
    target.contactButton = Utils.findRequiredViewAsType(source, R.id.contactButton, "field 'contactButton'", Button.class);
    target.promoButton = Utils.findRequiredViewAsType(source, R.id.promoButton, "field 'promoButton'", Button.class);
    target.outOfStockButton = Utils.findRequiredViewAsType(source, R.id.outOfStockButton, "field 'outOfStockButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.historyButton, "field 'historyButton' and method 'onHistoryClick'");
    target.historyButton = Utils.castView(view, R.id.historyButton, "field 'historyButton'", AppCompatButton.class);
    historyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHistoryClick();
      }
    });
    // The logout view carries two handlers: logoutUser for a short click and onUserLogout for a
    // long click.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logoutButton', method 'logoutUser', and method 'onUserLogout'");
    target.logoutButton = Utils.castView(view, R.id.logout, "field 'logoutButton'", Button.class);
    logoutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logoutUser();
      }
    });
    // This listener is not debounced, and the true returned by onUserLogout marks the long press
    // as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.onUserLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesOutButton = null;
    target.contactButton = null;
    target.promoButton = null;
    target.outOfStockButton = null;
    target.historyButton = null;
    target.logoutButton = null;

    historyButtonView.setOnClickListener(null);
    historyButtonView = null;
    logoutButtonView.setOnClickListener(null);
    // Both listeners are cleared because the logout view holds a long-click listener as well as a
    // click listener.
    logoutButtonView.setOnLongClickListener(null);
    logoutButtonView = null;
  }
}
