/*
 * Fetches one user's sell-out history for one store and gives it to the view. getData() subscribes
 * on the io scheduler and observes on the Android main thread, so every view callback runs on the
 * UI thread. A true status passes the rows to onGetSuccess. A false status passes pesan to
 * onFailure, and a thrown error passes its message, possibly null, to onFailure.
 */
package co.sytelio.indofood.presenter;

import android.content.Context;

import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.iterator.IteratorHistorySaleout;
import co.sytelio.indofood.model.HistorySellOut;
import co.sytelio.indofood.utils.RetrofitGenerator;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the sell-out history of one user in one store and reports it to the view on the main
 * thread.
 */
public class PresenterHistorySellOut {
    private IteratorHistorySaleout.view view;
    private int idUser, idToko;

    public PresenterHistorySellOut(Context context, IteratorHistorySaleout.view view, int idUser, int idToko) {
        this.view = view;
        this.idUser = idUser;
        this.idToko = idToko;
    }

    public void getData() {
        // This builds a new service per call, so the endpoint is read at request time. No
        // reference to the subscription is kept, so the request can't be cancelled from here.
        RetrofitGenerator.createServiceWithRxJava(RetrofitApiInterface.class)
                .getHisttorySellOut("ganteng", idUser, idToko)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HistorySellOut>() {
                    // Completion is left empty because the single answer is handled in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null message is possible here, so the view must check before showing
                        // it.
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(HistorySellOut history) {
                        // Only a true status lets the rows through. If the server sends status
                        // true with no data, the view receives null.
                        if (history.isStatus()) {
                            view.onGetSuccess(history.getData());
                        } else {
                            view.onFailure(history.getPesan());
                        }
                    }
                });
    }
}
