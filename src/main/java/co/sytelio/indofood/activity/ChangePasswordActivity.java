/*
 * Lets a user change their password through a form holding the old password, the new one and its
 * confirmation. A tap on the button opens a confirmation dialog; on yes, changeUserPassword checks
 * the inputs locally, then sends them with the user id from SessionHelper to the change-password
 * endpoint through Retrofit. Every path after confirmation dismisses the loading dialog created at
 * the tap and shows one result dialog, and only a successful response closes the activity.
 */
package co.sytelio.indofood.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.sytelio.indofood.Api.ApiConstant;
import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.R;
import co.sytelio.indofood.helper.MaterialDialogHelper;
import co.sytelio.indofood.helper.SessionHelper;
import co.sytelio.indofood.model.ChangePassword;
import co.sytelio.indofood.utils.Constant;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChangePasswordActivity extends AppCompatActivity {

  @BindView(R.id.oldPasswordInput) AppCompatEditText oldPasswordInput;
  @BindView(R.id.newPassword) AppCompatEditText newPassword;
  @BindView(R.id.newPasswordConfirm) AppCompatEditText newPasswordConfirm;
  @BindView(R.id.loginButton) AppCompatButton loginButton;

  /**
   * Session values, used here only for the user id sent with the request.
   */
  private SessionHelper helper;
  private MaterialDialogHelper dialogHelper;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_password);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    // Must follow setContentView, since binding looks views up in the window and throws if a
    // required id is missing.
    ButterKnife.bind(this);

    helper = new SessionHelper(this);
    dialogHelper = new MaterialDialogHelper(this);
  }

  @OnClick(R.id.loginButton) public void onLoginButton(View view) {
    // Created before the confirmation so the same dialog can be handed to changeUserPassword,
    // which dismisses it on each outcome.
    final MaterialDialog dialogLoading = dialogHelper.loadingDialog("Proses", "Menghubungi Server");

    dialogHelper.positiveAndNegativeDialog(
        "Konfirmasi", "Apa anda yakin untk mengganti password", "ya", "tidak",
        new MaterialDialog.SingleButtonCallback() {
          @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            // Only the confirm button starts the request; the other button just closes the
            // confirmation.
            changeUserPassword(dialogLoading);
          }
        }, new MaterialDialog.SingleButtonCallback() {
          @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            dialog.dismiss();
          }
        });
  }

  private void changeUserPassword(final MaterialDialog dialog) {
    // The match check runs before the empty check, so new "" with confirmation "x" reports a
    // mismatch, while old "" with new and confirmation both "abc" passes here and is caught below.
    if (!newPassword.getText().toString().equals(newPasswordConfirm.getText().toString())) {
      dialog.dismiss();
      dialogHelper.singlePositiveDialog("Error", "Konfirmasi Password tidak sama dengan password baru", "ok",
          new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
              dialog.dismiss();
            }
          });
      return;
    }
    // Compares against "" exactly, so input made only of spaces counts as filled.
    if (
      oldPasswordInput.getText().toString().equals("")
        ||
        newPassword.getText().toString().equals("")
        ||
        newPasswordConfirm.getText().toString().equals("")

      ) {
      dialog.dismiss();
      dialogHelper.singlePositiveDialog("Error", "Harap isi semua form", "ok",
          new MaterialDialog.SingleButtonCallback() {
            @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
              dialog.dismiss();
            }
          });
      return;
    }

    // A fresh Retrofit client with a Gson converter is built on each submit, and the response body
    // is parsed into ChangePassword.
    Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(ApiConstant.EndPoint).addConverterFactory(GsonConverterFactory.create()).build();
    RetrofitApiInterface apiService = retrofit.create(RetrofitApiInterface.class);

    // The call runs asynchronously; on Android, Retrofit delivers onResponse and onFailure on the
    // main thread, so the callbacks can show dialogs directly.
    apiService.inputChangePassword(
      helper.getIdUser(),
      oldPasswordInput.getText().toString(),
      newPassword.getText().toString(),
      "ganteng").enqueue(new Callback<ChangePassword>() {
      @Override public void onResponse(Call<ChangePassword> call, Response<ChangePassword> response) {
        dialog.dismiss();
        ChangePassword myLogin = response.body();
        // An error status comes with no body.
        if (myLogin == null) {
          // Wrapping the response in HttpException routes HTTP errors to the same error dialog and
          // log line as network failures.
          onFailure(call, new HttpException(response));
          return;
        }
        // A parsed body with success false shows the server's message and leaves the form as
        // typed, so the user can retry.
        if (!myLogin.isSuccess()) {
          dialogHelper.singlePositiveDialog("Error", myLogin.getMsg(), "Ulangi",
              new MaterialDialog.SingleButtonCallback() {
                @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                  dialog.dismiss();
                }
              });
          return;
        }
        // On success the activity stays open until the user acknowledges; pressing OK finishes it
        // and clears the three inputs.
        dialogHelper.singlePositiveDialog("Success", myLogin.getMsg(), "Ok",
            new MaterialDialog.SingleButtonCallback() {
              @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                finish();
                oldPasswordInput.setText("");
                newPassword.setText("");
                newPasswordConfirm.setText("");
              }
            });
      }

      @Override public void onFailure(Call<ChangePassword> call, Throwable t) {
        dialog.dismiss();
        dialogHelper.singlePositiveDialog("Error", "Terjadi kesalahan menghubungi server", "Ok",
            new MaterialDialog.SingleButtonCallback() {
              @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
              }
            });
        // Only the throwable's message is logged, under the app's tag.
        Log.e(Constant.TAG, "onFailure: " + t.getMessage());
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
