/*
 * Shows a toolbar with an up arrow and three buttons, each opening a different promotion screen
 * with a plain intent that carries no extras. ButterKnife binds the buttons after the layout is
 * set and routes each click to its handler.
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

public class PromoActivity extends AppCompatActivity {
    @BindView(R.id.consumerPromoButton)
    AppCompatButton consumerPromoButton;
    @BindView(R.id.secondaryDisplayButton)
    AppCompatButton secondaryDisplayButton;
    @BindView(R.id.activationButton)
    AppCompatButton activationButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so the up arrow
        // appears on that toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding must follow setContentView, since the buttons are found in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.consumerPromoButton)
    public void onConsumerButtonClick() {
        startActivity(new Intent(this, ConsumerPromoActivity.class));
    }

    @OnClick(R.id.secondaryDisplayButton)
    public void onSecondaryButtonClick() {
        startActivity(new Intent(this, SecondaryDisplayActivity.class));
    }

    @OnClick(R.id.activationButton)
    public void onActivationButtonClick() {
        startActivity(new Intent(this, ActivationActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
