/*
 * Wires SkuActivity's five bound view fields and two click handlers to views found under a layout
 * root, and undoes both on unbind. Each click listener forwards to the matching activity method,
 * while unbind clears the fields and listeners and may run only once.
 */
package co.sytelio.indofood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class SkuActivity_ViewBinding implements Unbinder {
  private SkuActivity target;

  private View submitSkuView;

  private View addDataSkuView;

  @UiThread
  public SkuActivity_ViewBinding(SkuActivity target) {
    // Uses the window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkuActivity_ViewBinding(final SkuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submitSKu, "field 'submitSku' and method 'onSubmitSku'");
    target.submitSku = Utils.castView(view, R.id.submitSKu, "field 'submitSku'", AppCompatButton.class);
    submitSkuView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // a quick double tap runs onSubmitSku once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitSku();
      }
    });
    view = Utils.findRequiredView(source, R.id.addDataSku, "field 'addDataSku' and method 'onAddDataSku'");
    target.addDataSku = Utils.castView(view, R.id.addDataSku, "field 'addDataSku'", AppCompatButton.class);
    addDataSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddDataSku();
      }
    });
    target.emptyInfo = Utils.findRequiredViewAsType(source, R.id.emptyInfo, "field 'emptyInfo'", AppCompatTextView.class);
    target.emptyCart = Utils.findRequiredViewAsType(source, R.id.emptyCart, "field 'emptyCart'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.submitSku = null;
    target.addDataSku = null;
    target.emptyInfo = null;
    target.emptyCart = null;

    // The clicked views are kept as fields so their listeners can be detached here.
    submitSkuView.setOnClickListener(null);
    submitSkuView = null;
    addDataSkuView.setOnClickListener(null);
    addDataSkuView = null;
  }
}
