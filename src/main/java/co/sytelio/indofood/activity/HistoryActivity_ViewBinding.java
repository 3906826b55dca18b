/*
 * Binds the history screen's three tab layouts, its list, its empty-state views and its title to a
 * HistoryActivity, and routes each tab's clicks to the matching activity method. The tab views are
 * also kept here, so unbind can detach their listeners after nulling the activity's fields. unbind
 * can succeed only once.
 */
package co.sytelio.indofood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View salesOutHistoryView;

  private View contactHistoryView;

  private View oosHistoryView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.salesOutHistory, "field 'salesOutHistory' and method 'onSalesOutClick'");
    target.salesOutHistory = Utils.castView(view, R.id.salesOutHistory, "field 'salesOutHistory'", RelativeLayout.class);
    salesOutHistoryView = view;
    // Debounced, so a second tap that lands before the posted re-enable runs does not request the
    // same list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSalesOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactHistory, "field 'contactHistory' and method 'onContactHistoryClick'");
    target.contactHistory = Utils.castView(view, R.id.contactHistory, "field 'contactHistory'", RelativeLayout.class);
    contactHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContactHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.oosHistory, "field 'oosHistory' and method 'onOosClick'");
    target.oosHistory = Utils.castView(view, R.id.oosHistory, "field 'oosHistory'", RelativeLayout.class);
    oosHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOosClick();
      }
    });
    // These four views carry no handlers, so they are stored only on the activity.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.emptyHistory = Utils.findRequiredViewAsType(source, R.id.emptyHistory, "field 'emptyHistory'", AppCompatImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.emptyText, "field 'emptyText'", AppCompatTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesOutHistory = null;
    target.contactHistory = null;
    target.oosHistory = null;
    target.rvHistory = null;
    target.emptyHistory = null;
    target.emptyText = null;
    target.title = null;

    // Each anonymous listener captures the activity as target, so removing the listeners drops the
    // views' hold on it.
    salesOutHistoryView.setOnClickListener(null);
    salesOutHistoryView = null;
    contactHistoryView.setOnClickListener(null);
    contactHistoryView = null;
    oosHistoryView.setOnClickListener(null);
    oosHistoryView = null;
  }
}
