/*
 * Connects a StatusAbsenceActivity to its four status buttons. The constructor finds each button
 * under the given root view, stores it in the activity's field and attaches a debounced click
 * listener that calls the matching handler. unbind clears those fields and detaches the listeners,
 * and a second call throws. The one-argument constructor uses the window's decor view as the root.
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

public class StatusAbsenceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private StatusAbsenceActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners later.
   */
  private View masukClickView;
  private View sakitClickView;
  private View izinClickView;
  private View offClickView;

  @UiThread
  public StatusAbsenceActivity_ViewBinding(StatusAbsenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusAbsenceActivity_ViewBinding(final StatusAbsenceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error with this description if the layout lacks the id. castView
    // then checks that the view is an AppCompatButton before it is stored.
    view = Utils.findRequiredView(source, R.id.masukAbsent, "field 'masukAbsent' and method 'onMasukClick'");
    target.masukAbsent = Utils.castView(view, R.id.masukAbsent, "field 'masukAbsent'", AppCompatButton.class);
    masukClickView = view;
    // The debouncing listener drops a second tap that arrives before the main thread resets its
    // flag, so a quick double tap opens only one confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMasukClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sakitAbsent, "field 'sakitAbsent' and method 'onSakitClick'");
    target.sakitAbsent = Utils.castView(view, R.id.sakitAbsent, "field 'sakitAbsent'", AppCompatButton.class);
    sakitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSakitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.izinAbsent, "field 'izinAbsent' and method 'onIzinClick'");
    target.izinAbsent = Utils.castView(view, R.id.izinAbsent, "field 'izinAbsent'", AppCompatButton.class);
    izinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIzinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.offAbsent, "field 'offAbsent' and method 'onOffClick'");
    target.offAbsent = Utils.castView(view, R.id.offAbsent, "field 'offAbsent'", AppCompatButton.class);
    offClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOffClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusAbsenceActivity target = this.target;
    // Guards against unbinding twice; the target is cleared first so any later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.masukAbsent = null;
    target.sakitAbsent = null;
    target.izinAbsent = null;
    target.offAbsent = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    masukClickView.setOnClickListener(null);
    masukClickView = null;
    sakitClickView.setOnClickListener(null);
    sakitClickView = null;
    izinClickView.setOnClickListener(null);
    izinClickView = null;
    offClickView.setOnClickListener(null);
    offClickView = null;
  }
}
