/*
 * Attaches the title, quantity field and category spinner of an SKU row to a
 * SkuAdapter.ViewHolder, and detaches them again. Each view is found by id and cast to its
 * expected type, and the field name is used in the failure message. unbind() nulls the three
 * fields and the stored holder, so calling it twice throws IllegalStateException.
 */
package co.sytelio.indofood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class SkuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SkuAdapter.ViewHolder target;

  @UiThread
  public SkuAdapter$ViewHolder_ViewBinding(SkuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.skuTitle = Utils.findRequiredViewAsType(source, R.id.skuTitle, "field 'skuTitle'", AppCompatTextView.class);
    target.skuQty = Utils.findRequiredViewAsType(source, R.id.skuQty, "field 'skuQty'", AppCompatEditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinnerTipe, "field 'spinner'", AppCompatSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuTitle = null;
    target.skuQty = null;
    target.spinner = null;
  }
}
