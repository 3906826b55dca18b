/*
 * Lists the SKUs of one out-of-stock category, lets the user tick items and give each a
 * description (and, in categories "1" and "2", a type), then uploads the ticked items as one
 * report. onCreate reads the category from the intent and starts two independent requests: one for
 * the SKUs, which fill skuLists and the adapter, and one for the descriptions, which fill
 * listketerangan. It also hooks row check changes to the dialogs. Both dialogs write into the Sku
 * objects shared with the adapter, and uploadDataToServer reads those same objects after the
 * submit confirmation.
 */
package co.sytelio.indofood.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.sytelio.indofood.Api.ApiConstant;
import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.R;
import co.sytelio.indofood.adapter.OutOfStockAdapter;
import co.sytelio.indofood.helper.MaterialDialogHelper;
import co.sytelio.indofood.helper.SessionHelper;
import co.sytelio.indofood.model.DataSku;
import co.sytelio.indofood.model.Keterangan;
import co.sytelio.indofood.model.OutOfStock;
import co.sytelio.indofood.model.Sku;
import co.sytelio.indofood.model.secondary.SkuContent;
import co.sytelio.indofood.utils.Constant;
import co.sytelio.indofood.utils.RetrofitGenerator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OutOfStockSkuActivity extends AppCompatActivity {
    /**
     * Key of the String extra that carries the category id, which the segment screen sets to "1"
     * through "5".
     */
    public static final String id_kategori = "extra";
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.submitOutOfStock)
    AppCompatButton submitOutOfStock;

    private OutOfStockAdapter mAdapter;
    private List<OutOfStock> outOfStocks;
    private List<Sku> skuLists;
    private List<Keterangan> listketerangan;
    /**
     * filled and errorKeterangan are recomputed from zero on each upload; count is incremented per
     * description received and reset to zero at upload.
     */
    private int count, filled, errorKeterangan;
    private MaterialDialog dialog;
    private MaterialDialog loadingDialog;

    private MaterialDialogHelper helperDialog;
    private SessionHelper helper;
    /**
     * Index of the chosen description in the open dialog, where -1 means none; it is reset for
     * each new dialog.
     */
    private int RadioButtonState = -1;
    /**
     * Stays empty when the category extra is null, and is sent as-is with the SKU request.
     */
    private String id_kategoriResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_of_stock_sku);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.bind(this);
        skuLists = new ArrayList<>();
        listketerangan = new ArrayList<>();
        // fetchKeterangan returns the very list held in this field and adds to it only when its
        // response arrives, so the description dialog shows whatever has arrived by the time it
        // opens.
        listketerangan = fetchKeterangan();
        // The adapter holds skuLists itself, so later additions need only notify calls, and the
        // dialogs' changes to an Sku reach the same object the adapter shows.
        mAdapter = new OutOfStockAdapter(skuLists, this);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new SlideInUpAnimator());
        helper = new SessionHelper(this);
        helperDialog = new MaterialDialogHelper(this);
        outOfStocks = new ArrayList<>();
        // This loading dialog stays up until the SKU request succeeds or fails; onDestroy also
        // dismisses it.
        dialog = helperDialog.loadingDialog("Proses", "Menghubungi server");
        if (getIntent().getExtras().get(id_kategori) != null) {
            id_kategoriResult = getIntent().getExtras().getString(id_kategori);
        }
        // Sends the category id and the session's user id with the SKU request; each item in the
        // reply becomes an Sku row.
        RetrofitGenerator.createService(RetrofitApiInterface.class).fetchSkuData("ganteng", id_kategoriResult, helper.getIdUser()).enqueue(new Callback<DataSku>() {
            @Override
            public void onResponse(Call<DataSku> call, Response<DataSku> response) {
                if (response.isSuccessful()) {
                    DataSku sku = response.body();
                    // Positions start at 0 because skuLists is still empty at this point; with
                    // three items the adapter is told of inserts at 0, 1 and 2.
                    int i = 0;
                    for (SkuContent skuContent : sku.getmList()) {
                        skuLists.add(new Sku(skuContent.getId_produk(), skuContent.getNama_produk()));
                        mAdapter.notifyItemInserted(i);
                        i++;
                    }
                    dialog.dismiss();
                } else {
                    // A non-success status is turned into an HttpException so that one error path
                    // handles both cases.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<DataSku> call, Throwable t) {
                Log.e(Constant.TAG, "onFailure: Gagal" + t.getMessage());
                dialog.dismiss();
                helperDialog.singlePositiveDialog("Error", "Terjadi kesalahan" + t.getMessage(), "Coba Lagi", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });

            }
        });

        mAdapter.setOnCheckedChangeListener(new OutOfStockAdapter.OnCheckhedChangeListener() {
            @Override
            public void onCheckhedChangeListener(View view, final int position, CompoundButton CompoundButton) {
                // Unchecking only clears the flag. Any description or type already set stays on
                // the Sku but is ignored at upload, because only checked rows count.
                if (CompoundButton.isChecked()) {
                    // categories 1 and 2 also ask for the item type first
                    if (id_kategoriResult.equals("1") || id_kategoriResult.equals("2")) {
                        showTypeDialog(position);
                    } else {
                        // Other categories skip the type prompt, so their Sku gets no type and is
                        // uploaded as "Box".
                        showKeteranganDialogAndChecked(position);
                    }
                } else {
                    skuLists.get(position).setChecked(false);
                }
            }
        });

    }

    /**
     * Builds its own client, with body logging in a debug build. count goes up by one per
     * Keterangan received.
     */
    private List<Keterangan> fetchKeterangan() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(Constant.HTTP_LOG_LEVEL);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.EndPoint)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitApiInterface service = retrofit.create(RetrofitApiInterface.class);
        // The request is enqueued, so the method returns before any entry is added; on success
        // each received item is copied into the list.
        service.getKeteranganList("ganteng").enqueue(new Callback<List<Keterangan>>() {
            @Override
            public void onResponse(Call<List<Keterangan>> call, Response<List<Keterangan>> response) {
                // An unsuccessful status adds nothing and shows no dialog; only a transport
                // failure reaches onFailure.
                if (response.isSuccessful()) {
                    for (Keterangan keterangan : response.body()) {
                        listketerangan.add(new Keterangan(keterangan.getIdDesc(), keterangan.getDesc()));
                        count++;
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Keterangan>> call, Throwable t) {
                helperDialog.singlePositiveDialog("Error", "Gagal memuat keterangan" + t.getMessage(), "Ok", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
            }
        });
        return listketerangan;
    }

    /**
     * Copies the descriptions in list order, so an index picked in the dialog maps straight back
     * to listketerangan. An empty list gives an empty array and a dialog with no items.
     */
    private String[] convertListsToArray(List<Keterangan> listketerangan) {
        String[] desc = new String[listketerangan.size()];
        for (int i = 0; i < listketerangan.size(); i++) {
            desc[i] = listketerangan.get(i).getDesc();
        }
        return desc;
    }

    private void showTypeDialog(final int position) {
        // The row is marked checked before the prompt. Dismissing the type dialog without choosing
        // therefore leaves the row checked with no description, which the upload then rejects.
        final int positionOos = position;
        skuLists.get(positionOos).setChecked(true);
        new MaterialDialog.Builder(this)
                .title("Pilih Tipe Barang Out Of Stock")
                .items(R.array.oosTipe)
                .widgetColorRes(R.color.colorAccent)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        skuLists.get(positionOos).setSkuType(text.toString());
                        showKeteranganDialogAndChecked(positionOos);
                    }
                })
                .show();
    }

    private void showKeteranganDialogAndChecked(final int position) {
        skuLists.get(position).setChecked(true);
        // Reset so that each dialog opens with no item preselected, whatever the previous row
        // chose.
        RadioButtonState = -1;
        new MaterialDialog.Builder(this).title("Pilih Keterangan Out of Stock")
                .items(convertListsToArray(listketerangan))
                .widgetColorRes(R.color.colorAccent)
                .itemsCallbackSingleChoice(RadioButtonState, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        RadioButtonState = which;
                        // Stores the text, not the id, of the chosen description; returning true
                        // lets the dialog mark that choice.
                        skuLists.get(position).setKeterangan(listketerangan.get(which).getDesc());
                        return true;
                    }
                })
                .show();
    }

    @OnClick(R.id.submitOutOfStock)
    public void onSubmitOutOfStock() {
        // Only the "Ya" button goes on to upload; the other button just closes the confirmation.
        helperDialog.positiveAndNegativeDialog("Konfirmasi", "Apa Anda Yakin untuk menginput data ini", "Ya", "Tidak", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The loading dialog is created before uploadDataToServer, which dismisses it on
                // every path: after the reply, or at once when the report is rejected.
                loadingDialog = helperDialog.loadingDialog("Proses", "Upload data menuju server");
                uploadDataToServer();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Tallies the checked rows, adds the complete ones to outOfStocks and, when none is missing a
     * Keterangan, enqueues the upload, whose answer picks the result dialog.
     */
    private void uploadDataToServer() {
        int idUser, idToko;
        idUser = helper.getIdUser();
        idToko = helper.getIdToko();
        // The counters and outOfStocks are rebuilt from zero, so a retry after a failed upload
        // neither double-counts nor resends stale rows.
        count = 0;
        filled = 0;
        errorKeterangan = 0;
        outOfStocks.clear();
        for (Sku sku : skuLists) {
            // A checked row without a description counts in both filled and errorKeterangan; a
            // checked row with one counts in filled and is added to the report. For example, three
            // checked rows with one lacking a description give filled 3, errorKeterangan 1 and two
            // report rows, so nothing is sent.
            if (sku.getKeterangan() == null && sku.isChecked()) {
                errorKeterangan++;
                filled++;
            }
            if (sku.isChecked() && sku.getKeterangan() != null) {
                filled++;
                // Rows from categories without a type prompt get the default "Box".
                String skuType = "Box";
                if (sku.getSkuType() != null) {
                    skuType = sku.getSkuType();
                }
                outOfStocks.add(new OutOfStock(idUser, sku.getSkuId(), idToko, sku.getKeterangan(), skuType, sku.getSkuText()));

            }
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(Constant.HTTP_LOG_LEVEL);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.EndPoint)
                .addConverterFactory(GsonConverterFactory.create()).client(client)
                .build();

        RetrofitApiInterface service = retrofit.create(RetrofitApiInterface.class);
        // Only a report whose every checked row is complete is sent.
        if (filled != 0 && errorKeterangan == 0)
        service.inputOutOfStockList(outOfStocks, "ganteng", idUser, idToko).enqueue(new Callback<OutOfStock>() {
            @Override
            public void onResponse(Call<OutOfStock> call, Response<OutOfStock> response) {
                Log.d("as", "onResponse: " + response.body());
                if (response.isSuccessful()) {
                    // The screen closes only when the user confirms the success dialog; that click
                    // also empties outOfStocks.
                    loadingDialog.dismiss();
                    helperDialog.singlePositiveDialog("Sukses", "Berhasil Input Data ", "Ok", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            outOfStocks.clear();
                            finish();
                        }
                    });
                } else {
                    // An error status shares the failure path, which keeps the activity open with
                    // its rows so the user can submit again.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<OutOfStock> call, Throwable t) {
                Log.e("asd", "onFailure: " + t.getMessage());
                loadingDialog.dismiss();
                helperDialog.singlePositiveDialog("Gagal", "Terjadi kesalahan ketika upload data", "Coba Lagi", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
            }
        });
        else loadingDialog.dismiss();
        // Checks run in order: nothing checked, then a missing Keterangan.
        if (filled == 0) {
            // When nothing was checked, no request went out and the loading dialog was closed
            // above; this prompt asks for at least one item.
            helperDialog.singlePositiveDialog("Error", "Silahkan centang salah satu barang untuk laporan out of stock", "Ok", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            return;
        } else if (errorKeterangan != 0) {
            // Reached only when some row was checked; any checked row without a description blocks
            // the whole report.
            helperDialog.singlePositiveDialog("Error", "Silahkan isi keterangan untuk setiap barang OOS", "Ok", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            });
            return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SKU loading dialog may still be showing if the activity closes before that request
        // ends, so it is dismissed here.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
