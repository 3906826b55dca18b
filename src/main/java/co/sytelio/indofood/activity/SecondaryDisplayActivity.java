/*
 * Collects a secondary-display promo report and uploads it as a multipart request: brand, promo
 * type, start and end dates, remarks and a camera photo. Tapping a date button fills one of the
 * two date strings. Tapping the photo area checks the camera permission, names a file under the
 * shared Pictures folder and starts the camera. onActivityResult then turns that file into the
 * shrunk JPEG held in requestFile and body. Submitting asks for confirmation, then uploadToServer
 * reads the radio buttons and the remarks, rejects the form if a value or the photo is missing,
 * and enqueues the call with the user and store ids from the session. A reply from the server lets
 * the form be reset through clearSelection.
 */
package co.sytelio.indofood.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.R;
import co.sytelio.indofood.helper.FileHelper;
import co.sytelio.indofood.helper.MaterialDialogHelper;
import co.sytelio.indofood.helper.RadioButtonState;
import co.sytelio.indofood.helper.SessionHelper;
import co.sytelio.indofood.model.ConsumerPromo;
import co.sytelio.indofood.utils.Constant;
import co.sytelio.indofood.utils.RetrofitGenerator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Photo capture uses take_picture_code for the camera and 1101 for the permission request, and the
 * result callbacks match each code.
 */
public class SecondaryDisplayActivity extends AppCompatActivity {
    public static final int take_picture_code = 1324;

    @BindView(R.id.jenisPromoRadioGroup)
    RadioGroup jenisPromoRadioGroup;
    @BindView(R.id.periodeMulai)
    AppCompatButton periodeMulai;
    @BindView(R.id.periodeSelesai)
    AppCompatButton periodeSelesai;
    @BindView(R.id.keteranganEditText)
    AppCompatEditText keteranganEditText;
    @BindView(R.id.submitConsumerPromo)
    AppCompatButton submitConsumerPromo;
    @BindView(R.id.placeholder)
    AppCompatImageView placeholder;
    @BindView(R.id.thumbnail)
    AppCompatImageView thumbnail;
    @BindView(R.id.prominaRadio)
    AppCompatRadioButton prominaRadio;
    @BindView(R.id.milnaRadio)
    AppCompatRadioButton milnaRadio;
    @BindView(R.id.cerelacRadio)
    AppCompatRadioButton cerelacRadio;
    @BindView(R.id.sunRadio)
    AppCompatRadioButton sunRadio;
    @BindView(R.id.blockShellingRadio)
    AppCompatRadioButton blockShellingRadio;
    @BindView(R.id.fdtgRadio)
    AppCompatRadioButton fdtgRadio;
    @BindView(R.id.standingRadio)
    AppCompatRadioButton standingRadio;
    @BindView(R.id.ambilFoto)
    RelativeLayout ambilFoto;
    @BindView(R.id.oldBranchRadioGroup)
    RadioGroup oldBranchRadioGroup;
    @BindView(R.id.othersRadio)
    AppCompatRadioButton othersRadio;
    @BindView(R.id.othersPromoRadio)
    AppCompatRadioButton othersPromoRadio;
    @BindView(R.id.othersOptionText)
    AppCompatEditText othersOptionText;
    @BindView(R.id.othersOptionPromoText)
    AppCompatEditText othersOptionPromoText;
    /**
     * Name of the last photo requested from the camera. getPhotoFileUri turns it into the same
     * path both when the camera is launched and when its result is read, so the two must agree.
     */
    public String myPicture = "";
    /**
     * merkSebelumnya and jenisPromo are read again from the radio buttons at each upload, so
     * resetting the radio groups is enough to clear them.
     */
    private String merkSebelumnya = "";
    private String jenisPromo = "";
    private String periodeMulaiTanggal = "";
    private String periodeSelesaiTanggal = "";
    private String keterangan = "";
    private MaterialDialogHelper dialogHelper;
    private SessionHelper helper;
    /**
     * Becomes true on any server reply, whatever its status, and makes a later back press clear
     * the form.
     */
    private boolean isSuccess = false;

