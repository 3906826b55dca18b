/*
 * Wires the two views of an out-of-stock row into an OutOfStockAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id in the row layout and casts it to its expected
 * type. unbind() nulls both holder fields and drops the stored holder, so a second call throws
 * IllegalStateException.
 */
package co.sytelio.indofood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class OutOfStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OutOfStockAdapter.ViewHolder target;

  @UiThread
  public OutOfStockAdapter$ViewHolder_ViewBinding(OutOfStockAdapter.ViewHolder target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type fails here, and the field name is
    // used in the failure message.
    target.outOfStockSku = Utils.findRequiredViewAsType(source, R.id.outOfStockSku, "field 'outOfStockSku'", AppCompatTextView.class);
    target.outOfStockCheckhed = Utils.findRequiredViewAsType(source, R.id.outOfStockCheck, "field 'outOfStockCheckhed'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutOfStockAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outOfStockSku = null;
    target.outOfStockCheckhed = null;
  }
}
