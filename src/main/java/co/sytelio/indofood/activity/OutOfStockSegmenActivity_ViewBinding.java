/*
 * Connects OutOfStockSegmenActivity to its layout. For each of the five buttons it finds the view
 * by id, stores it in the activity's field, keeps its own reference, and installs a debouncing
 * click listener that calls the matching handler. unbind reverses this exactly once, clearing the
 * fields and the listeners so that nothing keeps the activity reachable through them.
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

public class OutOfStockSegmenActivity_ViewBinding implements Unbinder {
  private OutOfStockSegmenActivity target;

  private View bcButtonView;
  private View btiButtonView;
  private View ruskButtonView;
  private View puddingButtonView;
  private View otherButtonView;

  @UiThread
  public OutOfStockSegmenActivity_ViewBinding(OutOfStockSegmenActivity target) {
    // With only the activity given, the search root is its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutOfStockSegmenActivity_ViewBinding(final OutOfStockSegmenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout, and
    // castView likewise fails if the view is not an AppCompatButton. The text names both the field
    // and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.bcButton, "field 'bcButton' and method 'onBcButtonClick'");
    target.bcButton = Utils.castView(view, R.id.bcButton, "field 'bcButton'", AppCompatButton.class);
    // Kept so that unbind can remove the listener even after the activity's field has been nulled.
    bcButtonView = view;
    // A second click that arrives before the queued re-enable runs is ignored, which keeps a quick
    // double tap from starting two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBcButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btiButton, "field 'btiButton' and method 'onBtiButtonClick'");
    target.btiButton = Utils.castView(view, R.id.btiButton, "field 'btiButton'", AppCompatButton.class);
    btiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtiButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ruskButton, "field 'ruskButton' and method 'onRuskButtonClick'");
    target.ruskButton = Utils.castView(view, R.id.ruskButton, "field 'ruskButton'", AppCompatButton.class);
    ruskButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRuskButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.puddingButton, "field 'puddingButton' and method 'onPuddingButtonClick'");
    target.puddingButton = Utils.castView(view, R.id.puddingButton, "field 'puddingButton'", AppCompatButton.class);
    puddingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPuddingButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.otherButton, "field 'otherButton' and method 'onOtherButtonClick'");
    target.otherButton = Utils.castView(view, R.id.otherButton, "field 'otherButton'", AppCompatButton.class);
    otherButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOtherButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutOfStockSegmenActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing state that is
    // already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcButton = null;
    target.btiButton = null;
    target.ruskButton = null;
    target.puddingButton = null;
    target.otherButton = null;

    // The listeners capture the activity, so they are removed from the views as well as the view
    // references being dropped.
    bcButtonView.setOnClickListener(null);
    bcButtonView = null;
    btiButtonView.setOnClickListener(null);
    btiButtonView = null;
    ruskButtonView.setOnClickListener(null);
    ruskButtonView = null;
    puddingButtonView.setOnClickListener(null);
    puddingButtonView = null;
    otherButtonView.setOnClickListener(null);
    otherButtonView = null;
  }
}
