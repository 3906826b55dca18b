/*
 * Lets a user build a list of product rows for the category passed in the intent, set a type and
 * quantity on each, and send them to the server in one request. The products on offer come from
 * the local Realm store for that category, which fetchSkuFromRealm refreshes from the server in
 * the background. Adapter callbacks write each typed quantity and chosen type back into skuLists,
 * and the item-swap callback removes rows. onSaveInstanceState carries the rows across a
 * recreation. Submitting asks for confirmation, checks every row, then posts the rows with the
 * user and shop ids and shows the outcome in a dialog.
 */
package co.sytelio.indofood.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.sytelio.indofood.Api.RetrofitApiInterface;
import co.sytelio.indofood.R;
import co.sytelio.indofood.adapter.SkuAdapter;
import co.sytelio.indofood.helper.MaterialDialogHelper;
import co.sytelio.indofood.helper.SessionHelper;
import co.sytelio.indofood.model.DataSku;
import co.sytelio.indofood.model.SellProduct;
import co.sytelio.indofood.model.Sku;
import co.sytelio.indofood.model.SkuInput;
import co.sytelio.indofood.model.secondary.SkuContent;
import co.sytelio.indofood.utils.Constant;
import co.sytelio.indofood.utils.RetrofitGenerator;
import co.sytelio.indofood.utils.SimpleItemTouchHelperCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SkuActivity extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView rv;
    @BindView(R.id.submitSKu)
    AppCompatButton submitSku;
    @BindView(R.id.addDataSku)
    AppCompatButton addDataSku;
    @BindView(R.id.emptyInfo)
    AppCompatTextView emptyInfo;
    @BindView(R.id.emptyCart)
    AppCompatImageView emptyCart;

    private SessionHelper helper;
    private MaterialDialogHelper dialogHelper;
    private SkuAdapter mAdapter;
    private ItemTouchHelper itemTouchHelper;
    private RealmConfiguration realmConfig;
    /**
     * Type choices handed to every row's spinner. Index 0, "Tipe", means no type is chosen yet,
     * and submit rejects any row still set to it.
     */
    private List<String> spinnerCategories;
    /**
     * Rows on screen. The same list object is handed to mAdapter, so every change here is followed
     * by an adapter notify call.
     */
    private List<Sku> skuLists;
    /**
     * Holds the Realm query result once fetchSkuFromRealm has run.
     */
    private List<Sku> realmSku = new ArrayList<>();
    /**
     * Products offered by the add dialog, indexed in the same order as skuData.
     */
    private List<Sku> rawSku;
    private String nik="", pass="";
    private int id_user, id_toko, start=1;
    private int errorCount=0,errorCountMessage=0;
    /**
     * Category id taken from the intent. It also tags every row and every stored Realm record.
     */
    private String kategori=" ";
    private boolean success=true;
    private boolean hasError = false;
    private String errorMessage="";
    private TextWatcher textWatcher;
    /**
     * Rows built at submit time from skuLists. It is cleared before each build so a retry does not
     * send rows twice.
     */
    private List<SkuInput> sendSku = new ArrayList<>();
    private Map<String,String> params;
    /**
     * Loading dialog for a submit. Each early return, both response paths and onDestroy dismiss
     * it.
     */
    private MaterialDialog dialogLoading;
    /**
     * Labels for the add dialog, in rawSku order, so a picked position indexes rawSku directly.
     */
    private String[] skuData;

    /**
     * Intent extra key for the category id. Launchers must put a String under it, because onCreate
     * reads it and calls equals on it without a null check.
     */
    public static final String id_kategori = "extra";
    /**
     * Opened in onCreate and closed in onDestroy. The server callback in fetchSkuFromRealm checks
     * isClosed before writing.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sku);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Binding runs after setContentView, so the annotated views exist in the layout.
        ButterKnife.bind(this);
        // On a schema change the stored data is dropped instead of failing. The category list is
        // then rewritten by fetchSkuFromRealm once the server count differs from the stored count.
        realmConfig = new RealmConfiguration.Builder(this)
                .deleteRealmIfMigrationNeeded()
                .build();
        realm = Realm.getInstance(realmConfig);
        dialogHelper = new MaterialDialogHelper(this);
        helper = new SessionHelper(this);
        id_user = helper.getIdUser();
        id_toko = helper.getIdToko();
        nik     = helper.getNik();
        pass    = helper.getPassword();
        Bundle b = getIntent().getExtras();
        kategori = b.getString(id_kategori);

        // Returns the stored products at once. The server refresh runs after this call returns.
        rawSku = fetchSkuFromRealm(kategori);
        Log.d("debug", "onCreate: "+helper.completeTime());

        spinnerCategories = new ArrayList<>();
        spinnerCategories.add("Tipe");
        spinnerCategories.add("Box");
        // "Sachet" is offered only for categories "1" and "2". For example, kategori "3" gets only
        // "Tipe" and "Box".
        if(kategori.equals("1") || kategori.equals("2"))
            spinnerCategories.add("Sachet");

        skuLists = new ArrayList<>();
        // Rows kept by onSaveInstanceState come back when the screen is recreated.
        if (savedInstanceState != null) {
            // Each restored row keeps its id, text, quantity and type, and is tagged with the
            // current category.
            for (SkuInput sku : savedInstanceState.<SkuInput>getParcelableArrayList("skuInformation")) {
                skuLists.add(new Sku(sku.getSkuId(), sku.getSkuText(), sku.getSkuQty(), sku.getSkuType(), kategori));
            }
        }

        mAdapter = new SkuAdapter(this,skuLists,spinnerCategories);
        rv.setAdapter(mAdapter);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new SlideInUpAnimator());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The touch helper callback is built around mAdapter and attached to the list.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rv);

        // The list starts hidden behind the empty-state text and image. It is shown only when
        // restored rows exist.
        rv.setVisibility(View.GONE);
        if (!skuLists.isEmpty()) {
            emptyInfo.setVisibility(View.GONE);
            emptyCart.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }
        mAdapter.setOnFocusChangeListener(new SkuAdapter.OnFocusChangeListener() {
            @Override
            public void onFocusChangeListener(final View view, final int position,final AppCompatEditText editText, int flag) {
                // Called when a row's quantity field gains focus. It installs a fresh watcher that
                // keeps the row's quantity in step with the text.
                Log.d("a", "onFocusChangeListener: ada");
                // One watcher per field: the one added at an earlier focus is taken off first.
                editText.removeTextChangedListener((TextWatcher) editText.getTag());
                TextWatcher watcher =
                        new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // The row is looked up now, as the field's holder moves between rows
                                // and rows are removed; it is -1 while the holder has none. Writes
                                // outside the range are skipped.
                                int row = rv.getChildAdapterPosition(view);
                                Log.d("aa", "onTextChanged: "+row);
                                Log.d("aa", "onTextChanged: "+ skuLists.size());
                                boolean isAccessible = row >= 0 && row < skuLists.size();
                                if(isAccessible){
                                    // Empty text is stored as "", which submit treats as a missing
                                    // quantity.
                                    if(editText.getText().toString().isEmpty()){
                                        skuLists.get(row).setSkuQty("");
                                    }
                                    else skuLists.get(row).setSkuQty(editText.getText().toString());
                                }


                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        };
                // The watcher is kept in the field's tag so the next focus can find it and remove
                // it.
                editText.setTag(watcher);
                editText.addTextChangedListener(watcher);

            }
        });

        // position is the adapter row and i is the index in spinnerCategories. The label text
        // itself is stored, for example "Box" when i is 1.
        mAdapter.setOnSelectedSpinnerListener(new SkuAdapter.OnSelectedSpinnerListener() {
            @Override
            public void onSelectedSpinnerListener(AdapterView<?> adapterView, View view, int i,final int position,int flag) {
                skuLists.get(position).setSkuType(adapterView.getItemAtPosition(i).toString());
            }
        });

        mAdapter.setOnItemSwapListener(new SkuAdapter.OnItemSwapListener() {
            @Override
            public void onItemSwapListener(int position,Sku sku, int flags) {
                Log.d("aaa", "onItemSwapListener: "+flags);
                Log.d("aaa", "onItemSwapListener: "+position);
                // When flags is 1 and position is 0, the whole list is cleared and the empty state
                // is shown. In every other case only the row at position is removed.
                if(flags==1 && position==0){
                    Log.d("aaa", "onItemSwapListener: clear "+position);
                    rv.setVisibility(View.GONE);
                    emptyCart.setVisibility(View.VISIBLE);
                    emptyInfo.setVisibility(View.VISIBLE);
                    skuLists.clear();
                    mAdapter.notifyDataSetChanged();
                }
                else{
                    Log.d("aaa", "onItemSwapListener: not "+position);
                    skuLists.remove(position);
                    mAdapter.notifyItemRemoved(position);

                }



            }
        });


    }

    /**
     * Copies every row into a parcelable SkuInput under "skuInformation", the same key onCreate
     * reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outSkuInformation) {
        super.onSaveInstanceState(outSkuInformation);
        ArrayList<SkuInput> skuInformation = new ArrayList<>();
        for(Sku sku : skuLists){
            skuInformation.add(new SkuInput(sku.getSkuId(), sku.getSkuText(), sku.getSkuQty(), sku.getSkuType(), kategori));
        }
        outSkuInformation.putParcelableArrayList("skuInformation", skuInformation);
    }


    /**
     * Builds the request parameters and asks for confirmation. Validation and sending happen only
     * when the positive button is pressed.
     */
    @OnClick(R.id.submitSKu)
    public void onSubmitSku() {
        // Parameters are rebuilt on each click from the session ids read in onCreate.
        params = new HashMap<>();
        params.put("key","ganteng");
        params.put("id_user",""+id_user);
        params.put("id_toko",""+id_toko);

        new MaterialDialog.Builder(SkuActivity.this)
                .title("Konfirmasi")
                .content("Apa Anda yakin menginput data ini")
                .positiveText(R.string.submit)
                .positiveColorRes(R.color.teal_400)
                .negativeText("No")
                .negativeColorRes(R.color.teal_400)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The loading dialog opens before the checks, so every early return below
                        // has to dismiss it.
                        dialogLoading = dialogHelper.loadingDialog("Proses","Menghubungi Server");
                        if(skuLists.size()==0){
                            dialogLoading.dismiss();
                            new MaterialDialog.Builder(SkuActivity.this)
                            .title("Gagal")
                            .content("Harap Masukkan data yang ingin diinput")
                            .positiveText("ok")
                            .positiveColorRes(R.color.teal_400)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                            return;
                        }
                        else {
                            sendSku.clear();
                            // Stops at the first row whose type is still "Tipe" or whose quantity
                            // is "", shows the matching dialog and returns without sending. For
                            // example, with rows [Box,"5"] and [Tipe,"2"], the second row triggers
                            // emptyTipe and nothing is sent.
                            for (Sku sku : skuLists) {
                                if(sku.getSkuType().equals("Tipe")){
                                    dialogLoading.dismiss();
                                    emptyTipe();
                                    errorCount++;
                                    return;
                                }else if(sku.getSkuQty().equals("")){
                                    dialogLoading.dismiss();
                                    emptyQty();
                                    errorCount++;
                                    return;
                                }else {
                                    if(!sku.getSkuQty().equals("") ) {
                                        sendSku.add(new SkuInput(sku.getSkuId(),
                                                sku.getSkuText(),
                                                sku.getSkuQty(),
                                                sku.getSkuType(),
                                                kategori));
                                        Log.e("cek", new Gson().toJson(sendSku));
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }

                        Log.e("params",params.toString()+"size"+ sendSku.size());

                        // Sends the parameters and the validated rows. Retrofit delivers the
                        // answer to the callback on the main thread.
                        RetrofitGenerator.createServiceWithClient(RetrofitApiInterface.class)
                                .addSellProductWithJson(params,sendSku)
                                .enqueue(new Callback<SellProduct>() {
                                    @Override
                                    public void onResponse(Call<SellProduct> call, Response<SellProduct> response) {
                                        // Only a body with status true counts as success. Other
                                        // responses get the error dialog.
                                        if(response.body() != null && response.body().getStatus()==true) {
                                            // The activity may already be closing when the answer
                                            // arrives, so no dialog is shown then.
                                            if(isFinishing()) {
                                                return;
                                            }
                                            dialogLoading.dismiss();
                                            new MaterialDialog.Builder(SkuActivity.this)
                                                    .title("Sukses")
                                                    .content("Berhasil input data")
                                                    .positiveText("ok")
                                                    .positiveColorRes(R.color.teal_400)
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            dialog.dismiss();
                                                            finish();
                                                        }
                                                    })
                                                    .show();
                                            // The list is cleared behind the success dialog. That
                                            // dialog's ok button finishes the activity.
                                            skuLists.clear();
                                            mAdapter.notifyDataSetChanged();
                                            rv.setVisibility(View.GONE);
                                            emptyInfo.setVisibility(View.VISIBLE);
                                            emptyCart.setVisibility(View.VISIBLE);
                                        } else {
                                            // A response without a true status is wrapped in an
                                            // HttpException and passed to onFailure, so both paths
                                            // show the same error dialog.
                                            onFailure(call, new HttpException(response));
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<SellProduct> call, Throwable t) {
                                        if(isFinishing()) {
                                            return;
                                        }
                                        dialogLoading.dismiss();
                                        new MaterialDialog.Builder(SkuActivity.this)
                                                .title("Error")
                                                .content("Gagal memasukkan data"+errorMessage)
                                                .positiveColorRes(R.color.teal_400)
                                                .positiveText("Ok")
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();
                                    }
                                });

                    }
                })
                .show();

    }

    /**
     * Shown when a row has no quantity. The dialog only closes itself.
     */
    private void emptyQty(){
        new MaterialDialog.Builder(SkuActivity.this)
                .title("Error")
                .content("Harap isi Quantity Sku")
                .positiveText("ok")
                .positiveColorRes(R.color.teal_400)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Shown when a row still has the "Tipe" placeholder as its type.
     */
    private void emptyTipe() {
        new MaterialDialog.Builder(SkuActivity.this)
                .title("Error")
                .content("Harap isi Tipe Sku")
                .positiveText("ok")
                .positiveColorRes(R.color.teal_400)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    /**
     * Labels are rebuilt on every click, so the dialog follows rawSku's current contents.
     */
    @OnClick(R.id.addDataSku)
    public void onAddDataSku() {

        skuData = convertListsToArray(rawSku);
        new MaterialDialog.Builder(SkuActivity.this)
                    .title("Pilih Data Sku")
                    .items(skuData)
                    .widgetColorRes(R.color.colorAccent)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // The picked position indexes rawSku because skuData was built from it
                            // in the same order. Nothing stops the same product from being added
                            // more than once.
                            Sku sku = rawSku.get(position);
                            // A new row starts with an empty quantity and the "Tipe" placeholder,
                            // so submit rejects it until both are set.
                            skuLists.add(new Sku(sku.getSkuId(),
                                    sku.getSkuText(),
                                    "",
                                    "Tipe",
                                    kategori));
                            // The new row sits at the last index. For example, after the list
                            // grows to 3 rows the insert is reported at position 2.
                            mAdapter.notifyItemInserted(skuLists.size()-1);
                            // The first row added switches the screen from the empty state to the
                            // list.
                            if(rv.getVisibility()==View.GONE){
                                emptyInfo.setVisibility(View.GONE);
                                emptyCart.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                            }
                        }
                    }).show();


    }

    /**
     * Maps each product to its label in the same order. An empty list gives an empty array.
     */
    private String[] convertListsToArray(List<Sku> rawSku) {
        String[] ar = new String[rawSku.size()];
        for (int i=0;i< rawSku.size();i++){
            ar[i] = rawSku.get(i).getSkuText();
        }
        return ar;
    }

    /**
     * Returns the list at once, before the request completes. It is filled only later, when a
     * successful response arrives.
     */
    private List<Sku> fetchSkuInCategory() {
        final List<Sku> serverSku = new ArrayList<>();
            RetrofitGenerator.createServiceWithClient(RetrofitApiInterface.class)
                    .fetchSkuData("ganteng",kategori,id_user)
                    .enqueue(new Callback<DataSku>() {
                        @Override
                        public void onResponse(Call<DataSku> call, Response<DataSku> response) {
                            if (response.isSuccessful()) {
                                DataSku dataSku = response.body();
                                int i = 0;
                                // i counts products from 0 in server order and is passed as the
                                // fourth Sku argument.
                                for (SkuContent skuContent : dataSku.getmList()) {
                                    serverSku.add(new Sku(skuContent.getId_produk(),
                                            skuContent.getNama_produk(),
                                            "",
                                            i,
                                            kategori));
                                    i++;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<DataSku> call, Throwable t) {
                            Log.e(Constant.TAG, "onFailure: Gagal" + t.getMessage());
                        }
                    });
            return serverSku;
    }

    /**
     * Queries the stored products for the category and returns them immediately. It also starts a
     * server request that rewrites the stored set when its size has changed.
     */
    private List<Sku> fetchSkuFromRealm(final String kategori) {

        realmSku = realm.where(Sku.class)
                .equalTo("kategori",kategori)
                .findAll();
        Log.d("aaa", "fetchSkuFromRealm: "+realmSku.size());
        RetrofitGenerator.createService(RetrofitApiInterface.class)
                    .fetchSkuData("ganteng",kategori,id_user)
                    .enqueue(new Callback<DataSku>() {
                        @Override
                        public void onResponse(Call<DataSku> call, Response<DataSku> response) {
                            // The screen may be gone, and its Realm closed, by the time the answer comes.
                            if (response.isSuccessful() && !realm.isClosed()) {
                                    DataSku dataSku = response.body();
                                    // Only the counts are compared. For example, 12 stored rows
                                    // and 12 server rows leave the store untouched even if the
                                    // names differ.
                                    if(realmSku.size()==dataSku.getmList().size()){
                                        Log.d("aaa", "onResponse: sama ");
                                    }else{
                                        RealmResults<Sku> result = realm.where(Sku.class)
                                                .equalTo("kategori",kategori)
                                                .findAll();
                                        // All stored rows of this category are deleted in one
                                        // transaction before the server list is written.
                                        realm.beginTransaction();
                                        result.clear();
                                        realm.commitTransaction();
                                        int i=0;
                                        // Each server product is written in its own transaction
                                        // with its position as the fourth Sku argument, so the
                                        // category ends up holding exactly the server's list.
                                        for (SkuContent skuContent : dataSku.getmList()) {
                                            Sku sku = new Sku(skuContent.getId_produk(),
                                                    skuContent.getNama_produk(),
                                                    "",
                                                    i,
                                                    kategori);
                                            realm.beginTransaction();
                                            realm.copyToRealm(sku);
                                            realm.commitTransaction();
                                            i++;
                                        }

                                    }

                            }
                        }

                        @Override
                        public void onFailure(Call<DataSku> call, Throwable t) {
                            Log.e(Constant.TAG, "onFailure: Gagal" + t.getMessage());
                        }
                    });
            return realmSku;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed so it does not outlive the window. It is still null if
        // submit was never confirmed.
        if(dialogLoading!=null)
            dialogLoading.dismiss();
        // Closing here is what the isClosed check in fetchSkuFromRealm's callback guards against.
        realm.close();
    }
}
