/*
 * Lets a user passed in by the caller pick one attendance status for today (masuk, sakit, izin or
 * off), confirm it in a yes/no dialog and send it to the server. onCreate reads the user from the
 * intent and today's day, month and year from SessionHelper. Each button handler only opens a
 * confirmation, and its positive button calls setAbsentStatus, which posts the status
 * asynchronously. An accepted "masuk" saves the full user session and opens MainActivity. Any
 * other accepted status saves only the date and returns to LoginActivity. A rejected status or a
 * failed call shows an error dialog and leaves the user on this screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.sytelio.indofood.Api.ApiConstant;
import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.R;
import co.sytelio.indofood.helper.MaterialDialogHelper;
import co.sytelio.indofood.helper.SessionHelper;
import co.sytelio.indofood.model.Absent;
import co.sytelio.indofood.model.User;
import co.sytelio.indofood.utils.Constant;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StatusAbsenceActivity extends AppCompatActivity {

    /**
     * Intent extra key under which the caller puts the Parcelable User; the status request needs
     * the ids read from that object.
     */
    public static final String dataUser = "extra";
    @BindView(R.id.masukAbsent)
    AppCompatButton masukAbsent;
    @BindView(R.id.sakitAbsent)
    AppCompatButton sakitAbsent;
    @BindView(R.id.izinAbsent)
    AppCompatButton izinAbsent;
    @BindView(R.id.offAbsent)
    AppCompatButton offAbsent;
    /**
     * The button labels and title below are shared by all four confirmation dialogs and both error
     * dialogs.
     */
    private String ya = "Ya";
    private String tidak = "Tidak";
    private String title = "Konfirmasi";
    private MaterialDialogHelper dialogHelper;
    private MaterialDialog dialog;
    private SessionHelper helper;

    /**
     * Today's date parts are captured once in onCreate, so a status sent later still stores the
     * date from when the screen was created.
     */
    private int date, month, year;
    /**
     * Opened in onCreate; editor is obtained anew by each session writer before it puts its
     * values.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Set only from the intent extra; setAbsentStatus and setUserSession read its ids and profile
     * fields.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_absence);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding must follow setContentView, because the four buttons are looked up in the
        // content view and a missing id raises an error.
        ButterKnife.bind(this);

        helper = new SessionHelper(this);
        dialogHelper = new MaterialDialogHelper(this);
        // Private preferences file "User Session" that both setUserSession and setAbsentSession
        // update.
        sharedPreferences = getSharedPreferences("User Session", Context.MODE_PRIVATE);


        // Checks that the extra is present before reading it as a Parcelable; if it is absent,
        // user stays null.
        if (getIntent().getExtras().get(dataUser) != null) {
            user = getIntent().getParcelableExtra(dataUser);
        }
        month = helper.getThisMonth();
        date = helper.getTodayDay();
        year = helper.getThisYear();
    }

    /**
     * Opens a confirmation where only the positive button sends "masuk"; the negative button just
     * dismisses. The status string must be exactly "masuk" for setAbsentStatus to take the
     * MainActivity branch.
     */
    @OnClick(R.id.masukAbsent)
    public void onMasukClick() {
        dialogHelper.positiveAndNegativeDialog(
                title
                , "Apa anda yakin untuk Masuk Hari ini"
                , ya,
                tidak
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setAbsentStatus("masuk");
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Same confirmation flow as onMasukClick, sending "sakit", which on success leads back to
     * LoginActivity.
     */
    @OnClick(R.id.sakitAbsent)
    public void onSakitClick() {
        dialogHelper.positiveAndNegativeDialog(
                title
                , "Apa anda yakin untuk Sakit Hari ini"
                , ya
                , tidak
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setAbsentStatus("sakit");
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Same confirmation flow, sending "izin"; an accepted status leads back to LoginActivity with
     * that status.
     */
    @OnClick(R.id.izinAbsent)
    public void onIzinClick() {
        dialogHelper.positiveAndNegativeDialog(
                title
                , "Apa anda yakin untuk Izin Hari ini "
                , ya
                , tidak
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setAbsentStatus("izin");
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Same confirmation flow, sending "off"; an accepted status leads back to LoginActivity with
     * that status.
     */
    @OnClick(R.id.offAbsent)
    public void onOffClick() {
        dialogHelper.positiveAndNegativeDialog(
                title
                , "Apa anda yakin untuk Off Hari ini"
                , ya
                , tidak
                , new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setAbsentStatus("off");
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Stores the user's identity fields together with today's date, both as three ints and as a
     * day/month/year string built without zero padding. For example, day 7 and month 9 give "7/9/"
     * followed by the year.
     */
    private void setUserSession(User mUser) {
        editor = sharedPreferences.edit();

        editor.putString("nik", mUser.getNik());
        editor.putString("storeId", mUser.getStore_id());
        editor.putString("akses", mUser.getAkses());
        editor.putString("nama", mUser.getNama());

        editor.putInt("id_user", mUser.getId_user());
        editor.putInt("id_toko", mUser.getId_toko());

        editor.putInt("absentday", date);
        editor.putInt("absentMonth", month);
        editor.putInt("absentYear", year);
        editor.putString("logindate", date + "/" + month + "/" + year);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next activity already sees the values.
        editor.apply();
    }

    /**
     * Writes only the three date keys; any identity fields saved earlier are left as they are.
     */
    private void setAbsentSession() {
        editor = sharedPreferences.edit();

        editor.putInt("absentday", date);
        editor.putInt("absentMonth", month);
        editor.putInt("absentYear", year);
        editor.apply();
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes this screen and the rest of the back stack, so
     * Back cannot return here. The chosen status travels in the "status" extra.
     */
    private void goBackToLoginActivity(String status) {
        Intent mIntent = new Intent(this, LoginActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.putExtra("status", status);
        startActivity(mIntent);
    }

    /**
     * Clears the back stack in the same way, so after a successful check-in the user cannot
     * navigate back to the status buttons.
     */
    private void goToMainActivity() {
        Intent mIntent = new Intent(this, MainActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }

    /**
     * Builds a new OkHttp client, logging at Constant.HTTP_LOG_LEVEL, and a Retrofit instance on
     * every call, then enqueues the request. Retrofit delivers the callbacks on the Android main
     * thread, which is why the callbacks can show dialogs and start activities directly.
     */
    private void setAbsentStatus(final String status) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(Constant.HTTP_LOG_LEVEL);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.EndPoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        RetrofitApiInterface apiInterface = retrofit.create(RetrofitApiInterface.class);

        // The request body carries the user id, the shop id and the chosen status string.
        Absent mAbsent = new Absent(user.getId_user(), user.getId_toko(), status);
        Call<Absent> call = apiInterface.addAbsenStatus(mAbsent, "ganteng");
        call.enqueue(new Callback<Absent>() {
            @Override
            public void onResponse(Call<Absent> call, Response<Absent> response) {
                // isSuccessful covers 2xx codes only; the body is then parsed by Gson into an
                // Absent.
                if (response.isSuccessful()) {
                    Absent responseAbsent = response.body();
                    // The session and the absent date are saved only once the server took the
                    // status.
                    if (responseAbsent.isSuccess() && status.equals("masuk")) {
                        setUserSession(user);
                        goToMainActivity();
                    } else if (responseAbsent.isSuccess() && !status.equals("masuk")) {
                        setAbsentSession();
                        goBackToLoginActivity(status);
                    } else if (!responseAbsent.isSuccess()) {
                        // Shows the server's own message text; dismissing it leaves the user here
                        // to choose again.
                        dialogHelper.singlePositiveDialog(
                                "Error",
                                responseAbsent.getContent(),
                                "Ok",
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                });
                    }
                } else {
                    // Non-2xx replies are routed to onFailure wrapped in an HttpException, so they
                    // get the same generic dialog and log line as network errors.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<Absent> call, Throwable t) {
                // The "Coba lagi" button only dismisses the dialog; nothing is resent until the
                // user taps a status button again.
                dialogHelper.singlePositiveDialog(
                        "Error",
                        "Terjadi Kesalahan silahkan coba kembali",
                        "Coba lagi",
                        new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                Log.e(Constant.TAG, "onFailure: " + t.getMessage());
            }
        });
    }
}
