/*
 * Signs a user in with NIK, password and store ID, or sends them straight to MainActivity when a
 * NIK is already saved. onCreate binds the views, injects dependencies, reads today's day, month
 * and year from SessionHelper, calls revokeLogoutSession when absentDayBeforeToday is true, and
 * restores the typed text. logInUser checks the form and posts the credentials asynchronously. The
 * response callback allows one NIK per device and, for the spg role, one login per store on the
 * same day; it then hands spg users to StatusAbsenceActivity and writes the session to the "User
 * Session" preferences for other roles before opening MainActivity. The loading dialog is shared
 * by the click handler, its callbacks and onDestroy.
 */
package co.sytelio.indofood.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.R;
import co.sytelio.indofood.dagger.BaProminaAplication;
import co.sytelio.indofood.helper.MaterialDialogHelper;
import co.sytelio.indofood.helper.SessionHelper;
import co.sytelio.indofood.model.User;
import co.sytelio.indofood.utils.RetrofitGenerator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.nikInput) AppCompatEditText nikInput;
    @BindView(R.id.passwordInput) AppCompatEditText passwordInput;
    @BindView(R.id.storeIdInput) AppCompatEditText storeIdInput;
    @BindView(R.id.loginButton) FloatingActionButton loginButton;


    private SessionHelper helper;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Filled by the application component's inject call in onCreate; it stays null until then, so
     * nothing earlier in onCreate may use it.
     */
    @Inject @Named("retrofitWithClient") Retrofit retrofit;

    private MaterialDialogHelper dialogHelper;
    /**
     * Loading dialog of the most recent login attempt; every branch of the response and failure
     * callbacks dismisses it, and onDestroy dismisses it if it is still set.
     */
    private MaterialDialog dialog;

    /**
     * Copied from the inputs on each click; emptyFormExist reads these fields, so they must be set
     * before it is called.
     */
    private String nik, password, storeId;
    /**
     * Captured once in onCreate and later written by setUserSession, so a login stores the day the
     * activity was created, not the day the button was pressed.
     */
    private int month, date, year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the restore from savedInstanceState below depends on these fields.
        ButterKnife.bind(this);

        helper = new SessionHelper(this);

        month = helper.getThisMonth();
        date = helper.getTodayDay();
        year = helper.getThisYear();

        dialogHelper = new MaterialDialogHelper(this);


        ((BaProminaAplication) getApplication())
                .getApplicationComponent()
                .inject(this);


        if (retrofit != null){
            RetrofitApiInterface retrofitApiInterface = retrofit
                    .create(RetrofitApiInterface.class);

        }

        // "empty" is the value this class treats as no saved NIK, and any other value means a
        // session exists. onCreate keeps running after the start call, so the steps below still
        // execute.
        if (!helper.getNik().equals("empty")){
            goToMainActivity();
        }

        // Same preferences file that MainActivity stamps at logout; it must be opened here, before
        // any login response can call setUserSession.
        sharedPreferences = getSharedPreferences("User Session", Context.MODE_PRIVATE);

        //Revoke logoutview after different day

        if (helper.absentDayBeforeToday()){
            revokeLogoutLog();
        }


        // Keys must match those written in onSaveInstanceState, including the capitalized
        // "StoreId".
        if (savedInstanceState != null){
            nikInput.setText(savedInstanceState.getString("nik"));
            passwordInput.setText(savedInstanceState.getString("password"));
            storeIdInput.setText(savedInstanceState.getString("StoreId"));
        }

        // Shows the attendance notice only when this activity was started with a "status" extra.
        checkAbsentIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeated here because onStart also runs when the activity returns to the foreground
        // without being recreated, so a day change while the activity sits in the background is
        // still caught.
        if (helper.absentDayBeforeToday()){
            revokeLogoutLog();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("nik", nikInput.getText().toString());
        outState.putString("password", passwordInput.getText().toString());
        outState.putString("StoreId", storeIdInput.getText().toString());
    }

    @OnClick(R.id.loginButton)
    public void logInUser(){
        nik = nikInput.getText().toString();
        password = passwordInput.getText().toString();
        storeId = storeIdInput.getText().toString();

        //Loading
        dialog = dialogHelper.loadingDialog("Proses", "Menghubungi Server");

        // The loading dialog is opened before validation, so this branch has to dismiss it before
        // it shows the error.
        if (emptyFormExist()) {

            dialog.dismiss();

            dialogHelper.singlePositiveDialog(
                    "Error",
                    "Silahkan isi semua form",
                    "Ok",
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }
            );

        } else {
            // A new service is built on every click through RetrofitGenerator; the injected
            // retrofit field is not used for this request.
            RetrofitApiInterface retrofitApiInterface = RetrofitGenerator.createServiceWithClient(RetrofitApiInterface.class);

            //executing the REST Api

            final Call<User> login = retrofitApiInterface.loginUserJson(new User(nik, password, storeId), "ganteng");

            // The call runs off the main thread, and Retrofit on Android delivers onResponse and
            // onFailure on the main thread, so the callbacks can work with the dialogs directly.
            login.enqueue(new retrofit2.Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    if (response.isSuccessful()){
                        User user = response.body();

                        //check the success of logging user

                        if (user.isSuccess()){

                            //Only the nik already saved on this device may log in

                            if (hadDifferentNik(user)){
                                // Checked first, so a NIK mismatch blocks the login for every role
                                // before the spg store check runs. For example, a saved NIK 123
                                // and a server NIK 456 make hadDifferentNik true, and the user is
                                // told that only 123 may be used on this phone.
                                dialog.dismiss();

                                String alertText = "Anda hanya bisa menggunakan NIK  " +
                                        helper.getNik() + " pada handphone ini";

                                dialogHelper.singlePositiveDialog(
                                        "Error",
                                        alertText,
                                        "Ok",
                                        new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        }
                                );

                                //if same nik than check again the SPG could not re-login on same toko

                            } else if (user.getAkses().equals("spg") &&
                                    alreadyLoginTodayInSameStore(user.getId_toko())){

                                // Reached only when the NIK matches or none is saved, and only for
                                // the spg role; other roles may log in again on the same day.
                                dialog.dismiss();

                                String alertText = "Anda sudah login hari ini pada store " +
                                        user.getStore_id();

                                dialogHelper.singlePositiveDialog(
                                        "Error",
                                        alertText,
                                        "Ok",
                                        new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        }
                                );

                            } else if (user.getAkses().equals("spg")) {

                                //an SPG reports attendance first, which saves the session
                                Intent intent = new Intent(LoginActivity.this, StatusAbsenceActivity.class);
                                // The User object travels as an intent extra under the key that
                                // StatusAbsenceActivity defines; this branch neither writes a
                                // session nor starts MainActivity.
                                intent.putExtra(StatusAbsenceActivity.dataUser, user);
                                startActivity(intent);

                                dialog.dismiss();
                            } else {

                                //Save to shared preference
                                setUserSession(user);

                                //intent to main activity
                                goToMainActivity();

                                dialog.dismiss();
                            }

                        } else {

                            //Show the error info returned by the server
                            dialog.dismiss();

                            dialogHelper.singlePositiveDialog(
                                    "Error",
                                    user.getInfo(),
                                    "Ok",
                                    new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }
                            );

                            // The empty-string prefix turns a null info into the text "null"
                            // rather than passing null to makeText.
                            Toast.makeText(LoginActivity.this, ""+user.getInfo(), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // A non-2xx status is wrapped in an HttpException and sent through
                        // onFailure, so HTTP errors and network errors share one error dialog.
                        onFailure(call, new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {

                    String message = t.getMessage();
                    // Dismissed before the focus check, so the loading dialog closes even when no
                    // error dialog follows.
                    dialog.dismiss();

                    //dialog for error data alert
                    if (hasWindowFocus()){
                        // Shown only while this window has focus; without focus the failure only
                        // closes the loading dialog.
                        dialogHelper.singlePositiveDialog(
                                "Error",
                                "Error ketika menghubungi server" + message,
                                "Coba Lagi",
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                }
                        );

                    }

                }
            });
        }
    }

    /**
     * Returns true only when a NIK is saved and it differs from the server's. For example, a saved
     * "empty" gives false whatever the server returns, saved 123 with server 123 gives false, and
     * saved 123 with server 456 gives true.
     */
    private boolean hadDifferentNik(User user) {
        Boolean isEmptyNik = helper.getNik().equals("empty");

        Boolean isSameNik = helper.getNik().equals(user.getNik());

        if (isEmptyNik){
            return false;
        } else {
            return !isSameNik;
        }
    }

    /**
     * Only exact empty strings count, so a field that holds nothing but spaces passes.
     */
    private boolean emptyFormExist() {
        return nik.equals("") || password.equals("") || storeId.equals("");
    }

    private void revokeLogoutLog() {
        helper.revokeLogoutSession();
    }

    /**
     * True when the stored absent day is not after today, the stored logout month and year equal
     * the current ones, and the stored id_toko equals the given one. For example, absent day 5,
     * today 7, logout month and year equal to now, stored id_toko 12 and server id_toko 12 give
     * true, so the login is refused; a server id_toko of 13 gives false.
     */
    private boolean alreadyLoginTodayInSameStore(int storeId) {

        int idToko = helper.getIdToko();

        return (helper.getAbsentDay() <= helper.getTodayDay()) &&
                helper.getLogoutMonth() == helper.getThisMonth() &&
                helper.getLogoutYear() == helper.getThisYear() &&
                idToko == storeId;
    }

    /**
     * NEW_TASK with CLEAR_TASK removes this activity and the rest of the task, so Back from
     * MainActivity does not return here.
     */
    private void goToMainActivity(){
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The alert text starts empty, so a status other than izin, sakit or off still shows the
     * dialog, with only the fixed prefix as its content.
     */
    private void checkAbsentIntent(){
        String alertText="";

        if (getIntent().getExtras() != null){
            if (getIntent().getExtras().containsKey("status")){
                String alertStatus = getIntent().getExtras().getString("status");
                switch (alertStatus){
                    case "izin" : alertText = "Anda harus mengirimkan surat izin ";
                        break;
                    case "sakit" : alertText = "Anda Harus mengirimkan surat sakit secepatnya agar data " +
                            "sakit anda bisa di verifikasi";
                        break;

                    case "off" : alertText = "Happy holiday";
                        break;

                }

                // The status-specific text is appended to a fixed prefix, and the positive button
                // only closes the dialog.
                new MaterialDialog.Builder(this)
                        .title("Informasi ")
                        .content("Data absen anda sudah terinput " + alertText)
                        .positiveText("Ok")
                        .positiveColorRes(R.color.teal_400)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }
        }
    }

    /**
     * Writes identity, role and store from the server's User, plus the day, month and year
     * captured in onCreate; logindate joins them in day/month/year order. apply() makes the values
     * visible to readers of these preferences at once but writes them to disk asynchronously.
     */
    private void setUserSession(User user){
        editor = sharedPreferences.edit();
        editor.putString("nik", user.getNik());
        editor.putString("storeId", user.getStore_id());
        editor.putString("akses", user.getAkses());
        editor.putString("nama", user.getNama());
        editor.putInt("id_user", user.getId_user());
        editor.putInt("id_toko", user.getId_toko());
        editor.putInt("absentday", date);
        editor.putInt("absentMonth", month);
        editor.putInt("absentYear", year);
        editor.putString("logindate", date+"/"+month+"/"+year);
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog that is still showing is dismissed so it is not left attached to a
        // destroyed window.
        if (dialog != null)dialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
