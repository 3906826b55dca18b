/*
 * Lists Sku rows, each with a title, an editable quantity and a category spinner, and forwards row
 * events to listeners set from outside. Each holder gets its own ArrayAdapter over the shared
 * category list and wires its spinner and focus callbacks once; onBindViewHolder then refills the
 * views for each position. The callbacks resolve the row by layout position and read the adapter's
 * listener fields when they fire, so listeners can be set, replaced or cleared at any time. A
 * swipe dismissal is only reported to itemSwapListener; this class never changes the list itself.
 */
package co.sytelio.indofood.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sytelio.indofood.R;
import co.sytelio.indofood.model.Sku;
import co.sytelio.indofood.utils.ItemTouchHelperAdapter;
import co.sytelio.indofood.utils.ItemTouchHelperViewHolder;

import java.util.List;

public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.ViewHolder> implements ItemTouchHelperAdapter {
    private Context mContext;
    private List<Sku> skuLists;
    /**
     * Labels for the spinner; a Sku's type is matched against these strings by equality to pick
     * the selection.
     */
    private List<String> spinnerCategories;
    private OnFocusChangeListener listener;
    private OnSelectedSpinnerListener spinnerListener;
    private OnItemSwapListener itemSwapListener;

    public SkuAdapter(Context mContext, List<Sku> skuLists, List<String> spinnerCategories) {
        this.mContext = mContext;
        this.skuLists = skuLists;
        this.spinnerCategories = spinnerCategories;

    }

    @Override
    public SkuAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_sku, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SkuAdapter.ViewHolder holder, final int position) {
        Sku sku = skuLists.get(position);
        // A null entry leaves the reused row showing whatever it displayed last.
        if (sku != null) {
            holder.skuTitle.setText(sku.getSkuText());
            // Shows this row's own quantity and category on each bind, so values entered in a
            // reused row do not carry over to another SKU.
            holder.skuQty.setText(sku.getSkuQty());
            // The index comes from the same list the holder's ArrayAdapter shows, so index and
            // label agree; for categories [A, B] and type B it is 1. A type not in the list gives
            // -1.
            holder.spinner.setSelection(spinnerCategories.indexOf(sku.getSkuType()));
        }
    }

    @Override
    public int getItemCount() {
        return skuLists != null ? skuLists.size() : 0;
    }

    @Override
    public void onItemDismiss(int position) {
        // Nothing is removed and no change is announced to the RecyclerView. The listener gets the
        // position, the Sku and the list size as they stand at the swipe. The size check keeps
        // get() from running on an empty list.
        if (itemSwapListener != null && skuLists.size() != 0) {
            Sku sku = skuLists.get(position);
            itemSwapListener.onItemSwapListener(position, sku, skuLists.size());
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Refuses every move, so the list order stays fixed.
        return false;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        @BindView(R.id.skuTitle)
        AppCompatTextView skuTitle;

        @BindView(R.id.skuQty)
        AppCompatEditText skuQty;

        @BindView(R.id.spinnerTipe)
        AppCompatSpinner spinner;


        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Built once per holder, not once per bind; all holders share the spinnerCategories
            // list.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                    mContext, android.R.layout.simple_spinner_item, spinnerCategories);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerArrayAdapter);

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // The adapter position is looked up when the event fires, because the holder
                    // moves between rows. It can be -1 or out of range while the list changes.
                    int pos = getLayoutPosition();
                    if (spinnerListener != null && pos >= 0 && pos < skuLists.size()) {
                        // Passes the chosen spinner index, the holder's row and that Sku's
                        // getPosition() value, which is reported as realPosition.
                        spinnerListener.onSelectedSpinnerListener(adapterView, view, position, pos, skuLists.get(pos).getPosition());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            skuQty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean focus) {
                    int position = getLayoutPosition();
                    // Only gaining focus is reported, and only for a row inside the list; losing
                    // focus and stale positions such as -1 are dropped.
                    boolean flag = false;
                    if ((position >= 0) && (position < skuLists.size())) {
                        flag = true;
                    }

                    if (listener != null && focus && flag) {
                        listener.onFocusChangeListener(itemView, position, skuQty, skuLists.get(position).getPosition());
                    }
                }
            });
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemClear() {

        }
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.listener = listener;
    }

    public void setOnSelectedSpinnerListener(OnSelectedSpinnerListener listener) {
        this.spinnerListener = listener;
    }

    public void setOnItemSwapListener(OnItemSwapListener listener) {
        this.itemSwapListener = listener;
    }

    /**
     * Same effect as passing null to setOnFocusChangeListener: later focus events are dropped
     * until a listener is set again.
     */
    public void clearFocusListener() {
        listener = null;
    }

    public interface OnFocusChangeListener {
        /**
         * realPosition is the Sku's getPosition(), while position is its index in the list.
         */
        void onFocusChangeListener(View view, int position, AppCompatEditText editText, int realPosition);
    }

    public interface OnSelectedSpinnerListener {
        void onSelectedSpinnerListener(AdapterView<?> adapterView, View view, int position, int holderPosition, int realPosition);
    }

    public interface OnItemSwapListener {
        /**
         * itemSize is the list size at the moment the swipe was reported.
         */
        void onItemSwapListener(int position, Sku sku, int itemSize);
    }
}
