/*
 * One SKU entry: the product's id and name, filled from JSON by field name and read only through
 * getters.
 */
package co.sytelio.indofood.model.secondary;

/**
 * One product of "api/dataSKU".
 */
public class SkuContent {

    private String id_produk;
    private String nama_produk;

    public String getId_produk() {
        return id_produk;
    }

    public String getNama_produk() {
        return nama_produk;
    }
}
