/*
 * Shows a form for a consumer promo of type "activation": the user picks a brand and a promo type
 * with radio buttons, sets start and end dates with pickers, types a note and takes a photo with
 * the camera app. The photo file name is kept in myPicture across the camera round trip and across
 * recreation. When the capture returns, the image is shrunk into a multipart part. On a confirmed
 * submit, uploadToServer first reads the radio selections and the note, refuses the upload when a
 * value or the photo is missing, and otherwise posts everything in one multipart request. A
 * success dialog then resets the form through clearSelection.
 */
package co.sytelio.indofood.activity;

import android.Manifest;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ActivationActivity extends AppCompatActivity {

    @BindView(R.id.prominaRadio)
    AppCompatRadioButton prominaRadio;
    @BindView(R.id.milnaRadio)
    AppCompatRadioButton milnaRadio;
    @BindView(R.id.cerelacRadio)
    AppCompatRadioButton cerelacRadio;
    @BindView(R.id.sunRadio)
    AppCompatRadioButton sunRadio;
    @BindView(R.id.othersRadio)
    AppCompatRadioButton othersRadio;
    @BindView(R.id.othersOptionText)
    AppCompatEditText othersOptionText;
    @BindView(R.id.samplingRadio)
    AppCompatRadioButton samplingRadio;
    @BindView(R.id.lombaRadio)
    AppCompatRadioButton lombaRadio;
    @BindView(R.id.standingRadio)
    AppCompatRadioButton standingRadio;
    @BindView(R.id.othersPromoRadio)
    AppCompatRadioButton othersPromoRadio;
    @BindView(R.id.othersOptionPromoText)
    AppCompatEditText othersOptionPromoText;
    @BindView(R.id.periodeMulai)
    AppCompatButton periodeMulai;
    @BindView(R.id.periodeSelesai)
    AppCompatButton periodeSelesai;
    @BindView(R.id.keteranganEditText)
    AppCompatEditText keteranganEditText;
    @BindView(R.id.placeholder)
    AppCompatImageView placeholder;
    @BindView(R.id.thumbnail)
    AppCompatImageView thumbnail;
    @BindView(R.id.ambilFoto)
    RelativeLayout ambilFoto;
    @BindView(R.id.submitConsumerPromo)
    AppCompatButton submitConsumerPromo;

    /**
     * Request code for the camera intent; onActivityResult acts only on results that carry this
     * value.
     */
    public static final int take_picture_code = 1324;
    /**
     * Name of the file the camera app is told to write. It is empty until the first capture and is
     * rebuilt into a URI by getPhotoFileUri when the result comes back.
     */
    public String myPicture = "";

    @BindView(R.id.oldBranchRadioGroup)
    RadioGroup oldBranchRadioGroup;

    @BindView(R.id.jenisPromoRadioGroup)
    RadioGroup jenisPromoRadioGroup;

    private MaterialDialogHelper dialogHelper;
    private SessionHelper helper;

    /**
     * Set only after a successful capture. A non-null requestFile is what counts as having a
     * photo, and clearSelection resets both fields.
     */
    private MultipartBody.Part body;
    private RequestBody requestFile;

    /**
     * These strings are filled in on submit (brand, promo type, note) or by the date pickers, and
     * haveEmptyField treats an empty string as not filled.
     */
    private String merkSebelumnya = "";
    private String jenisPromo = "";
    private String periodeMulaiTanggal = "";
    private String periodeSelesaiTanggal = "";
    private String keterangan = "";

    /**
     * Set when an upload succeeds; nothing in this class sets it back to false.
     */
    private boolean isSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // This is called only after setSupportActionBar, because getSupportActionBar returns the
        // toolbar that was just installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The thumbnail stays hidden until onActivityResult has a captured photo to show.
        thumbnail.setVisibility(View.GONE);

        dialogHelper = new MaterialDialogHelper(this);
        helper = new SessionHelper(this);

        // Both "others" text inputs start disabled, and only clicking their radio buttons enables
        // them.
        othersOptionText.setEnabled(false);
        othersOptionPromoText.setEnabled(false);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The file name is restored so that a camera result reaching a recreated activity can
        // still locate the photo.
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
            public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
                // DatePickerDialog months start at zero, so a month of 0 is stored as 1 and the
                // text reads day/1/year, with no zero padding.
                int realOfMonth = (month + 1);
                periodeMulaiTanggal = dayOfMonth + "/" + realOfMonth + "/" + year;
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
            public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
                // Same zero-based month fix as for the start date; the end date is not checked
                // against the start date.
                int realMonth = (month + 1);
                periodeSelesaiTanggal = dayOfMonth + "/" + realMonth + "/" + year;
                periodeSelesai.setText(periodeSelesaiTanggal);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(Color.parseColor("#4CAF50"));
        datePickerDialog.setTitle("Tanggal Selesai");
        datePickerDialog.show(getFragmentManager(), "Tanggal Selesai ");
    }

    @OnClick(R.id.ambilFoto)
    public void onTakePicture() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        // Permission is requested only on Android M or later. Below M, or when permission is
        // already granted, the camera is launched at once. Request code 1101 must match the case
        // in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED
                && currentApiVersion >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1101);
        } else {
            // When no camera app resolves the intent, nothing happens and the user gets no
            // message.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (intent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

                Date date = new Date();
                // The time-stamped name (yyyyMMdd_HHmmss plus a fixed suffix) makes each capture a
                // new file; it is stored before launching so onActivityResult can rebuild the same
                // URI.
                myPicture = dateFormat.format(date) + "_Consumer_Promo.jpg";

                // With EXTRA_OUTPUT set, the camera app writes the full image to this file, and
                // the result intent is not needed to read it.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        getPhotoFileUri(myPicture));
                startActivityForResult(intent, take_picture_code);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1101:
                // One permission was requested, so only the first grant result is checked. On a
                // grant it repeats the capture launch from onTakePicture.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Ensure that there's a camera activity to handle the intent
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // Create the File where the photo should go
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");

                        Date date = new Date();
                        myPicture = dateFormat.format(date) + "_Consumer_Promo.jpg";

                        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                                getPhotoFileUri(myPicture));
                        startActivityForResult(intent, take_picture_code);
                    }
                } else {
                    Toast.makeText(ActivationActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
        }
    }


    @OnClick(R.id.submitConsumerPromo)
    public void onSubmitPromo() {
        // The upload starts only from the positive button; the negative one just closes the
        // dialog.
        dialogHelper.positiveAndNegativeDialog("konfirmasi",
                "Apa Anda Yakin Input data ini", "ya", "tidak",
                new MaterialDialog.SingleButtonCallback() {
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
        // The loading dialog is shown before validation, so each early return below must dismiss
        // it.
        final MaterialDialog dialogLoading = dialogHelper.loadingDialog("Proses", "Upload data menuju Server");

        // Selections and the note are read into fields before haveEmptyField runs, because that
        // check looks only at the fields and not at the views.
        getInputRadioButton();
        keterangan = keteranganEditText.getText().toString();

        if (haveEmptyField()) {
            dialogLoading.dismiss();
            dialogHelper.singlePositiveDialog("Error", "Anda Harus mengisi Semua Data sebelum input data", "Ok", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            return;
        }

        // Field checks run before the photo check, so a form with both problems reports only the
        // missing data.
        if (emptyPicture()) {
            dialogLoading.dismiss();
            dialogHelper.singlePositiveDialog("Error", "Anda harus mengambil foto sebelum input data", "Ok", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            return;
        }

        // User and store ids come from the stored session and are sent as separate int parts, not
        // in the map.
        int idUser = helper.getIdUser();
        int idToko = helper.getIdToko();

        // Every text value becomes a text/plain part under the part name the server reads, and
        // "tipe" is fixed to "activation" for this screen.
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        params.put("merk", toRequestBody(merkSebelumnya));
        params.put("jenisPromo", toRequestBody(jenisPromo));
        params.put("tipe", toRequestBody("activation"));
        params.put("keterangan", toRequestBody(keterangan));
        params.put("tanggalMulai", toRequestBody(periodeMulaiTanggal));
        params.put("tanggalSelesai", toRequestBody(periodeSelesaiTanggal));

        RetrofitGenerator.createServiceWithClient(RetrofitApiInterface.class)
                .inputConsumerPromoMap(body, params, idUser, idToko, "YOUR_API_KEY")
                .enqueue(new Callback<ConsumerPromo>() {
                    @Override
                    public void onResponse(Call<ConsumerPromo> call, Response<ConsumerPromo> response) {
                        // Any HTTP reply, error statuses included, arrives here; only a 2xx status
                        // counts as success.
                        dialogLoading.dismiss();
                        final ConsumerPromo incomingJson = response.body();
                        if (response.isSuccessful()) {
                            isSuccess = true;
                            dialogHelper.singlePositiveDialog("Berhasil ", "Berhasil memasukan data", "ok", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    // The form is reset only when the user closes the success
                                    // dialog, not when the reply arrives.
                                    clearSelection();
                                }
                            });
                        } else {
                            // Error responses usually carry no parsed body
                            String detail = incomingJson != null ? incomingJson.getKeterangan() : "";
                            // The server's detail text is joined straight onto the message with no
                            // separator.
                            dialogHelper.singlePositiveDialog("Gagal", "Silahkan Coba Kembali"
                                    + detail, "Ok", new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ConsumerPromo> call, Throwable t) {
                        // Reached when no HTTP reply was received, for example on a network error;
                        // the exception message is both logged and shown.
                        dialogLoading.dismiss();
                        Log.e(Constant.TAG, "onFailure: "+ t.getMessage() );
                        dialogHelper.singlePositiveDialog("Gagal", "Silahkan Coba Kembali"
                                + t.getMessage(), "Ok", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                    }
                });


    }

    private void clearSelection() {
        // Text fields are cleared with the stored date strings and the photo part; brand and promo
        // type are read again on submit.
        periodeMulaiTanggal = "";
        periodeSelesaiTanggal = "";
        requestFile = null;
        body = null;
        jenisPromoRadioGroup.clearCheck();
        // The "others" text inputs and the myPicture name are left as they are here.
        oldBranchRadioGroup.clearCheck();
        keteranganEditText.setText("");
        periodeMulai.setText("Periode Mulai");
        periodeSelesai.setText("Periode Selesai");
        // Clearing the image before hiding the thumbnail drops the bitmap it was holding; the
        // placeholder comes back as it was at start-up.
        thumbnail.setImageResource(android.R.color.transparent);
        thumbnail.setVisibility(View.GONE);
        placeholder.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.othersRadio)
    public void onOthersRadioChoose() {
        // CompoundButton toggles its checked state before it dispatches the click, so onMerkChange
        // has already disabled and cleared the text by the time this runs and enables it again.
        othersOptionText.setEnabled(true);
    }

    @OnCheckedChanged(R.id.othersRadio)
    public void onMerkChange() {
        othersOptionText.setEnabled(false);
        othersOptionText.setText("");
    }

    @OnClick(R.id.othersPromoRadio)
    public void onOthersPromoChoose() {
        othersOptionPromoText.setEnabled(true);
    }

    /**
     * Mirrors the brand handler for the promo type: it fires before onOthersPromoChoose on a click
     * and clears the custom text when another type is picked.
     */
    @OnCheckedChanged(R.id.othersPromoRadio)
    public void onPromoChange() {
        othersOptionPromoText.setEnabled(false);
        othersOptionPromoText.setText("");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed captures leave body and requestFile as they were, so an earlier
        // photo stays selected.
        if (requestCode == take_picture_code && resultCode == RESULT_OK) {
            // The URI is rebuilt from myPicture because the camera wrote to the file given in
            // EXTRA_OUTPUT.
            Uri uri = getPhotoFileUri(myPicture);
            File finalFile = FileHelper.getFile(ActivationActivity.this, uri);
            Bitmap realImage = BitmapFactory.decodeFile(uri.getPath());
            // The decoded image is forced to exactly 1000 by 1000 pixels whatever its aspect
            // ratio, then JPEG-compressed at quality 80 into memory.
            Bitmap bmp = Bitmap.createScaledBitmap(realImage, 1000, 1000, true);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);

            // These bytes are the upload payload; the file on disk keeps the full-size image.
            requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), stream.toByteArray());

            // The part is named "image" and takes the file's name as its filename, so the server
            // sees the time-stamped name.
            body = MultipartBody.Part.createFormData("image", finalFile.getName(), requestFile);

            thumbnail.setVisibility(View.VISIBLE);
            thumbnail.setImageBitmap(ConsumerPromoActivity.decodeTakenPictureBitmap(uri.getPath(),
                    200, 200));

            placeholder.setVisibility(View.GONE);
            // Asks the media scanner to index the new file so it shows up in the device's gallery.
            Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            i.setData(uri);
            sendBroadcast(i);
        }
    }

    private boolean haveEmptyField() {
        // Any one empty value blocks the upload. The values come from the last getInputRadioButton
        // call, the typed note and the picker callbacks.
        return (merkSebelumnya.equals("") || jenisPromo.equals("") || periodeMulaiTanggal.equals("")
                || periodeSelesaiTanggal.equals("") || keterangan.equals(""));
    }


    private boolean emptyPicture() {
        return requestFile == null;
    }

    /**
     * Each list holds every radio button of one question. The "others" text input is passed along
     * with it, and the result is stored in merkSebelumnya or jenisPromo for validation and upload.
     */
    private void getInputRadioButton() {
        List<AppCompatRadioButton> merkRadioList = new ArrayList<>();
        merkRadioList.add(prominaRadio);
        merkRadioList.add(milnaRadio);
        merkRadioList.add(cerelacRadio);
        merkRadioList.add(sunRadio);
        merkRadioList.add(othersRadio);

        merkSebelumnya = RadioButtonState.getCheckedRadioButton(merkRadioList, othersOptionText);

        List<AppCompatRadioButton> promoTypes = new ArrayList<>();
        promoTypes.add(samplingRadio);
        promoTypes.add(lombaRadio);
        promoTypes.add(standingRadio);
        promoTypes.add(othersPromoRadio);

        jenisPromo = RadioButtonState.getCheckedRadioButton(promoTypes, othersOptionPromoText);

    }

    private static RequestBody toRequestBody(String value) {
        // Each value becomes a plain-text part, so the server reads it as a normal form value
        // rather than a file.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }


    //Membuat lokasi file untuk menyimpan gambar
    public Uri getPhotoFileUri(String fileName) {
        // Photos go to a subfolder of the shared public Pictures directory; mkdirs creates it if
        // it is absent. The same file name always maps to the same URI, which is how
        // onActivityResult finds the capture.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Ba Promina");
        mediaStorageDir.mkdirs();
        return Uri.fromFile(new File(mediaStorageDir, fileName));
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
        // The activity is already finishing when the form is reset, and the reset happens only if
        // an upload succeeded.
        super.onBackPressed();
        if(isSuccess){
            clearSelection();
        }
    }
}
