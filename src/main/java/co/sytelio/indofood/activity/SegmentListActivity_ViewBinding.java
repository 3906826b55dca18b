/*
 * Connects the five buttons of SegmentListActivity to its fields and click handlers, and
 * disconnects them in unbind(). The constructor finds each button by id under a root view and
 * casts it to AppCompatButton. It stores each button on the activity and in a field of its own,
 * then attaches a debounced click listener that calls the matching handler. unbind() works once:
 * it nulls the activity's fields, then uses its own references to remove the listeners.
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

public class SegmentListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as released.
   */
  private SegmentListActivity target;

  /**
   * Each button has its own reference here because unbind() clears the activity fields before it
   * removes the listeners.
   */
  private View bcButtonView;
  private View btiButtonView;
  private View ruskButtonView;
  private View puddingButtonView;
  private View otherButtonView;

  @UiThread
  public SegmentListActivity_ViewBinding(SegmentListActivity target) {
    // The window's decor view is the search root, so setContentView must have run first;
    // SegmentListActivity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SegmentListActivity_ViewBinding(final SegmentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // AppCompatButton. The quoted text names the field and handler in that error.
    view = Utils.findRequiredView(source, R.id.bcButton, "field 'bcButton' and method 'onBcButtonClick'");
    target.bcButton = Utils.castView(view, R.id.bcButton, "field 'bcButton'", AppCompatButton.class);
    bcButtonView = view;
    // Debounced: after one handled tap, further taps on any debounced listener are ignored until
    // the main thread re-enables them on its next pass, so rapid taps open SkuActivity once.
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
    SegmentListActivity target = this.target;
    // Throws on a second call, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcButton = null;
    target.btiButton = null;
    target.ruskButton = null;
    target.puddingButton = null;
    target.otherButton = null;

    // Detaching the listeners drops their hold on the activity whose handlers they call, so the
    // buttons no longer keep it reachable.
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
