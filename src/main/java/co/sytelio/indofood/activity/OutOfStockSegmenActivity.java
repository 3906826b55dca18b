/*
 * Shows five category buttons under a toolbar with an up arrow, and opens the SKU out-of-stock
 * screen for whichever one is tapped. ButterKnife binds the buttons and routes each click to a
 * handler that passes a fixed category id, "1" through "5", to one shared launcher.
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

public class OutOfStockSegmenActivity extends AppCompatActivity {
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
        setContentView(R.layout.activity_out_of_stock_segmen);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding runs after setContentView because it looks the buttons up in the inflated
        // layout; bound earlier, the required views would not be found.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.bcButton)
    public void onBcButtonClick() {
        goToOutOfStockActivity("1");
    }

    @OnClick(R.id.btiButton)
    public void onBtiButtonClick() {
        goToOutOfStockActivity("2");
    }

    @OnClick(R.id.ruskButton)
    public void onRuskButtonClick() {
        goToOutOfStockActivity("3");
    }

    @OnClick(R.id.puddingButton)
    public void onPuddingButtonClick() {
        goToOutOfStockActivity("4");
    }

    @OnClick(R.id.otherButton)
    public void onOtherButtonClick() {
        goToOutOfStockActivity("5");
    }


    /**
     * The id travels as a String extra under OutOfStockSkuActivity.id_kategori. There, ids "1" and
     * "2" add a type prompt before the description prompt, so the rusk button's "3" goes straight
     * to the description.
     */
    private void goToOutOfStockActivity(String idKategori) {
        Intent intent = new Intent(this, OutOfStockSkuActivity.class);
        intent.putExtra(OutOfStockSkuActivity.id_kategori, idKategori);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
