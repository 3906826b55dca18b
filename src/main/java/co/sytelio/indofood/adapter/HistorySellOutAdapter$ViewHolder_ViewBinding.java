/*
 * Fills a HistorySellOutAdapter.ViewHolder's date text, category text and WebView from the given
 * item view. unbind sets those fields back to null, and calling it twice throws an
 * IllegalStateException.
 */
package co.sytelio.indofood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class HistorySellOutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistorySellOutAdapter.ViewHolder target;

  @UiThread
  public HistorySellOutAdapter$ViewHolder_ViewBinding(HistorySellOutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so the row layout must provide all three ids with
    // these view types, or holder creation fails.
    target.tanggal = Utils.findRequiredViewAsType(source, R.id.tanggal, "field 'tanggal'", AppCompatTextView.class);
    target.kategori = Utils.findRequiredViewAsType(source, R.id.kategori, "field 'kategori'", AppCompatTextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistorySellOutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the guard instead of nulling
    // fields twice.
    this.target = null;

    target.tanggal = null;
    target.kategori = null;
    target.data = null;
  }
}
