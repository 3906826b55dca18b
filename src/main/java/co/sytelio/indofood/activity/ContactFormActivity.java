/*
 * Collects a customer contact entry (the mother's and child's names, a phone number, the child's
 * birth date, the customer type, whether they bought, sampling with a quantity and segment, and
 * the previous brand for a switching customer) and posts it to a server. onCreate binds the views
 * and hides the conditional controls. Click handlers show or hide those controls and store choices
 * in string fields. On submit, getInputedData turns checked buttons into codes, the hadEmpty
 * checks validate, and a confirmation dialog starts an Rx chain that checks the phone number for
 * the current month before posting the form. The kept subscription lets onDestroy cancel a request
 * still under way.
 */
package co.sytelio.indofood.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.R;
import co.sytelio.indofood.helper.MaterialDialogHelper;
import co.sytelio.indofood.helper.RadioButtonState;
import co.sytelio.indofood.helper.SessionHelper;
import co.sytelio.indofood.model.Absent;
import co.sytelio.indofood.model.ContactForm;
import co.sytelio.indofood.utils.Constant;
import co.sytelio.indofood.utils.RetrofitGenerator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The activity is its own click listener for the type and segment radio buttons, and its own
 * date-set listener for the birthday picker.
 */
public class ContactFormActivity extends AppCompatActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    @BindView(R.id.usedBrandText)
    AppCompatTextView oldBrandText;
    @BindView(R.id.beliRadio)
    AppCompatRadioButton beliRadio;
    @BindView(R.id.tidakBeliRadio)
    AppCompatRadioButton tidakBeliRadio;
    @BindView(R.id.samplingYesRadio)
    AppCompatRadioButton samplingYesRadio;
    @BindView(R.id.samplingNoRadio)
    AppCompatRadioButton samplingNoRadio;
    @BindView(R.id.milnaRadio)
    AppCompatRadioButton milnaRadio;
    @BindView(R.id.cerelacEkonomisRadio)
    AppCompatRadioButton cerelacEkonomisRadio;
    @BindView(R.id.cerelacRadio)
    AppCompatRadioButton cerelacRadio;
    @BindView(R.id.sunRadio)
    AppCompatRadioButton sunRadio;
    @BindView(R.id.othersRadio)
    AppCompatRadioButton othersRadio;
    @BindView(R.id.wetRadio)
    AppCompatRadioButton wetRadio;
    @BindView(R.id.dryRadio)
    AppCompatRadioButton dryRadio;
    @BindView(R.id.formContactButton)
    AppCompatButton formContactButton;
    @BindView(R.id.namaIbuInput)
    AppCompatEditText namaIbuInput;
    @BindView(R.id.namaAnakInput)
    AppCompatEditText namaAnakInput;
    @BindView(R.id.nomorTeleponInput)
    AppCompatEditText nomorTeleponInput;
    @BindView(R.id.birthdayInput)
    AppCompatButton birthdayInput;
    @BindView(R.id.buyRadioGroup)
    RadioGroup buyRadioGroup;
    @BindView(R.id.tipeRadioGroup)
    RadioGroup tipeRadioGroup;
    @BindView(R.id.samplingRadioGroup)
    RadioGroup samplingRadioGroup;
    @BindView(R.id.optionRadioGroup)
    RadioGroup optionRadioGroup;
    @BindView(R.id.switchingRadio)
    AppCompatRadioButton switchingRadio;
    @BindView(R.id.loyalRadio)
    AppCompatRadioButton loyalRadio;
    @BindView(R.id.newRecruitRadio)
    AppCompatRadioButton newRecruitRadio;
    /**
     * Radio group for the previous brand, shown only after Switching is clicked.
     */
    @BindView(R.id.oldBranchRadioGroup)
    RadioGroup oldBrand;
    @BindView(R.id.othersOptionText)
    AppCompatEditText othersOptionText;
    @BindView(R.id.optionText)
    AppCompatTextView optionsText;
    private RetrofitApiInterface retrofitApiInterface;
    private ContactForm form;
    /**
     * Index of the last segment picked in the dialog; -1 means no item is preselected the first
     * time the dialog opens, and later openings preselect the earlier pick.
     */
    private int radioButtonState = -1;
    private SessionHelper helper;//session
    private String store_id;//session id toko
    private String user_id;//session id user
    private MaterialDialogHelper helperDialog;
    /**
     * Birth date as "d/M/yyyy" text from onDateSet; while empty, hadEmpty rejects the form.
     */
    private String birthOfDate = "";
    /**
     * Segment number "1" to "5", from dialog index 0 to 4; set to "0" at submit when sampling is
     * No.
     */
    private String segmenRadio = "";
    private String kategori_id = "";
    private String namaIbu = "";
    private String namaAnak = "";
    private String noTelp = "";
    /**
     * Previous brand, "promina" by default; clicking Switching empties it, which blocks submission
     * until a brand button or Others text supplies one.
     */
    private String oldProduct = "promina";
    private MaterialDialog dialogLoading;
    /**
     * tipeCode, sampling, beli and segmen are filled by getInputedData from the checked buttons
     * and stay empty until a matching button is checked.
     */
    private String tipeCode = "";
    private String sampling = "";
    private String beli = "";
    private String segmen = "";
    /**
     * Sample count typed into the sampling dialog; hadEmptyFill treats "0" as not filled.
     */
    private String sampleQty = "0";
    private boolean successInputNumber;
    /**
     * The running check-then-post chain, held so onDestroy can unsubscribe it.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_from);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The bind must come after setContentView so the annotated views can be found, and before
        // any of them are used below.
        ButterKnife.bind(this);
        // The previous-brand group and the segment controls start hidden and appear only after
        // Switching or sampling Yes is clicked.
        oldBrand.setVisibility(View.GONE);
        oldBrandText.setVisibility(View.GONE);
        optionsText.setVisibility(View.GONE);
        wetRadio.setVisibility(View.GONE);
        dryRadio.setVisibility(View.GONE);
        // These five buttons go through onClick below; the other buttons use ButterKnife
        // annotations.
        switchingRadio.setOnClickListener(this);
        loyalRadio.setOnClickListener(this);
        newRecruitRadio.setOnClickListener(this);
        wetRadio.setOnClickListener(this);
        dryRadio.setOnClickListener(this);
        // The free-text brand field stays disabled until Others is clicked.
        othersOptionText.setEnabled(false);
        helper = new SessionHelper(this);
        //dialog helper
        helperDialog = new MaterialDialogHelper(this);
        // Store and user ids are read from the session once and sent as strings with every form.
        store_id = String.valueOf(helper.getIdToko());
        user_id = String.valueOf(helper.getIdUser());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onClick(View view) {
        // Loyal and New Recruit hide and uncheck the previous-brand group and restore the default
        // brand, so an earlier Switching choice is not sent. Switching shows the group and empties
        // oldProduct.
        switch (view.getId()) {
            case R.id.loyalRadio:
            case R.id.newRecruitRadio:
                oldBrand.setVisibility(View.GONE);
                oldBrandText.setVisibility(View.GONE);
                oldBrand.clearCheck();
                othersOptionText.clearFocus();
                oldProduct = "promina";
                break;
            case R.id.switchingRadio:
                oldBrand.setVisibility(View.VISIBLE);
                oldBrandText.setVisibility(View.VISIBLE);
                oldProduct = "";
                break;
            // Wet and Dry open the same segment dialog; which of the two is checked is read
            // separately in getInputedData.
            case R.id.dryRadio:
            case R.id.wetRadio:
                new MaterialDialog.Builder(this)
                        .title("Choose Segment")
                        .items(R.array.option)
                        .widgetColorRes(R.color.colorAccent)
                        .itemsCallbackSingleChoice(radioButtonState, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
                                radioButtonState = i;
                                // The list index i becomes the text of i + 1. For example, the
                                // third item (i = 2) gives "3". An index outside 0 to 4 leaves
                                // segmenRadio unchanged.
                                switch (i) {
                                    case 0:
                                        segmenRadio = "1";
                                        break;
                                    case 1:
                                        segmenRadio = "2";
                                        break;
                                    case 2:
                                        segmenRadio = "3";
                                        break;
                                    case 3:
                                        segmenRadio = "4";
                                        break;
                                    case 4:
                                        segmenRadio = "5";
                                        break;
                                }
                                return true;
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed so it does not outlive the window.
        if (dialogLoading != null){
            dialogLoading.dismiss();
        }
        // A post still under way reports to no window.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.birthdayInput)
    public void onChooseBirthdayDate() {
        // The picker opens on today's date, and the chosen date arrives in onDateSet.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(Color.parseColor("#4CAF50"));
        dpd.setTitle("Tanggal Lahir Anak");
        dpd.show(getFragmentManager(), "Tanggal Lahir Anak ");

    }

    @OnClick(R.id.othersRadio)
    public void onOthersRadioOption() {
        // Makes the free-text brand field editable and moves focus to it.
        othersOptionText.setFocusable(true);
        othersOptionText.setEnabled(true);
        othersOptionText.requestFocus();
    }

    @OnCheckedChanged(R.id.othersRadio)
    public void onOtherRadioNotCheck() {
        // Runs on every change of Others, both checked and unchecked. Android changes the checked
        // state before it calls the click listener, so on a click this runs first and
        // onOthersRadioOption then enables the field again. Checking another brand disables and
        // clears the text.
        othersOptionText.setEnabled(false);
        othersOptionText.setText("");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from zero, hence the + 1. For example, 5 March 2018 arrives as (2018,
        // 2, 5) and is stored as "5/3/2018", without zero padding.
        birthOfDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        birthdayInput.setText(birthOfDate);
    }

    @OnClick(R.id.formContactButton)
    public void onSubmitContactForm() {
        // Radio codes are read before the text fields, and both before any check, so that all the
        // checks see this attempt's values.
        getInputedData();
        namaIbu = namaIbuInput.getText().toString();
        namaAnak = namaAnakInput.getText().toString();
        noTelp = nomorTeleponInput.getText().toString();
        // hadEmpty covers the fields every form needs, whatever the sampling answer.
        if (hadEmpty()) {
            helperDialog.singlePositiveDialog("Error", "Silahkan isi Semua data ", "Ok", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
        } else {
            // With sampling Yes, the segment, segment number and a non-zero quantity are also
            // required. The return keeps the confirmation dialog from opening.
            if (samplingYesRadio.isChecked()) {
                if (hadEmptyFill()) {
                    helperDialog.singlePositiveDialog("Error", "Silahkan isi Semua data ", "Ok", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
            }
            // Without sampling, the segment is sent empty and the segment code and sample quantity
            // as "0", whatever the earlier choice was.
            if (samplingNoRadio.isChecked() || samplingNoRadio.isSelected()) {
                Log.d(Constant.TAG, "onSubmitContactForm: ga pake sampling ");
                segmen = "";
                segmenRadio     = "0";
                sampleQty = "0";
            }
            // Switching with oldProduct still empty means no previous brand came from
            // getInputedData, so the form is refused.
            if (switchingRadio.isSelected() || (switchingRadio.isChecked() && oldProduct.equals(""))) {
                helperDialog.singlePositiveDialog("Error", "Silahkan isi Semua data ", "Ok", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
            } else {
                // An empty previous brand is sent as "Promina".
                oldProduct = oldProduct.equals("") ?  "Promina" : oldProduct;
                // The form is built now, before confirmation. The duplicate check below reads the
                // phone field again when the user confirms, but the form keeps this earlier value.
                form = new ContactForm(user_id, segmenRadio, store_id, namaIbu, namaAnak, noTelp, birthOfDate, tipeCode, beli, sampling, sampleQty, segmen, oldProduct);
                new MaterialDialog.Builder(this)
                        .title("Konfirmasi ")
                        .content("Apa anda yakin untuk menginput data ini ? ")
                        .contentGravity(GravityEnum.CENTER)
                        .positiveText(R.string.submit)
                        .positiveColorRes(R.color.teal_400)
                        .negativeText("No")
                        .negativeColorRes(R.color.teal_400)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The loading dialog opens before the request, and the
                                // subscriber's onNext or onError closes it.
                                dialogLoading = helperDialog.loadingDialog("Proses", "Menghubungi Server");
                                retrofitApiInterface = RetrofitGenerator.createServiceWithRxJava(RetrofitApiInterface.class);
                                // The first request checks the phone number for the session's
                                // current month. flatMap posts the form only if that check
                                // succeeds. Otherwise it turns into an error with a fixed message
                                // that onError compares.
                                subscription = retrofitApiInterface.checkInputPhoneNumberWithRx("API_KEY_PLACEHOLDER", nomorTeleponInput.getText().toString(), helper.getThisMonth())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .flatMap(new Func1<Absent, Observable<ContactForm>>() {
                                            @Override
                                            public Observable<ContactForm> call(Absent absent) {
                                                if (absent.isSuccess()) {
                                                    // The post runs on the io scheduler and reports on
                                                    // the main thread, so the subscriber can update
                                                    // views.
                                                    return retrofitApiInterface.inputContactFormWithRx(form, "API_KEY_PLACEHOLDER")
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread());
                                                } else {
                                                    return Observable.error(new Exception("Nomor Telepon Sudah pernah diinput"));
                                                }
                                            }
                                        }).subscribe(postContactFormObserver());
                            }
                        }).show();
            }
        }
    }

    /**
     * Builds the subscriber for the chain. onNext receives the post's reply, and onError receives
     * both the duplicate-number error and any network or server failure.
     */
    private Subscriber<ContactForm> postContactFormObserver() {
        return new Subscriber<ContactForm>() {
            @Override
            public void onCompleted() {
                Log.d("aaa", "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                dialogLoading.dismiss();
                // Matching the message text is the only way the duplicate error made in flatMap is
                // told apart from other failures. Changing one string without the other sends
                // duplicates to the generic message.
                if ("Nomor Telepon Sudah pernah diinput".equals(e.getMessage())){
                    helperDialog.singlePositiveDialog("Error", "Nomor Telepon Sudah pernah diinput ", "Ulangi", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    helperDialog.singlePositiveDialog("Error", "Terjadi Kesalahan ketika Menghubungi server", "Ulangi", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onNext(ContactForm form) {
                Log.d("ass", "onNext: " + form);
                // The form is cleared before the success dialog, so the next entry starts empty.
                clearAllSelection();
                dialogLoading.dismiss();
                helperDialog.singlePositiveDialog("Sukses", "Berhasil Input Data", "Ok", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
            }
        };
    }

    private void clearAllSelection() {
        // Resets the views and the string fields. The switches in getInputedData only assign a
        // field when a known label matches, so without this reset the old codes would carry into
        // the next entry.
        namaIbuInput.setText("");
        namaAnakInput.setText("");
        nomorTeleponInput.setText("");
        namaAnak = "";
        namaIbu = "";
        noTelp = "";
        birthdayInput.setText("Tanggal Lahir");
        buyRadioGroup.clearCheck();
        tipeRadioGroup.clearCheck();
        samplingRadioGroup.clearCheck();
        optionRadioGroup.clearCheck();
        oldBrand.clearCheck();
        tipeCode = "";
        sampling = "";
        segmen = "";
        beli = "";
        birthOfDate = "";
        segmenRadio = "";
        sampleQty = "";
    }

    private boolean hadEmpty() {
        // All values are strings, so this only tests for empty text; a "0" counts as filled.
        return (namaIbu.isEmpty() ||
                namaAnak.isEmpty() ||
                noTelp.isEmpty() ||
                birthOfDate.isEmpty() ||
                tipeCode.isEmpty() ||
                sampling.isEmpty() ||
                beli.isEmpty());
    }

    /**
     * Fields needed when sampling is Yes. A sample quantity of "0" or none counts as unfilled.
     */
    private boolean hadEmptyFill() {
        // Same as hadEmpty, plus the segment, segment number and sample count.
        return (namaIbu.isEmpty() ||
                namaAnak.isEmpty() ||
                noTelp.isEmpty() ||
                birthOfDate.isEmpty() ||
                tipeCode.isEmpty() ||
                sampling.isEmpty() ||
                beli.isEmpty() ||
                segmen.isEmpty() ||
                segmenRadio.isEmpty() ||
                sampleQty.equals("0") || sampleQty.isEmpty());
    }

    private void getInputedData() {
        // Each group follows the same steps: list its buttons, ask RadioButtonState for the string
        // of the checked one, and map known labels to codes. A label that matches no case leaves
        // the field with its earlier value.
        List<AppCompatRadioButton> tipeList = new ArrayList<>();
        tipeList.add(switchingRadio);
        tipeList.add(newRecruitRadio);
        tipeList.add(loyalRadio);
        String tipe = RadioButtonState.getCheckedRadioButton(tipeList);
        switch (tipe) {
            case "New Recruit":
                // The type codes are single letters: New Recruit to "n", Switching to "s", Loyal
                // to "l".
                tipeCode = "n";
                break;
            case "Switching":
                tipeCode = "s";
                break;
            case "Loyal":
                tipeCode = "l";
                break;
        }


        List<AppCompatRadioButton> beliList = new ArrayList<>();
        beliList.add(beliRadio);
        beliList.add(tidakBeliRadio);
        String beliS = RadioButtonState.getCheckedRadioButton(beliList);
        switch (beliS) {
            case "Beli":
                // Bought maps to "Y" and not bought to "N"; the sampling answer below uses the
                // same two letters.
                beli = "Y";
                break;
            case "Tidak Beli":
                beli = "N";
                break;
        }

        List<AppCompatRadioButton> samplingList = new ArrayList<>();
        samplingList.add(samplingYesRadio);
        samplingList.add(samplingNoRadio);
        String samp = RadioButtonState.getCheckedRadioButton(samplingList);
        switch (samp) {
            case "Ya":
                sampling = "Y";
                break;
            case "Tidak":
                sampling = "N";
                break;
        }

        List<AppCompatRadioButton> segmenList = new ArrayList<>();
        segmenList.add(wetRadio);
        segmenList.add(dryRadio);
        // Wet and Dry are stored as "wet" and "Dry", the texts the form carries.
        String segmen2 = RadioButtonState.getCheckedRadioButton(segmenList);
        switch (segmen2) {
            case "Wet":
                segmen = "wet";
                break;
            case "Dry":
                segmen = "Dry";
                break;
        }

        List<AppCompatRadioButton> productList = new ArrayList<>();
        productList.add(milnaRadio);
        productList.add(cerelacEkonomisRadio);
        productList.add(cerelacRadio);
        productList.add(sunRadio);
        productList.add(othersRadio);
        // For brands, the Others text field is passed along too. The result is mapped by name, and
        // any other text is handled by the check after the switch.
        String radio = RadioButtonState.getCheckedRadioButton(productList, othersOptionText);
        switch (radio) {
            case "Promina":
                oldProduct = "Promina";
                break;
            case "Milna":
                oldProduct = "Milna";
                break;
            case "Cerelac Susu":
                oldProduct = "Cerelac Susu";
                break;
            case "Sun":
                oldProduct = "Sun";
                break;
            case "Cerelac Ekonomis":
                oldProduct = "Cerelac Ekonomis";
                break;
        }
        // If the returned string equals the typed text, that text becomes the previous brand. This
        // is how an Others entry reaches the form.
        if (radio.equals(othersOptionText.getText().toString())) {
            oldProduct = othersOptionText.getText().toString();
        }
    }

    @OnClick(R.id.samplingYesRadio)
    public void onSamplingYesClick() {
        // An empty count becomes "0" before it prefills the numeric input, and each click reopens
        // the dialog with the current value.
        sampleQty = sampleQty.equals("") ? "0" : sampleQty;
        new MaterialDialog.Builder(this)
                .title("Sample")
                .content("Jumlah Sample")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("", sampleQty, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The count is stored exactly as typed; hadEmptyFill rejects "0" or empty
                        // at submit.
                        sampleQty = input.toString();
                    }
                })
                .show();
        // Segment controls are shown only while sampling Yes is in play.
        optionsText.setVisibility(View.VISIBLE);
        wetRadio.setVisibility(View.VISIBLE);
        dryRadio.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.samplingNoRadio)
    public void onSamplingNoClick() {
        // Hides the segment controls. Their values are replaced at submit when No is checked.
        optionsText.setVisibility(View.GONE);
        wetRadio.setVisibility(View.GONE);
        dryRadio.setVisibility(View.GONE);
    }
}
