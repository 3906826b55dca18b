/*
 * Collects a promo entry made of a brand choice, a promo type, a start date, an end date, a
 * free-text note and a camera photo, and uploads it as one multipart request. A photo is taken
 * through onTakePicture, or through onRequestPermissionsResult after a CAMERA request; either path
 * names a file with getPhotoFileUri and starts the camera. onActivityResult then reads that file,
 * builds the upload part and shows a thumbnail. Submitting asks for confirmation, and
 * uploadToServer then reads the radio groups, checks every field and the photo, and sends them
 * with the user and store ids from SessionHelper. The form state lives in fields shared across
 * these methods, and clearSelection empties part of it after a successful upload.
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
import android.view.inputmethod.InputMethodManager;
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

public class ConsumerPromoActivity extends AppCompatActivity {
    @BindView(R.id.submitConsumerPromo)
    AppCompatButton submitConsumerPromo;
    /**
     * Request code passed to startActivityForResult by both camera launch paths and matched in
     * onActivityResult; results with any other code are ignored there.
     */
    public static final int take_picture_code = 1324;
    @BindView(R.id.periodeMulai)
    AppCompatButton periodeMulai;
    @BindView(R.id.periodeSelesai)
    AppCompatButton periodeSelesai;

    /**
     * Holds only the file name of the current photo, not its path; getPhotoFileUri joins it to the
     * Pictures subfolder. It stays empty until a capture is started and gets a new timestamped
     * name on each launch, so only the latest capture is read back.
     */
    public String myPicture = "";
    private String myFilePicture = "";

    /**
     * These hold the form values as last read in uploadToServer, except the two dates, which the
     * date pickers set directly; an empty string is what haveEmptyField treats as missing.
     */
    private String merkSebelumnya = "";
    private String jenisPromo = "";
    private String periodeMulaiTanggal = "";
    private String periodeSelesaiTanggal = "";
    private String keterangan = "";
    /**
     * Read once when the instance is created; onTakePicture compares it with API 23 to decide
     * whether a runtime permission request comes first.
     */
    private int currentapiVersion = Build.VERSION.SDK_INT;
    @BindView(R.id.thumbnail)
    AppCompatImageView thumbnail;
    @BindView(R.id.placeholder)
    AppCompatImageView placeholder;
    private MaterialDialogHelper dialogHelper;
    /**
     * Set true after a successful upload; onBackPressed checks it to decide whether to call
     * clearSelection.
     */
    private boolean isSuccess = false;

    @BindView(R.id.milnaRadio)
    AppCompatRadioButton milnaRadio;
    @BindView(R.id.prominaRadio)
    AppCompatRadioButton prominaRadio;
    @BindView(R.id.sunRadio)
    AppCompatRadioButton sunRadio;
    @BindView(R.id.cerelacRadio)
    AppCompatRadioButton cerelacRadio;
    @BindView(R.id.othersRadio)
    AppCompatRadioButton othersRadio;
    @BindView(R.id.othersOptionText)
    AppCompatEditText otherOptionText;
    @BindView(R.id.discountRadio)
    AppCompatRadioButton discountRadio;
    @BindView(R.id.gimmickRadio)
    AppCompatRadioButton gimmickRadio;
    @BindView(R.id.freeRadio)
    AppCompatRadioButton freeRadio;
    @BindView(R.id.voucherRadio)
    AppCompatRadioButton voucherRadio;
    @BindView(R.id.luckyDeepRadio)
    AppCompatRadioButton luckyDeepRadio;
    @BindView(R.id.othersPromoRadio)
    AppCompatRadioButton othersPromoRadio;
    @BindView(R.id.othersOptionPromoText)
    AppCompatEditText othersPromoText;
    @BindView(R.id.jenisPromoRadioGroup)
    RadioGroup jenisPromoRadioGroup;
    @BindView(R.id.oldBranchRadioGroup)
    RadioGroup oldBranchRadioGroup;
    @BindView(R.id.keteranganEditText)
    AppCompatEditText keteranganEditText;
    @BindView(R.id.ambilFoto)
    RelativeLayout ambilFoto;
    /**
     * Both are set together in onActivityResult and nulled together in clearSelection;
     * emptyPicture tests requestFile, while body is the part actually sent.
     */
    private RequestBody requestFile;
    private MultipartBody.Part body;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_promo);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Binding must come after setContentView so the annotated fields find their views, and
        // before the lines below that use those fields.
        ButterKnife.bind(this);

        // The free-text fields start disabled and are enabled only by clicking the matching others
        // radio button.
        otherOptionText.setEnabled(false);
        othersPromoText.setEnabled(false);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Stays hidden until onActivityResult has a photo; the placeholder shows in the meantime.
        thumbnail.setVisibility(View.GONE);

        dialogHelper = new MaterialDialogHelper(this);
        // Restores the pending photo name so that a camera result arriving after recreation can
        // still locate the file.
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

    @OnClick(R.id.ambilFoto)
    public void onTakePicture() {
        // The runtime request is made when CAMERA is not granted on API 23 or later; below that
        // the camera intent is launched directly.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                currentapiVersion >= Build.VERSION_CODES.M) {
            // Both permissions are requested under code 1101, which onRequestPermissionsResult
            // handles; this click does not launch the camera in that case.
            ActivityCompat.requestPermissions(ConsumerPromoActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE}, 1101);
        } else {
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                // The timestamp has one-second resolution, so each capture normally gets its own
                // file. If no camera app resolves the intent, nothing happens and myPicture keeps
                // its previous value.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                myPicture = timeStamp + "_Consumer_Promo.jpg";
                // EXTRA_OUTPUT makes the camera write the full-size image to this file instead of
                // returning a small bitmap, which is why onActivityResult reads the file and
                // ignores the intent data.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoFileUri(myPicture));
                startActivityForResult(intent, take_picture_code);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1101:
                // Only the first result is checked, which is CAMERA in the order onTakePicture
                // requests them; on grant, the camera is launched exactly as in onTakePicture.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                        myPicture = timeStamp + "_Consumer_Promo.jpg";
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoFileUri(myPicture));
                        startActivityForResult(intent, take_picture_code);
                    }
                } else {
                    Toast.makeText(ConsumerPromoActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @OnClick(R.id.submitConsumerPromo)
    public void onSubmitConsumerPromo() {
        // Only the first button leads to uploadToServer; the second only closes the dialog.
        dialogHelper.positiveAndNegativeDialog("konfirmasi", "Apa Anda Yakin Input data ini",
                "ya", "tidak", new MaterialDialog.SingleButtonCallback() {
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
        // The note and the radio selections are read at submit time, before validation, so
        // haveEmptyField sees the current views.
        keterangan = keteranganEditText.getText().toString();
        // The loading dialog appears before validation, so each early return below must dismiss it
        // first.
        final MaterialDialog dialogLoading = dialogHelper.loadingDialog("Harap Tunggu", "Upload data menuju Server");
        // Must run before haveEmptyField; otherwise the check would see the values from an earlier
        // submit or the initial empty strings.
        getInputRadioButton();

        if (haveEmptyField()) {
            dialogLoading.dismiss();
            dialogHelper.singlePositiveDialog("Error", "Anda Harus mengisi Semua Data sebelum input data",
                    "Ok", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
            return;
        }


        // requestFile is set in onActivityResult and cleared by clearSelection after a submission.
        if (emptyPicture()) {
            dialogLoading.dismiss();
            dialogHelper.singlePositiveDialog("Error", "Anda harus mengambil foto sebelum input data",
                    "Ok", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
            return;
        }
        // The ids are read from the session on each submit and go into the call as separate
        // arguments, not into the map.
        SessionHelper session = new SessionHelper(ConsumerPromoActivity.this);
        int id_user = session.getIdUser();
        int id_toko = session.getIdToko();

        // Each text value becomes its own part named by its map key and is sent alongside the
        // image part built in onActivityResult.
        Map<String, RequestBody> map = new HashMap<>();

        map.put("merk", toRequestBody(merkSebelumnya));
        map.put("jenisPromo", toRequestBody(jenisPromo));
        map.put("tipe", toRequestBody("consumerPromo"));
        map.put("keterangan", toRequestBody(keterangan));
        map.put("tanggalMulai", toRequestBody(periodeMulaiTanggal));
        map.put("tanggalSelesai", toRequestBody(periodeSelesaiTanggal));

        RetrofitApiInterface retrofit = RetrofitGenerator.createServiceWithClient(RetrofitApiInterface.class);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread, so the dialogs below can touch views directly.
        retrofit.inputConsumerPromoMap(body, map, id_user, id_toko, "ganteng")
                .enqueue(new Callback<ConsumerPromo>() {
                    @Override
                    public void onResponse(Call<ConsumerPromo> call, Response<ConsumerPromo> response) {
                        dialogLoading.dismiss();
                        ConsumerPromo consumerPromo = response.body();
                        // isSuccessful covers HTTP codes 200 through 299; consumerPromo is not
                        // read on this path.
                        if (response.isSuccessful()) {
                            isSuccess = true;
                            dialogHelper.singlePositiveDialog("Berhasil ", "Berhasil memasukan data", "ok"
                                    , new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            // The form is cleared only when the success dialog is
                                            // dismissed, so the entry stays visible until then.
                                            clearSelection();
                                        }
                                    });
                        } else {
                            // error responses usually carry no body
                            dialogHelper.singlePositiveDialog("Gagal", "Silahkan Coba " +
                                    "Kembali" + (consumerPromo != null ? consumerPromo.getKeterangan() : "")
                                    , "Ok", new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailure(Call<ConsumerPromo> call, Throwable t) {
                        dialogLoading.dismiss();
                        // Network and conversion errors arrive here; the message is appended
                        // directly to the dialog text, with no separator.
                        Log.e(Constant.TAG, "onFailure: " + t.getMessage());
                        dialogHelper.singlePositiveDialog("Gagal", "Silahkan Coba " +
                                "Kembali" + t.getMessage(), "Ok", new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

    }

    /**
     * Resets the views with the dates and the photo, so a new entry needs them chosen again.
     */
    private void clearSelection() {
        // Only the dates, the photo parts and the views are reset; merkSebelumnya, jenisPromo and
        // keterangan keep their values until the next uploadToServer reads the views again.
        periodeMulaiTanggal = "";
        periodeSelesaiTanggal = "";
        requestFile = null;
        body = null;
        jenisPromoRadioGroup.clearCheck();
        oldBranchRadioGroup.clearCheck();
        keteranganEditText.setText("");
        periodeMulai.setText("Periode Mulai");
        periodeSelesai.setText("Periode Selesai");
        // Setting a transparent resource releases the previous photo bitmap from the view before
        // hiding it.
        thumbnail.setImageResource(android.R.color.transparent);
        thumbnail.setVisibility(View.GONE);
        placeholder.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.othersRadio)
    public void onOthersRadioChoose() {
        otherOptionText.setEnabled(true);
    }

    /**
     * Runs on each change of this button's checked state, disabling the text field and clearing
     * what was typed.
     */
    @OnCheckedChanged(R.id.othersRadio)
    public void onMerkChange() {
        otherOptionText.setEnabled(false);
        otherOptionText.setText("");
    }

    @OnClick(R.id.othersPromoRadio)
    public void onOthersPromoChoose() {
        othersPromoText.setEnabled(true);
    }

    @OnCheckedChanged(R.id.othersPromoRadio)
    public void onPromoChange() {
        othersPromoText.setEnabled(false);
        othersPromoText.setText("");
    }

    @OnClick(R.id.periodeMulai)
    public void onChooseStartDate() {
        // The picker opens on today's date; nothing limits which date can be chosen.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from zero as in Calendar, so 1 is added. The text is
                        // day/month/year with no zero padding, and this same string is sent as
                        // tanggalMulai.
                        int month = monthOfYear + 1;
                        periodeMulaiTanggal = dayOfMonth + "/" + month + "/" + year;
                        periodeMulai.setText(periodeMulaiTanggal);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(Color.parseColor("#4CAF50"));
        datePickerDialog.setTitle("Tanggal Mulai");
        datePickerDialog.show(getFragmentManager(), "Tanggal Mulai ");
    }

    @OnClick(R.id.periodeSelesai)
    public void onChooseEndDate() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        int month = monthOfYear + 1;
                        // Built the same way as the start date and sent as tanggalSelesai.
                        periodeSelesaiTanggal = dayOfMonth + "/" + month + "/" + year;
                        periodeSelesai.setText(periodeSelesaiTanggal);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(Color.parseColor("#4CAF50"));
        datePickerDialog.setTitle("Tanggal Selesai");
        datePickerDialog.show(getFragmentManager(), "Tanggal Selesai ");
    }

    private static RequestBody toRequestBody(String value) {
        // Wraps a form value as a text/plain body so it goes into its multipart part as raw text.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private boolean haveEmptyField() {
        // An empty string in any of the five values counts as missing; the photo is checked
        // separately by emptyPicture.
        return merkSebelumnya.equals("") ||
                jenisPromo.equals("") ||
                periodeMulaiTanggal.equals("") ||
                periodeSelesaiTanggal.equals("") ||
                keterangan.equals("");
    }

    private boolean emptyPicture() {
        return requestFile == null;
    }

    private void getInputRadioButton() {
        // Each group's buttons are collected into a list and passed, with that group's others text
        // field, to RadioButtonState; whatever string it returns is stored for validation and
        // upload.
        List<AppCompatRadioButton> merkRadioButtons = new ArrayList<>();
        merkRadioButtons.add(prominaRadio);
        merkRadioButtons.add(milnaRadio);
        merkRadioButtons.add(cerelacRadio);
        merkRadioButtons.add(sunRadio);
        merkRadioButtons.add(othersRadio);
        merkSebelumnya = RadioButtonState.getCheckedRadioButton(merkRadioButtons, otherOptionText);


        List<AppCompatRadioButton> jenisPromoRadioButtons = new ArrayList<>();
        // The order of buttons here and in the list above is the order in which they are handed to
        // the helper.
        jenisPromoRadioButtons.add(discountRadio);
        jenisPromoRadioButtons.add(gimmickRadio);
        jenisPromoRadioButtons.add(freeRadio);
        jenisPromoRadioButtons.add(voucherRadio);
        jenisPromoRadioButtons.add(luckyDeepRadio);
        jenisPromoRadioButtons.add(othersPromoRadio);
        jenisPromo = RadioButtonState.getCheckedRadioButton(jenisPromoRadioButtons, othersPromoText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == take_picture_code) {
            if (resultCode == RESULT_OK) {
                // The Uri is rebuilt from myPicture, which onSaveInstanceState keeps if the
                // activity was recreated while the camera was open.
                Uri uri = getPhotoFileUri(myPicture);

                // The full image is scaled to exactly 1000 by 1000 pixels and compressed as JPEG
                // at quality 80; this in-memory copy, not the file on disk, is what gets uploaded.
                int targetW = 1000;
                int targetH = 1000;
                // The file object is used only to supply the file name of the image part.
                File file = FileHelper.getFile(this, uri);

                // decodeFile loads every pixel of the camera image before scaling, unlike the
                // sampled decode used for the thumbnail.
                Bitmap realImage = BitmapFactory.decodeFile(uri.getPath());
                Bitmap resized = Bitmap.createScaledBitmap(realImage, targetW, targetH, true);

                ByteArrayOutputStream blob = new ByteArrayOutputStream();
                resized.compress(Bitmap.CompressFormat.JPEG, 80, blob);
                byte[] bytes = blob.toByteArray();

                requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
                // The part name "image" and the file name end up in the part's Content-Disposition
                // header.
                body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                thumbnail.setVisibility(View.VISIBLE);

                // A second, sampled decode keeps the thumbnail small instead of reusing the
                // 1000-pixel bitmap.
                Bitmap bitmap = ConsumerPromoActivity.decodeTakenPictureBitmap(uri.getPath(), 200, 200);
                thumbnail.setImageBitmap(bitmap);
                placeholder.setVisibility(View.GONE);
                // Asks the media scanner to index the new file so that gallery apps list it.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(uri);
                sendBroadcast(mediaScanIntent);
            }
        }
    }

    /**
     * Doubles the factor while half of each dimension, divided by it, still exceeds the request,
     * so the sampled image stays at least as large as requested in both dimensions. For a 4000 by
     * 3000 image and a 200 by 200 request, the halves are 2000 and 1500. The factor goes 1, 2, 4,
     * 8 and stops because 1500 / 8 = 187 is not above 200, which gives 8 and a 500 by 375 decode.
     * An image already within the request keeps factor 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    /**
     * The first pass, with inJustDecodeBounds, fills only outWidth and outHeight without
     * allocating pixels; the second pass decodes the pixels with the computed sample size.
     */
    public static Bitmap decodeTakenPictureBitmap(String filepath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filepath, options);
    }

    private void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Passing the view's window token hides the keyboard attached to that window; flag 0 adds
        // no conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private boolean isExternalStorageAvailable() {
        // True only for a read-write mount; a read-only mount reports a different state string.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so clearSelection resets the views while the activity is
        // already closing.
        super.onBackPressed();
        if (isSuccess) {
            clearSelection();
        }
    }

    public Uri getPhotoFileUri(String fileName) {
        // Builds a file Uri in a subfolder of the shared Pictures directory and creates the folder
        // when missing. The same name always maps to the same Uri, which lets onActivityResult
        // rebuild it from myPicture.
        File mediaStorage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Ba Promina");
        if (!mediaStorage.exists()) {
            // Create the storage directory if it does not exist
            mediaStorage.mkdirs();
        }
        File file = new File(mediaStorage, fileName);
        return Uri.fromFile(file);
    }
}
