/*
 * Holds one form entry as strings plus a boxed success flag. It is filled either through the
 * thirteen-argument constructor or field by field through the setters. The constructor sets every
 * field except success, and the empty constructor leaves every field null. Nothing here checks or
 * converts values, so numeric-looking fields such as samplingQty and telp stay text and any
 * parsing happens wherever they are read.
 */
package co.sytelio.indofood.model;

public class ContactForm {

    /**
     * Boxed, so it stays null until setSuccess is called, because neither constructor sets it.
     */
    private Boolean success;
    private String user_id;
    private String kategori_id;
    private String store_id;
    private String namaibu;
    private String namaanak;
    private String telp;
    private String ttl;
    private String tipe;
    private String beli;
    private String sampling;
    /**
     * Kept as text, so a caller that needs a count must parse it and handle null or non-numeric
     * values itself.
     */
    private String samplingQty;
    private String segmen;
    private String oldProduct;

    public ContactForm() {
    }

    /**
     * Argument order follows the field order, with namaanak right after namaibu. All thirteen
     * parameters are Strings, so a swapped pair compiles silently and lands in the wrong field.
     */
    public ContactForm(String user_id, String kategori_id, String store_id, String namaibu,String namaanak, String telp, String ttl, String tipe, String beli, String sampling, String samplingQty, String segmen, String oldProduct) {
        this.user_id = user_id;
        this.kategori_id = kategori_id;
        this.store_id = store_id;
        this.namaibu = namaibu;
        this.namaanak=namaanak;
        this.telp = telp;
        this.ttl = ttl;
        this.tipe = tipe;
        this.beli = beli;
        this.sampling = sampling;
        this.samplingQty = samplingQty;
        this.segmen = segmen;
        this.oldProduct = oldProduct;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getKategori_id() {
        return kategori_id;
    }

    public void setKategori_id(String kategori_id) {
        this.kategori_id = kategori_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getNamaibu() {
        return namaibu;
    }

    public void setNamaibu(String namaibu) {
        this.namaibu = namaibu;
    }

    public String getTelp() {
        return telp;
    }

    public void setTelp(String telp) {
        this.telp = telp;
    }

    public String getTtl() {
        return ttl;
    }

    public void setTtl(String ttl) {
        this.ttl = ttl;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public String getBeli() {
        return beli;
    }

    public void setBeli(String beli) {
        this.beli = beli;
    }

    public String getSampling() {
        return sampling;
    }

    public void setSampling(String sampling) {
        this.sampling = sampling;
    }

    public String getSamplingQty() {
        return samplingQty;
    }

    public void setSamplingQty(String samplingQty) {
        this.samplingQty = samplingQty;
    }

    public String getSegmen() {
        return segmen;
    }

    public void setSegmen(String segmen) {
        this.segmen = segmen;
    }

    public String getOldProduct() {
        return oldProduct;
    }

    public void setOldProduct(String oldProduct) {
        this.oldProduct = oldProduct;
    }


    /**
     * Returns the boxed value, so a caller that unboxes it directly, as in an if test, gets a
     * NullPointerException while success is still null.
     */
    public Boolean isSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getNamaanak() {
        return namaanak;
    }

    public void setNamaanak(String namaanak) {
        this.namaanak = namaanak;
    }
}
