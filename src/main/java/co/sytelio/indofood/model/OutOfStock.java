package co.sytelio.indofood.model;

/**
 * One out-of-stock row sent to "api/inputOutOfStock". The JSON keys are the field names, which
 * follow the form fields of RetrofitApiInterface.inputOutOfStock.
 */
public class OutOfStock {

    private int user_id;
    private String produk_id;
    private int store_id;
    private String keterangan;
    private String tipe;
    private String nama_produk;

    public OutOfStock(int user_id, String produk_id, int store_id, String keterangan, String tipe, String nama_produk) {
        this.user_id = user_id;
        this.produk_id = produk_id;
        this.store_id = store_id;
        this.keterangan = keterangan;
        this.tipe = tipe;
        this.nama_produk = nama_produk;
    }
}
