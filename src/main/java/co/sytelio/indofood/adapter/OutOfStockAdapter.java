/*
 * Shows a list of Sku rows, each with its text and a check box, and reports user toggles to one
 * listener. onCreateViewHolder inflates a row, the holder binds its views and attaches a
 * check-change callback once, and onBindViewHolder fills the text and check state from the Sku at
 * each position. The callback reads the adapter's listener field at the moment it fires. Because
 * of that, onBindViewHolder can silence it by nulling that field around setChecked.
 */
package co.sytelio.indofood.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sytelio.indofood.R;
import co.sytelio.indofood.model.Sku;

import java.util.List;

public class OutOfStockAdapter extends RecyclerView.Adapter<OutOfStockAdapter.ViewHolder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports 0, so no row is ever bound.
     */
    private List<Sku> skuLists;
    private OnCheckhedChangeListener listener;

    public OutOfStockAdapter(List<Sku> skuLists, Context mContext) {
        this.skuLists = skuLists;
        this.mContext = mContext;
    }

    @Override
    public OutOfStockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_out_of_stock, parent, false);
        return new OutOfStockAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OutOfStockAdapter.ViewHolder holder, int position) {
        Sku sku = skuLists.get(position);
        holder.outOfStockSku.setText(sku.getSkuText());
        // The reused box shows this row's state; setting it is no user's change, so none is reported.
        OnCheckhedChangeListener checkedListener = listener;
        listener = null;
        holder.outOfStockCheckhed.setChecked(sku.isChecked());
        listener = checkedListener;
    }

    @Override
    public void onViewDetachedFromWindow(OutOfStockAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return skuLists != null ? skuLists.size() : 0;
    }

    public void setOnCheckedChangeListener(OnCheckhedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Not static, so its callback sees the adapter's current listener, including one set after the
     * holder was created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.outOfStockSku)
        AppCompatTextView outOfStockSku;
        @BindView(R.id.outOfStockCheck)
        AppCompatCheckBox outOfStockCheckhed;


        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            outOfStockCheckhed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Layout position at the moment of the toggle, so it names the row this reused
                    // holder shows now; the adapter itself never writes the new state back to the
                    // Sku.
                    int position = getLayoutPosition();
                    if (listener != null) {
                        listener.onCheckhedChangeListener(itemView, position, compoundButton);
                    }
                }
            });
        }
    }

    public interface OnCheckhedChangeListener {
        void onCheckhedChangeListener(View view, int position, CompoundButton compoundButton);
    }
}
