/*
 * Callbacks a view implements to get either a failure code or the loaded list of contact history
 * entries.
 */
package co.sytelio.indofood.iterator;

import co.sytelio.indofood.model.HistoryContact;

import java.util.List;

public interface IteratorHistoryContact {
    interface view{
        void onFailure(String failureCode);
        void onGetContact(List<HistoryContact.Data> historyContactList);
    }
}
