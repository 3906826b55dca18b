/*
 * Binds three buttons of PromoActivity from a view tree, by default the window's decor view. Each
 * button is looked up, cast and stored in the activity, and given a click listener that calls the
 * matching handler on the activity. The views are kept here so unbind can later detach those
 * listeners; unbind works once.
 */
package co.sytelio.indofood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class PromoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind; a null value is how a second unbind is detected.
   */
  private PromoActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View consumerPromoButtonView;
  private View secondaryDisplayButtonView;
  private View activationButtonView;

  @UiThread
  public PromoActivity_ViewBinding(PromoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoActivity_ViewBinding(final PromoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source, and the text names the field and handler in that
    // message; castView then throws if the view is not an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.consumerPromoButton, "field 'consumerPromoButton' and method 'onConsumerButtonClick'");
    target.consumerPromoButton = Utils.castView(view, R.id.consumerPromoButton, "field 'consumerPromoButton'", AppCompatButton.class);
    consumerPromoButtonView = view;
    // The debouncing listener drops a click posted before the previous one has been handled, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConsumerButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondaryDisplayButton, "field 'secondaryDisplayButton' and method 'onSecondaryButtonClick'");
    target.secondaryDisplayButton = Utils.castView(view, R.id.secondaryDisplayButton, "field 'secondaryDisplayButton'", AppCompatButton.class);
    secondaryDisplayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSecondaryButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activationButton, "field 'activationButton' and method 'onActivationButtonClick'");
    target.activationButton = Utils.castView(view, R.id.activationButton, "field 'activationButton'", AppCompatButton.class);
    activationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActivationButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumerPromoButton = null;
    target.secondaryDisplayButton = null;
    target.activationButton = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    consumerPromoButtonView.setOnClickListener(null);
    consumerPromoButtonView = null;
    secondaryDisplayButtonView.setOnClickListener(null);
    secondaryDisplayButtonView = null;
    activationButtonView.setOnClickListener(null);
    activationButtonView = null;
  }
}
