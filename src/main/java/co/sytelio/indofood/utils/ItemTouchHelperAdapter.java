package co.sytelio.indofood.utils;

/**
 * An adapter whose rows can be dragged and swiped through SimpleItemTouchHelperCallback.
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
