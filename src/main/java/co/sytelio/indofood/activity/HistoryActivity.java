/*
 * Shows one of three history lists for the current user and store (sell out, contact and out of
 * stock) in a single RecyclerView, switched by three tab-like layouts. Each tab click sets the
 * title, asks that tab's presenter for data and highlights the tab. The presenter answers through
 * onGetSuccess, onGetContact, onGetOOS or onFailure, which attach a fresh adapter or show the
 * empty view. All three presenters are built once in onCreate from the user and store ids in
 * SessionHelper, and the sell-out list is loaded first.
 */
package co.sytelio.indofood.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.sytelio.indofood.R;
import co.sytelio.indofood.adapter.HistoryContactAdapter;
import co.sytelio.indofood.adapter.HistoryOOSAdapter;
import co.sytelio.indofood.adapter.HistorySellOutAdapter;
import co.sytelio.indofood.helper.SessionHelper;
import co.sytelio.indofood.iterator.IteratorHistoryContact;
import co.sytelio.indofood.iterator.IteratorHistoryOOS;
import co.sytelio.indofood.iterator.IteratorHistorySaleout;
import co.sytelio.indofood.model.HistoryContact;
import co.sytelio.indofood.model.HistoryOOS;
import co.sytelio.indofood.model.HistorySellOut;
import co.sytelio.indofood.presenter.PresenterHistoryContact;
import co.sytelio.indofood.presenter.PresenterHistoryOOS;
import co.sytelio.indofood.presenter.PresenterHistorySellOut;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

/**
 * Serves as the view for all three presenters at once, so onFailure is shared: a failure from any
 * of them shows its message and the empty state.
 */
public class HistoryActivity extends AppCompatActivity implements MaterialDialog.SingleButtonCallback, IteratorHistorySaleout.view,IteratorHistoryOOS.view, IteratorHistoryContact.view{

    PresenterHistorySellOut presenter;
    PresenterHistoryOOS presenterOOS;
    PresenterHistoryContact presenterContact;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.salesOutHistory)
    RelativeLayout salesOutHistory;
    @BindView(R.id.contactHistory)
    RelativeLayout contactHistory;
    @BindView(R.id.oosHistory)
    RelativeLayout oosHistory;
    @BindView(R.id.emptyText)
    AppCompatTextView emptyText;
    @BindView(R.id.emptyHistory)
    AppCompatImageView emptyHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must follow setContentView, since binding searches the inflated layout, and must precede
        // title.setText below, which would otherwise hit a null field.
        ButterKnife.bind(this);

        SessionHelper sessionHelper = new SessionHelper(this);
        presenter = new PresenterHistorySellOut(this, this,sessionHelper.getIdUser(),sessionHelper.getIdToko() );
        presenterOOS = new PresenterHistoryOOS(this,this,sessionHelper.getIdUser(),sessionHelper.getIdToko());
        presenterContact = new PresenterHistoryContact(this,this,sessionHelper.getIdUser(),sessionHelper.getIdToko());

        // Loads sell-out history on start to match the title set next; toggleButton is not run
        // here, so the tab colours stay as the layout defines them until a tab is tapped.
        presenter.getData();
        title.setText("History Sell Out");
    }

    @OnClick(R.id.salesOutHistory)
    public void onSalesOutClick() {
        title.setText("History Sell Out");
        // The title changes before any result arrives, so after onFailure or an empty result it
        // still names the tab that was requested.
        presenter.getData();
        toggleButton(salesOutHistory);
    }

    @OnClick(R.id.contactHistory)
    public void onContactHistoryClick (){
        title.setText("History Contact");
        presenterContact.getData();
        toggleButton(contactHistory);
    }

    @OnClick(R.id.oosHistory)
    public void onOosClick () {
        title.setText("History Out Of Stock");
        presenterOOS.getData();
        toggleButton(oosHistory);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The list is rebuilt on each call from the three bound layouts and compared by reference, so
     * only the layout passed in gets colorPrimary; tapping contactHistory, for example, paints it
     * colorPrimary and both salesOutHistory and oosHistory grey.
     */
    private void toggleButton(RelativeLayout relativeLayout) {
        List<RelativeLayout> buttons = new ArrayList<>();
        buttons.add(salesOutHistory);
        buttons.add(contactHistory);
        buttons.add(oosHistory);
        for(RelativeLayout button: buttons) {
            if(button == relativeLayout) {
                button.setBackgroundResource(R.color.colorPrimary);
            }
            else {
                button.setBackgroundResource(R.color.grey);
            }
        }
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }

    /**
     * true hides the list and shows the empty image and text; false does the reverse, so only one
     * of the two is visible at a time.
     */
    private void toggleEmptyView(boolean state) {
        if(state) {
            rvHistory.setVisibility(View.GONE);
            emptyHistory.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.VISIBLE);
        }
        else {
            rvHistory.setVisibility(View.VISIBLE);
            emptyHistory.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        toggleEmptyView(true);
    }

    @Override
    public void onGetContact(List<HistoryContact.Data> data) {
        // data must not be null, since size() is read directly; an empty list shows the empty view
        // and leaves the old adapter in place.
        if(data.size() == 0){
            toggleEmptyView(true);
        } else {
            toggleEmptyView(false);
            // A new layout manager, adapter and animator are set on every result, replacing
            // whatever the previous tab had attached.
            rvHistory.setLayoutManager(new LinearLayoutManager(this));
            HistoryContactAdapter historyContactAdapter = new HistoryContactAdapter(this,data);
            rvHistory.setAdapter(historyContactAdapter);
            rvHistory.setItemAnimator(new SlideInUpAnimator());
            historyContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetOOS(List<HistoryOOS.Data> data) {
        if(data.size() == 0){
            toggleEmptyView(true);
        } else {
            toggleEmptyView(false);
            rvHistory.setLayoutManager(new LinearLayoutManager(this));
            HistoryOOSAdapter historyOOSAdapter = new HistoryOOSAdapter(this, data);
            rvHistory.setAdapter(historyOOSAdapter);
            rvHistory.setItemAnimator(new SlideInUpAnimator());
            historyOOSAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetSuccess(List<HistorySellOut.Data> data) {
        if(data.size() == 0){
            toggleEmptyView(true);
        } else {
            toggleEmptyView(false);
            rvHistory.setLayoutManager(new LinearLayoutManager(this));
            HistorySellOutAdapter historySellOutAdapter = new HistorySellOutAdapter(this, data);
            rvHistory.setAdapter(historySellOutAdapter);
            rvHistory.setItemAnimator(new SlideInUpAnimator());
            historySellOutAdapter.notifyDataSetChanged();
        }
    }
}
