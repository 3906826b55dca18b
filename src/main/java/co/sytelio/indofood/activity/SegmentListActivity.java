/*
 * Shows five segment buttons under a toolbar with an up arrow. Each tap opens SkuActivity and
 * passes one string code, "1" to "5", under the key "extra".
 */
package co.sytelio.indofood.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.sytelio.indofood.R;

/**
 * List Segment
 */

public class SegmentListActivity extends AppCompatActivity {

    /**
     * These fields are package-private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.bcButton)
    AppCompatButton bcButton;
    @BindView(R.id.btiButton)
    AppCompatButton btiButton;
    @BindView(R.id.ruskButton)
    AppCompatButton ruskButton;
    @BindView(R.id.puddingButton)
    AppCompatButton puddingButton;
    @BindView(R.id.otherButton)
    AppCompatButton otherButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_segment_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is not null here because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // and throws if a button id is not found there.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.bcButton)
    public void onBcButtonClick() {
        goToSkuLists("1");
    }

    @OnClick(R.id.btiButton)
    public void onBtiButtonClick() {
        goToSkuLists("2");
    }

    @OnClick(R.id.ruskButton)
    public void onRuskButtonClick() {
        goToSkuLists("3");
    }

    @OnClick(R.id.puddingButton)
    public void onPuddingButtonClick() {
        goToSkuLists("4");
    }
    @OnClick(R.id.otherButton)
    public void onOtherButtonClick() {
        goToSkuLists("5");
    }

    /**
     * All five handlers funnel here, and the code is the only thing that tells SkuActivity which
     * button was tapped; for example, the rusk button sends "3".
     */
    private void goToSkuLists(String extra){
        Intent intent = new Intent(this, SkuActivity.class);
        intent.putExtra("extra", extra);
        startActivity(intent);
    }

}
