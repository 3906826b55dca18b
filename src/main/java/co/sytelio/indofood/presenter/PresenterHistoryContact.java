/*
 * Fetches one user's contact history for one store and hands the result to the view. getData()
 * sends the request on the io scheduler and delivers on the Android main thread, so the view's
 * callbacks may update the UI. An answer whose status is false goes to onFailure with the server's
 * pesan. A network or parsing error goes to onFailure with the exception message, which can be
 * null.
 */
package co.sytelio.indofood.presenter;

import android.content.Context;

import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.iterator.IteratorHistoryContact;
import co.sytelio.indofood.model.HistoryContact;
import co.sytelio.indofood.utils.RetrofitGenerator;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the contact history of one user in one store and reports it to the view on the main
 * thread.
 */
public class PresenterHistoryContact {
    private IteratorHistoryContact.view view;
    private int idUser, idToko;

    public PresenterHistoryContact(Context context, IteratorHistoryContact.view view, int idUser, int idToko) {
        this.view = view;
        this.idUser = idUser;
        this.idToko = idToko;
    }

    public void getData() {
        // Each call builds a fresh Rx service and subscribes again. The returned Subscription is
        // not kept, so nothing here cancels a request that is already in flight.
        RetrofitGenerator.createServiceWithRxJava(RetrofitApiInterface.class)
                .getHisttoryContact("ganteng", idUser, idToko)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HistoryContact>() {
                    // The single response is fully handled in onNext, so completion needs no
                    // action.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() may be null, for example for some IOExceptions, so the view
                        // must tolerate a null text.
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(HistoryContact history) {
                        // The list is passed on only when status is true. It may still be null or
                        // empty if the server sent no data.
                        if (history.isStatus()) {
                            view.onGetContact(history.getData());
                        } else {
                            view.onFailure(history.getPesan());
                        }
                    }
                });
    }
}
