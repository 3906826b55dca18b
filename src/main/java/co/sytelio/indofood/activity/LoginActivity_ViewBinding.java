/*
 * Links LoginActivity's three text inputs and its login button to views found under a given root,
 * and routes clicks on the button to logInUser. unbind clears every field and the listener, and
 * the binding cannot be used after that.
 */
package co.sytelio.indofood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.nikInput = Utils.findRequiredViewAsType(source, R.id.nikInput, "field 'nikInput'", AppCompatEditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.passwordInput, "field 'passwordInput'", AppCompatEditText.class);
    target.storeIdInput = Utils.findRequiredViewAsType(source, R.id.storeIdInput, "field 'storeIdInput'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'logInUser'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", FloatingActionButton.class);
    loginButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, which limits
    // repeated login requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logInUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nikInput = null;
    target.passwordInput = null;
    target.storeIdInput = null;
    target.loginButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
