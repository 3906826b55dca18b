/*
 * Callbacks a view implements to get either a failure code or the loaded list of HistoryOOS
 * entries.
 */
package co.sytelio.indofood.iterator;

import co.sytelio.indofood.model.HistoryOOS;

import java.util.List;

public interface IteratorHistoryOOS {
    interface view {
        void onFailure(String failureCode);

        void onGetOOS(List<HistoryOOS.Data> historyOOSList);
    }
}
