/*
 * Carries one product line between Android components as a Parcelable, with Gson mapping qty, tipe
 * and id_produk onto skuQty, skuType and skuId. writeToParcel flattens the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * kategori is not part of that layout, so a copy rebuilt from a parcel has a null kategori. The
 * constructors and getters mirror Sku field for field.
 */
package co.sytelio.indofood.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SkuInput implements Parcelable {

    @SerializedName("qty")
    private String skuQty;
    
    
    @SerializedName("tipe")
    private String skuType;

    @SerializedName("id_produk")
    private String skuId;
    private String skuText;
    private String kategori;
    private String keterangan;
    
    private int position;
    private boolean checked;
    /**
     * success and content, like checked, travel as single bytes, 1 for true and 0 for false.
     */
    private boolean success,content;

    

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public SkuInput(String skuId, String skuText, String keterangan) {
        this.skuId = skuId;
        this.skuText = skuText;
        this.keterangan=keterangan;
    }
    public SkuInput(String skuId, String skuText, String qty, String tipe, String kategori) {
        this.skuId = skuId;
        this.skuText = skuText;
        this.skuQty=qty;
        this.skuType=tipe;
        this.kategori=kategori;
    }

    /**
     * Must read in exactly the order writeToParcel writes: skuId, skuText, skuQty, skuType,
     * keterangan, position, then the three flags. Reordering either side shifts every later value
     * into the wrong field.
     */
    protected SkuInput(Parcel in) {
        skuId = in.readString();
        skuText = in.readString();
        skuQty = in.readString();
        skuType = in.readString();
        keterangan = in.readString();
        position = in.readInt();
        // Any non-zero byte reads back as true, so the 1 or 0 written for each flag restores it
        // exactly.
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

    public SkuInput(String skuId, String skuText) {
        this.skuId = skuId;
        this.skuText = skuText;
    }

    public SkuInput() {
    }

    public SkuInput(String skuId, String skuText, String skuQty, int position, String kategori) {
        this.skuId = skuId;
        this.skuText = skuText;
        this.skuQty = skuQty;
        this.position = position;
        this.kategori = kategori;
    }

    public SkuInput(String skuText) {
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

    /**
     * Android uses this static field to rebuild instances from a parcel and to size arrays of
     * them, so it must stay public, static and named CREATOR.
     */
    public static final Creator<SkuInput> CREATOR = new Creator<SkuInput>() {
        @Override
        public SkuInput createFromParcel(Parcel in) {
            return new SkuInput(in);
        }

        @Override
        public SkuInput[] newArray(int size) {
            return new SkuInput[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The flags argument is ignored, and the same fields are written the same way in every case.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(skuId);
        dest.writeString(skuText);
        dest.writeString(skuQty);
        dest.writeString(skuType);
        dest.writeString(keterangan);
        dest.writeInt(position);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeByte((byte) (content ? 1 : 0));
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }
}
