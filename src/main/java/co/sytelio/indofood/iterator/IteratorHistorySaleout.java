/*
 * Callbacks a view implements to get either a failure code or the loaded list of HistorySellOut
 * entries.
 */
package co.sytelio.indofood.iterator;

import co.sytelio.indofood.model.HistorySellOut;

import java.util.List;

public interface IteratorHistorySaleout {
    interface view{
        void onFailure(String failureCode);
        void onGetSuccess(List<HistorySellOut.Data> dataList);
    }
}
