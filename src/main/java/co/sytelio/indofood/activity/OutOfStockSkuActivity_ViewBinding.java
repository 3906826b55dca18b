/*
 * Connects OutOfStockSkuActivity to its layout. It fills the list and submit button fields and
 * gives the submit button a debouncing listener that calls onSubmitOutOfStock, so a fast double
 * tap opens one confirmation. unbind undoes this exactly once.
 */
package co.sytelio.indofood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class OutOfStockSkuActivity_ViewBinding implements Unbinder {
  private OutOfStockSkuActivity target;

  private View submitOutOfStockView;

  @UiThread
  public OutOfStockSkuActivity_ViewBinding(OutOfStockSkuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutOfStockSkuActivity_ViewBinding(final OutOfStockSkuActivity target, View source) {
    this.target = target;

    View view;
    // The list needs no listener, so only the submit view is kept for unbind.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submitOutOfStock, "field 'submitOutOfStock' and method 'onSubmitOutOfStock'");
    target.submitOutOfStock = Utils.castView(view, R.id.submitOutOfStock, "field 'submitOutOfStock'", AppCompatButton.class);
    submitOutOfStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitOutOfStock();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutOfStockSkuActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.submitOutOfStock = null;

    // Removing the listener drops its captured reference to the activity.
    submitOutOfStockView.setOnClickListener(null);
    submitOutOfStockView = null;
  }
}
