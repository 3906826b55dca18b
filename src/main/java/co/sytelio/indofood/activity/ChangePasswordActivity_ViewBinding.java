/*
 * Binds the change-password form's three inputs and its button to the activity's fields, and
 * routes debounced button clicks to onLoginButton with the clicked view. unbind clears those
 * fields and the button's listener, and throws if called a second time.
 */
package co.sytelio.indofood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field is cleared.
   */
  private View loginButtonView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches the whole window from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPasswordInput = Utils.findRequiredViewAsType(source, R.id.oldPasswordInput, "field 'oldPasswordInput'", AppCompatEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", AppCompatEditText.class);
    target.newPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.newPasswordConfirm, "field 'newPasswordConfirm'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onLoginButton'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", AppCompatButton.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on to match onLoginButton's View parameter.
        target.onLoginButton(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordInput = null;
    target.newPassword = null;
    target.newPasswordConfirm = null;
    target.loginButton = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