    /**
     * body is the image part sent with the upload; requestFile holds the same JPEG bytes before
     * they are wrapped with a field and file name.
     */
    private RequestBody requestFile;
    private MultipartBody.Part body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_display);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and the lines below use the bound fields.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dialogHelper = new MaterialDialogHelper(this);
        helper = new SessionHelper(this);
        thumbnail.setVisibility(View.GONE);
        // Both free-text fields stay disabled until their "others" radio button is tapped.
        othersOptionText.setEnabled(false);
        othersOptionPromoText.setEnabled(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // savedInstanceState is null on a fresh start, and myPicture then stays empty.
        if (savedInstanceState != null) {
            myPicture = savedInstanceState.getString("myPicture");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera may outlive this instance; its result is read from the file named here.
        outState.putString("myPicture", myPicture);
    }

    @OnClick(R.id.periodeMulai)
    public void onChooseStartDate() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based, hence the +1. No zero padding is added, so day
                // 5 with monthOfYear 2 gives "5/3/" followed by the year.
                periodeMulaiTanggal = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                periodeMulai.setText(periodeMulaiTanggal);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setAccentColor(Color.parseColor("#4CAF50"));
        datePickerDialog.setTitle("Tanggal Mulai");
        datePickerDialog.show(getFragmentManager(), "Tanggal Mulai ");
    }

    @OnClick(R.id.periodeSelesai)
    public void onChooseEndDate() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                periodeSelesaiTanggal = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                periodeSelesai.setText(periodeSelesaiTanggal);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setAccentColor(Color.parseColor("#4CAF50"));
        datePickerDialog.setTitle("Tanggal Selesai");
        datePickerDialog.show(getFragmentManager(), "Tanggal Selesai ");
    }

    @OnClick(R.id.ambilFoto)
    public void onTakePicture() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // The runtime request is made only on Android M or later, and only when the camera
        // permission is missing; on older versions the permission is granted at install time and
        // the camera starts directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED && currentapiVersion >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    1101);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera starts only if some app can handle the capture intent; otherwise the tap
            // does nothing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                // The name is timestamped to the second, so each shot gets its own file. It is
                // stored before the launch so the result handler can rebuild the Uri.
                myPicture = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_Consumer_Promo.jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoFileUri(myPicture));
                startActivityForResult(intent, take_picture_code);

            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Repeats the camera launch from onTakePicture once permission is granted. A denial, or an
        // empty result array from an interrupted request, only shows a toast.
        if (requestCode == 1101) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getPackageManager()) != null) {

                    myPicture = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_Consumer_Promo.jpg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoFileUri(myPicture));
                    startActivityForResult(intent, take_picture_code);

                }
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.submitConsumerPromo)
    public void onSubmitPromo() {
        // The upload starts only from the positive button; the negative one just closes the
        // dialog.
        dialogHelper.positiveAndNegativeDialog("konfirmasi", "Apa Anda Yakin Input data ini", "ya", "tidak", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                uploadToServer();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    private void uploadToServer() {
        // The loading dialog is shown before validation, so each early return has to dismiss it.
        final MaterialDialog dialogLoading = dialogHelper.loadingDialog("Proses", "Upload data menuju Server");
        // This must run before haveEmptyField, which checks the brand and promo values it fills.
        getInputRadioButton();
        keterangan = keteranganEditText.getText().toString();
        // Form values are checked before the photo, so a form missing both reports only the
        // missing data.
        if (haveEmptyField()) {
            dialogLoading.dismiss();
            dialogHelper.singlePositiveDialog("Error", "Anda Harus mengisi Semua Data sebelum input data", "Ok", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            return;
        } else if (emptyPicture()) {
            dialogLoading.dismiss();
            dialogHelper.singlePositiveDialog("Error", "Anda harus mengambil foto sebelum input data", "Ok", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            return;
        }
        int idUser = helper.getIdUser();
        int idToko = helper.getIdToko();

        // Each text value goes as its own text/plain part; the photo goes separately as body.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("merk", toRequestBody(merkSebelumnya));
        map.put("jenisPromo", toRequestBody(jenisPromo));
        map.put("tipe", toRequestBody("secondaryDisplay"));
        map.put("keterangan", toRequestBody(keterangan));
        map.put("tanggalMulai", toRequestBody(periodeMulaiTanggal));
        map.put("tanggalSelesai", toRequestBody(periodeSelesaiTanggal));

        RetrofitApiInterface apiService = RetrofitGenerator.createServiceWithClient(RetrofitApiInterface.class);
        // The ids come from the session. body is non-null here because emptyPicture has already
        // passed, and body is set together with requestFile.
        Call<ConsumerPromo> call = apiService.inputConsumerPromoMap(body, map, idUser, idToko, "ganteng");
        call.enqueue(new retrofit2.Callback<ConsumerPromo>() {
            @Override
            public void onResponse(Call<ConsumerPromo> call, Response<ConsumerPromo> response) {
                dialogLoading.dismiss();
                isSuccess = true;
                ConsumerPromo responseData = response.body();
                if (response.isSuccessful()) {
                    dialogHelper.singlePositiveDialog("Berhasil ", "Berhasil memasukan data", "ok", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // The form resets when the success dialog is confirmed, so after a
                            // failed attempt the entries stay on screen for a retry.
                            clearSelection();
                        }
                    });
                } else {
                    // an error response usually carries no parsed body
                    String reason = responseData != null ? responseData.getKeterangan() : "";
                    dialogHelper.singlePositiveDialog("Gagal", "Silahkan Coba Kembali" + reason, "Ok", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ConsumerPromo> call, Throwable t) {
                // A network or parse failure shows the exception message appended to the retry
                // text.
                dialogLoading.dismiss();
                Log.e(Constant.TAG, "onFailure: " + t.getMessage());
                dialogHelper.singlePositiveDialog("Gagal", "Silahkan Coba Kembali" + t.getMessage(), "Ok", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Clears the dates, the photo parts, both radio groups and the remarks, and restores the
     * button labels and the photo placeholder. myPicture is left as it is, because the next shot
     * gets a new name.
     */
    private void clearSelection() {
        periodeMulaiTanggal = "";
        periodeSelesaiTanggal = "";
        requestFile = null;
        body = null;
        jenisPromoRadioGroup.clearCheck();
        oldBranchRadioGroup.clearCheck();
        keteranganEditText.setText("");
        periodeMulai.setText("Periode Mulai");
        periodeSelesai.setText("Periode Selesai");
        thumbnail.setImageResource(android.R.color.transparent);
        thumbnail.setVisibility(View.GONE);
        placeholder.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled shots and other request codes are ignored, so any earlier photo stays in
        // place.
        if (requestCode == take_picture_code && resultCode == Activity.RESULT_OK) {

            // Rebuilt from myPicture, the same name that was given to the camera.
            Uri takenPhotoUri = getPhotoFileUri(myPicture);
            // The file is used only for its name in the upload part.
            File file = FileHelper.getFile(this, takenPhotoUri);

            // by this point we have the camera photo on disk
            Bitmap rawTakenImage = BitmapFactory.decodeFile(takenPhotoUri.getPath());
            // The photo is scaled to exactly 1000 by 1000 pixels whatever its original shape, then
            // encoded in memory as JPEG at quality 80; the file on disk keeps the full photo.
            Bitmap compressed = Bitmap.createScaledBitmap(rawTakenImage, 1000, 1000, true);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            compressed.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            byte[] b = bos.toByteArray();

            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), b);
            // MultipartBody.Part is used to send also the actual file name
            body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            thumbnail.setVisibility(View.VISIBLE);

            // The preview is decoded separately from the full file at 200 by 200, not from the
            // scaled bitmap.
            thumbnail.setImageBitmap(ConsumerPromoActivity.decodeTakenPictureBitmap(takenPhotoUri.getPath(), 200, 200));
            placeholder.setVisibility(View.GONE);

            // Tells the media scanner about the new file so it shows up in gallery apps.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(takenPhotoUri);
            sendBroadcast(mediaScanIntent);

        }
    }

    /**
     * On a tap, the checked-change handler below runs first and clears the field; this click
     * handler then enables it, so the field ends up empty and editable.
     */
    @OnClick(R.id.othersRadio)
    public void onOthersRadioChoose() {
        othersOptionText.setEnabled(true);
    }

    /**
     * Fires on every change of othersRadio's checked state, including when it loses its check, and
     * then empties and locks the field.
     */
    @OnCheckedChanged(R.id.othersRadio)
    public void onMerkChange() {
        othersOptionText.setEnabled(false);
        othersOptionText.setText("");
    }

    @OnClick(R.id.othersPromoRadio)
    public void onOthersPromoChoose() {
        othersOptionPromoText.setEnabled(true);
    }

    @OnCheckedChanged(R.id.othersPromoRadio)
    public void onPromoChange() {
        othersOptionPromoText.setEnabled(false);
        othersOptionPromoText.setText("");
    }

    /**
     * True if any of the five collected values is the empty string, so getInputRadioButton and the
     * remarks read must come first.
     */
    private boolean haveEmptyField() {
        if (merkSebelumnya.equals("")
                || jenisPromo.equals("")
                || periodeMulaiTanggal.equals("")
                || periodeSelesaiTanggal.equals("")
                || keterangan.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    private boolean emptyPicture() {
        // requestFile is set only in onActivityResult after RESULT_OK and cleared by
        // clearSelection, so it stands for "a photo was taken".
        return requestFile == null;
    }

    /**
     * Each list hands RadioButtonState the candidate buttons together with the matching "others"
     * text field, and its result becomes the value sent to the server.
     */
    private void getInputRadioButton() {
        List<AppCompatRadioButton> merkRadioButtons = new ArrayList<>();
        merkRadioButtons.add(prominaRadio);
        merkRadioButtons.add(milnaRadio);
        merkRadioButtons.add(cerelacRadio);
        merkRadioButtons.add(sunRadio);
        merkRadioButtons.add(othersRadio);
        merkSebelumnya = RadioButtonState.getCheckedRadioButton(merkRadioButtons, othersOptionText);

        List<AppCompatRadioButton> promoRadioButtons = new ArrayList<>();
        promoRadioButtons.add(fdtgRadio);
        promoRadioButtons.add(blockShellingRadio);
        promoRadioButtons.add(standingRadio);
        promoRadioButtons.add(othersPromoRadio);
        jenisPromo = RadioButtonState.getCheckedRadioButton(promoRadioButtons, othersOptionPromoText);
    }

    /**
     * Wraps one form value as a text/plain request part; haveEmptyField has already rejected empty
     * values before any of these calls.
     */
    private static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public Uri getPhotoFileUri(String fileName) {
        // The folder sits under the shared Pictures directory; mkdirs leaves an existing folder as
        // it is.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Ba Promina");

        // Create the storage directory if it does not exist
        mediaStorageDir.mkdirs();
        // Create the file target for the image
        File file = new File(mediaStorageDir, fileName);
        // Return the file target for the photo based on filename
        return Uri.fromFile(file);
    }

    private boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Going back resets the form only after a reply has come from the server.
        if (isSuccess) {
            clearSelection();
        }
    }
}
