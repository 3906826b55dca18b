/*
 * Lists history records in a RecyclerView, one row per record. Each row shows the date and time
 * and the category as plain text, and renders the product name, quantity and type as a one-line
 * HTML snippet in a WebView. The list is kept as given, and a null list yields no rows.
 */
package co.sytelio.indofood.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sytelio.indofood.R;
import co.sytelio.indofood.model.HistorySellOut;

import java.util.List;

public class HistorySellOutAdapter extends RecyclerView.Adapter<HistorySellOutAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stored by reference; the caller must notify the adapter after changing its contents.
     */
    private List<HistorySellOut.Data> mHistory;

    public HistorySellOutAdapter(Context mContext, List<HistorySellOut.Data> mHistory) {
        this.mContext = mContext;
        this.mHistory = mHistory;
    }

    @Override
    public HistorySellOutAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the other history adapters, providing the tanggal, kategori and data
        // views.
        int layoutIdForListItem = R.layout.history_sellout;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        boolean shouldAttachToParentImmediately = false;

        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);
        return new HistorySellOutAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistorySellOutAdapter.ViewHolder holder, int position) {
        final HistorySellOut.Data data = mHistory.get(position);

        holder.tanggal.setText("Tanggal " + data.getTgl() + " Jam " + data.getJam());
        holder.kategori.setText(data.getNama_kategori());
        // For example, product "A", quantity 3 and type "B" render as "A" in blue, then 3, then
        // "B" in green, separated by non-breaking spaces. Null values appear as the text "null".
        String content = "<font color=blue>" + data.getNama_produk() + "</font>&nbsp" + data.getQty() + "&nbsp<font color=green>" + data.getTipe() + "</font>";

        // A null base URL with text/html and utf-8 renders the snippet directly, without the
        // URL-encoding that loadData requires.
        holder.data.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never called on it.
        return mHistory != null ? mHistory.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tanggal)
        AppCompatTextView tanggal;
        @BindView(R.id.data)
        WebView data;
        @BindView(R.id.kategori)
        AppCompatTextView kategori;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
