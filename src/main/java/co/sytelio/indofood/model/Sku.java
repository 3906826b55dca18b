/*
 * Stores one product line as a Realm-managed object, with Gson mapping the JSON keys qty, tipe and
 * id_produk onto skuQty, skuType and skuId. Its fields and constructors mirror SkuInput field for
 * field, but this class is persisted through Realm instead of being passed as a Parcelable. Each
 * constructor fills a different subset of fields and leaves the rest null, zero or false.
 */
package co.sytelio.indofood.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Sku extends RealmObject {
    
    @SerializedName("qty")
    private String skuQty;
    
    
    @SerializedName("tipe")
    private String skuType;

    @SerializedName("id_produk")
    private String skuId;
    private String skuText;
    private String kategori;
    private String keterangan;
    
    /**
     * Defaults to 0. Besides the Parcel constructor, only the constructor that takes an int
     * position assigns it.
     */
    private int position;
    private boolean checked;
    private boolean success,content;

    

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public Sku(String skuId, String skuText,String keterangan) {
        this.skuId = skuId;
        this.skuText = skuText;
        this.keterangan=keterangan;
    }
    /**
     * The quantity and type go into skuQty and skuType, the fields Gson fills from qty and tipe.
     */
    public Sku(String skuId, String skuText, String qty, String tipe,String kategori) {
        this.skuId = skuId;
        this.skuText = skuText;
        this.skuQty=qty;
        this.skuType=tipe;
        this.kategori=kategori;
    }

    /**
     * Reads values in a fixed order: five strings, one int, then three bytes turned into booleans,
     * where any non-zero byte is true. kategori is not read, so it stays null. The order matches
     * SkuInput.writeToParcel.
     */
    protected Sku(Parcel in) {
        skuId = in.readString();
        skuText = in.readString();
        skuQty = in.readString();
        skuType = in.readString();
        keterangan = in.readString();
        position = in.readInt();
        checked = in.readByte() != 0;
        success = in.readByte() != 0;
        content = in.readByte() != 0;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isContent() {
        return content;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public Sku(String skuId, String skuText) {
        this.skuId = skuId;
        this.skuText = skuText;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public Sku() {
    }

    public Sku(String skuId, String skuText, String skuQty, int position, String kategori) {
        this.skuId = skuId;
        this.skuText = skuText;
        this.skuQty = skuQty;
        this.position = position;
        this.kategori = kategori;
    }

    /**
     * Sets only the display text, so the id stays null.
     */
    public Sku(String skuText) {
        this.skuText = skuText;
    }
    
    
    public String getSkuText() {
        return skuText;
    }

    public void setSkuText(String skuText) {
        this.skuText = skuText;
    }

    public String getSkuQty() {
        return skuQty;
    }

    public void setSkuQty(String skuQty) {
        this.skuQty = skuQty;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    
}
