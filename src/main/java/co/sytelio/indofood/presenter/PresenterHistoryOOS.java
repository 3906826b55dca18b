/*
 * Fetches one user's out-of-stock history for one store and reports it to the view. The request
 * runs on the io scheduler, and its result is observed on the Android main thread. A true status
 * sends the Data rows to onGetOOS. A false status, or any thrown error, goes to onFailure with the
 * server's pesan or the exception message.
 */
package co.sytelio.indofood.presenter;

import android.content.Context;

import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.iterator.IteratorHistoryOOS;
import co.sytelio.indofood.model.HistoryOOS;
import co.sytelio.indofood.utils.RetrofitGenerator;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the out-of-stock history of one user in one store and reports it to the view on the main
 * thread.
 */
public class PresenterHistoryOOS {
    private IteratorHistoryOOS.view view;
    private int idUser, idToko;

    public PresenterHistoryOOS(Context context, IteratorHistoryOOS.view view, int idUser, int idToko) {
        this.view = view;
        this.idUser = idUser;
        this.idToko = idToko;
    }

    public void getData() {
        // A new Rx service is built on every call, and the subscription is not stored. Calling
        // getData twice therefore sends two independent requests.
        RetrofitGenerator.createServiceWithRxJava(RetrofitApiInterface.class)
                .getHisttoryOOS("ganteng", idUser, idToko)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HistoryOOS>() {
                    // Nothing is done on completion; onNext has already delivered the answer.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message may be null, so the view's onFailure must cope with that.
                        view.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(HistoryOOS history) {
                        // A false status means the data is ignored, and only the server's message
                        // is shown.
                        if (history.isStatus()) {
                            view.onGetOOS(history.getData());
                        } else {
                            view.onFailure(history.getPesan());
                        }
                    }
                });
    }
}
