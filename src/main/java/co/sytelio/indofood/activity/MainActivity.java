/*
 * Shows the home menu after login and hides buttons by the role SessionHelper reports: admin keeps
 * only promo and logout, spg loses promo, and any other role sees every button. onStart checks
 * whether the saved session belongs to an earlier day; if it does, it revokes the session and sets
 * the expired flag that blocks every navigation button. Logging out takes a long press on the
 * logout button and a confirmation. It then clears the session, stamps the logout day, month and
 * year into the "User Session" preferences and restarts LoginActivity in a fresh task.
 */
package co.sytelio.indofood.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import co.sytelio.indofood.R;
import co.sytelio.indofood.dagger.BaProminaAplication;
import co.sytelio.indofood.helper.MaterialDialogHelper;
import co.sytelio.indofood.helper.SessionHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Injected in onCreate and only logged there; the session itself is read through helper.
     */
    @Inject SharedPreferences prefs;
    @BindView(R.id.salesOutButton) Button salesOutButton;
    @BindView(R.id.contactButton) Button contactButton;
    @BindView(R.id.promoButton) Button promoButton;
    @BindView(R.id.outOfStockButton) Button outOfStockButton;
    @BindView(R.id.historyButton) AppCompatButton historyButton;
    @BindView(R.id.logout) Button logoutButton;

    private SessionHelper helper;



    /**
     * Set by checkUserSession when the session is from an earlier day and never reset in this
     * instance; onClick and onHistoryClick refuse navigation while it is true.
     */
    private boolean expired = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ((BaProminaAplication) getApplication())
                .getApplicationComponent()
                .inject(this);

        // Logs the saved NIK, or a fallback text when none exists; the null check covers an
        // injection that left the field unset.
        if (prefs != null){
            Log.d("Dagger 2 ", "onCreate: "+ prefs.getString("nik", "not cool man"));
        }


        // These four buttons go through this class's onClick, while history and logout are wired
        // by annotations instead.
        salesOutButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        promoButton.setOnClickListener(this);
        outOfStockButton.setOnClickListener(this);

        // Must be created before the role checks below and before onStart, which uses it in
        // checkUserSession.
        helper = new SessionHelper(this);

        // Roles are compared as exact strings, so a role other than admin or spg leaves every
        // button visible.
        if (helper.getAkses().equals("admin")){
            salesOutButton.setVisibility(View.GONE);
            contactButton.setVisibility(View.GONE);
            outOfStockButton.setVisibility(View.GONE);
            historyButton.setVisibility(View.GONE);
        }

        if (helper.getAkses().equals("spg")){
            promoButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_change_password:
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;

        }

        // Every item is reported as handled, including items the switch does not match.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkUserSession();
    }

    private void checkUserSession(){
        // Runs on every start, so coming back to this screen on a later day also expires the
        // session.
        if (helper.absentDayBeforeToday()){
            expired = true;
            helper.revokeUserSession();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.logout)
    public void logoutUser(){
        // A short tap only tells the user to hold the button; the logout itself starts from the
        // long press.
        Toast.makeText(this, "Tekan yang lama untuk keluar", Toast.LENGTH_SHORT).show();
    }

    @OnLongClick(R.id.logout)
    public boolean onUserLogout(){


        new MaterialDialogHelper(this)
                .positiveAndNegativeDialog(
                        "Konfirmasi",
                        "Apa Anda Yakin untuk keluar",
                        "Ya",
                        "Tidak",
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                MainActivity.this.executeLogutUser();
                            }
                        },
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }
                );
        // Returning true consumes the long press, so the short-tap toast does not also fire.
        return true;
    }

    @Override
    public void onClick(View v) {

        if (expired) {
            Toast.makeText(this, "Session Expired!! Silahkan login ulang ", Toast.LENGTH_SHORT).show();
        } else {
            // There is no default branch, so an id that is not listed does nothing.
            switch (v.getId()) {
                case R.id.promoButton:
                    startActivity(new Intent(MainActivity.this, PromoActivity.class));
                    break;

                case R.id.salesOutButton:
                    startActivity(new Intent(MainActivity.this, SegmentListActivity.class));
                    break;

                case R.id.contactButton:
                    startActivity(new Intent(MainActivity.this, ContactFormActivity.class));
                    break;

                case R.id.outOfStockButton:
                    startActivity(new Intent(MainActivity.this, OutOfStockSegmenActivity.class));
                    break;
            }
        }
    }

    @OnClick(R.id.historyButton)
    public void onHistoryClick(){
        if (expired) {
            Toast.makeText(this, "Session Expired!! Silahkan login ulang ", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(MainActivity.this, HistoryActivity.class));
        }
    }

    /**
     * Revokes the session first, then writes today's day, month and year under logoutDate,
     * logoutMonth and logoutYear in the same preferences file that LoginActivity writes its
     * session to.
     */
    private void executeLogutUser(){
        helper.revokeUserSession();

        SharedPreferences pref = getSharedPreferences("User Session", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("logoutDate", helper.getTodayDay());
        editor.putInt("logoutMonth", helper.getThisMonth());
        editor.putInt("logoutYear", helper.getThisYear());

        editor.apply();

        // Clearing the task stops Back from returning to this menu after logout.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
