/*
 * Holds a history response made of a status flag, a message in pesan and a list of Data rows. Each
 * row is one recorded contact entry with its date, time and category name. Data repeats the person
 * and product fields of ContactForm in snake_case and adds tgl, jam and nama_kategori, while
 * leaving out the user, store and category ids. Data is a non-static inner class, so every row is
 * tied to an enclosing HistoryContact instance.
 */
package co.sytelio.indofood.model;

import java.util.List;

public class HistoryContact {


    /**
     * These fields have package access, so classes in this package can read them without the
     * getters. status defaults to false and the others to null.
     */
    boolean status;
    String pesan;

    List<Data> data;

    public HistoryContact() {
    }

    /**
     * Stores the list reference as passed, so later changes to that list show through getData.
     */
    public HistoryContact(boolean status, String pesan, List<Data> data) {
        this.status = status;
        this.pesan = pesan;
        this.data = data;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getPesan() {
        return pesan;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Data is non-static, so it can only be created through an existing HistoryContact, as in
     * outer.new Data(). Each row keeps a reference to that outer object.
     */
    public class Data{
        String nama_ibu;
        String nama_anak;
        String telp;
        String ttl;
        String tipe;
        String beli;
        String sampling;
        /**
         * Kept as text like every other field here, so the reader must parse any count.
         */
        String sampling_qty;
        String segmen;
        String old_product;
        String tgl;
        String jam;
        String nama_kategori;


        public Data() {
        }

        /**
         * All thirteen parameters are Strings in the same order as the fields, so arguments passed
         * in the wrong position still compile and land in the wrong field.
         */
        public Data(String nama_ibu,String nama_anak,String telp,String ttl,String tipe,String beli,String sampling,String sampling_qty,String segmen
                ,String old_product,String tgl,String jam,String nama_kategori) {

            this.nama_ibu = nama_ibu;
            this.nama_anak=nama_anak;
            this.telp=telp;
            this.ttl=ttl;
            this.tipe=tipe;
            this.beli=beli;
            this.sampling=sampling;
            this.sampling_qty=sampling_qty;
            this.segmen=segmen;
            this.old_product=old_product;
            this.tgl=tgl;
            this.jam=jam;
            this.nama_kategori=nama_kategori;
        }

        public String getNama_ibu() {
            return nama_ibu;
        }

        public void setNama_ibu(String nama_ibu) {
            this.nama_ibu = nama_ibu;
        }

        public String getNama_anak() {
            return nama_anak;
        }

        public void setNama_anak(String nama_anak) {
            this.nama_anak = nama_anak;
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

        public String getSampling_qty() {
            return sampling_qty;
        }

        public void setSampling_qty(String sampling_qty) {
            this.sampling_qty = sampling_qty;
        }

        public String getSegmen() {
            return segmen;
        }

        public void setSegmen(String segmen) {
            this.segmen = segmen;
        }

        public String getOld_product() {
            return old_product;
        }

        public void setOld_product(String old_product) {
            this.old_product = old_product;
        }

        public String getTgl() {
            return tgl;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public String getJam() {
            return jam;
        }

        public void setJam(String jam) {
            this.jam = jam;
        }

        public String getNama_kategori() {
            return nama_kategori;
        }

        public void setNama_kategori(String nama_kategori) {
            this.nama_kategori = nama_kategori;
        }
    }
}
