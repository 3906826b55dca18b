/*
 * Shows contact history records in a RecyclerView. Each row shows the date and time and the
 * category as text, and renders the remaining fields as an HTML table in a WebView. Before
 * rendering, coded fields are turned into labels: a purchase flag, a sampling flag and an optional
 * previous brand. A null list yields no rows.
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
import co.sytelio.indofood.model.HistoryContact;

import java.util.List;

public class HistoryContactAdapter extends RecyclerView.Adapter<HistoryContactAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Stored by reference as given; the caller must notify the adapter after changing it.
     */
    private List<HistoryContact.Data> mHistory;

    public HistoryContactAdapter(Context mContext, List<HistoryContact.Data> mHistory) {
        this.mContext = mContext;
        this.mHistory = mHistory;
    }

    @Override
    public HistoryContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three history adapters shown here use this same row layout.
        int layoutIdForListItem = R.layout.history_sellout;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // False because RecyclerView attaches the row itself; passing parent still lets the row's
        // layout params resolve.
        boolean shouldAttachToParentImmediately = false;

        View view = inflater.inflate(layoutIdForListItem, parent, shouldAttachToParentImmediately);
        return new HistoryContactAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryContactAdapter.ViewHolder holder, int position) {
        final HistoryContact.Data data = mHistory.get(position);

        holder.tanggal.setText("Tanggal " + data.getTgl() + " Jam " + data.getJam());
        holder.kategori.setText(data.getNama_kategori());

        // Only exactly "N" means not bought, so "Y" or any other value shows "Beli". For sampling,
        // only exactly "Y" shows "Ya", so for example "y" shows "Tidak".
        String tidakOrYa = data.getBeli().equals("N") ? "Tidak Beli" : "Beli";
        String punyaTidak = data.getSampling().equals("Y") ? "Ya" : "Tidak";
        // A missing previous brand is shown as "-" instead of the text "null".
        String merkLain = data.getOld_product() != null ? data.getOld_product() : "-";

        // Values are concatenated unescaped, and any other null getter result appears as the
        // literal text "null" in its cell.
        String content = "<table width=100%>"
                + "<tr><td width=40%>" + "Nama Ibu" + "</td>" + "<td>" + data.getNama_ibu() + "</td></tr>"
                + "<tr><td width=40%>" + "Nama Anak" + "</td>" + "<td>" + data.getNama_anak() + "</td></tr>"
                + "<tr><td width=40%>" + "Nomor Telephone" + "</td>" + "<td>" + data.getTelp() + "</td></tr>"
                + "<tr><td width=40%>" + "Tanggal Lahir" + "</td>" + "<td>" + data.getTtl() + "</td></tr>"
                + "<tr><td width=40%>" + "Status Customer" + "</td>" + "<td>" + data.getTipe() + "</td></tr>"
                + "<tr><td width=40%>" + "Merk Sebelumnya" + "</td>" + "<td>" + merkLain + "</td></tr>"
                + "<tr><td width=40%>" + "Status Pembelian" + "</td>" + "<td>" + tidakOrYa + "</td></tr>"
                + "<tr><td width=40%>" + "Sampling " + "</td>" + "<td>" + punyaTidak + "</td></tr>"
                + "<tr><td width=40%>" + "Tipe Sampling " + "</td>" + "<td>" + data.getSegmen() + "</td></tr></table>";


        // Passing a null base URL with text/html and utf-8 renders the markup directly, without
        // the URL-encoding that loadData requires.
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
            // Binds this holder's three fields from its own item view, so each recycled row keeps
            // its own views.
            ButterKnife.bind(this, itemView);
        }
    }
}
