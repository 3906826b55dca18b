/*
 * Holds a login user's details, filled by Gson from JSON and passed between Android components as
 * a Parcelable. Gson reads Info into info and id_toko and id_user into the int fields. It takes
 * the other fields by their own names, so the capitalised names Akses, Nama, Nik and Store_id are
 * the JSON keys. The Parcel constructor and writeToParcel share one fixed order of six strings
 * then two ints. Success is not part of that order, so it comes back null after a round trip.
 */
package co.sytelio.indofood.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    @SerializedName("Info")
    private String info;
    private String Akses, Nama, Nik, Store_id,password;
    @SerializedName("id_toko")
    private int id_toko;
    
    @SerializedName("id_user")
    private int id_user;
    
    /**
     * Boxed, so it is null until Gson or the nine-argument constructor sets it.
     */
    private Boolean Success;

    public int getId_user() {
        return id_user;
    }

    public void setId_user(int id_user) {
        this.id_user = id_user;
    }

    public int getId_toko() {
        return id_toko;
    }

    public void setId_toko(int id_toko) {
        this.id_toko = id_toko;
    }

    /**
     * Sets every field, taking success first and id_user before id_toko.
     */
    public User(Boolean success, String info, String akses, String nama, String nik, String store_id, String password, int id_user, int id_toko) {
        this.Success = success;
        this.info = info;
        this.Akses = akses;
        this.Nama = nama;
        this.Nik = nik;
        this.Store_id = store_id;
        this.password = password;
        this.id_user = id_user;
        this.id_toko = id_toko;
    }

    /**
     * Reads in the same order writeToParcel writes. Here id_toko comes before id_user, even though
     * the constructor above takes them the other way round.
     */
    protected User(Parcel in) {
        info = in.readString();
        Akses = in.readString();
        Nama = in.readString();
        Nik = in.readString();
        Store_id = in.readString();
        password = in.readString();
        id_toko = in.readInt();
        id_user = in.readInt();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Fills only nik, password and the store id, so the ids stay 0 and Success stays null.
     */
    public User(String nik, String password, String storeId) {
        this.Nik = nik;
        this.password = password;
        this.Store_id = storeId;
    }

    public User() {
    }


    /**
     * Returns the boxed value, so callers that unbox it must check for null first.
     */
    public Boolean isSuccess() {
        return Success;
    }

    public void setSuccess(Boolean success) {
        this.Success = success;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getAkses() {
        return Akses;
    }

    public void setAkses(String akses) {
        this.Akses = akses;
    }

    public String getNama() {
        return Nama;
    }

    public void setNama(String nama) {
        this.Nama = nama;
    }

    public String getNik() {
        return Nik;
    }

    public void setNik(String nik) {
        this.Nik = nik;
    }

    public String getStore_id() {
        return Store_id;
    }

    public void setStore_id(String store_id) {
        this.Store_id = store_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(info);
        dest.writeString(Akses);
        dest.writeString(Nama);
        dest.writeString(Nik);
        dest.writeString(Store_id);
        dest.writeString(password);
        dest.writeInt(id_toko);
        dest.writeInt(id_user);
    }
}
