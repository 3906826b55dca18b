/*
 * Holds a sell-out history response with the same outer shape as HistoryContact: a status flag, a
 * message in pesan and a list of Data rows. Each row records a quantity, a type, a date, a time, a
 * product name and a category name, all as strings. Data is a non-static inner class, so rows
 * exist only inside an enclosing HistorySellOut instance.
 */
package co.sytelio.indofood.model;

import java.util.List;

public class HistorySellOut {

    /**
     * These fields have package access and no initial values, so status is false and pesan and
     * data are null until set.
     */
    boolean status;
    String pesan;

    List<Data> data;

    public HistorySellOut() {
    }

    public HistorySellOut(boolean status, String pesan, List<Data> data) {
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

    public class Data {

        /**
         * Quantity is text, so summing rows requires parsing each value and dealing with null or
         * non-numeric entries.
         */
        String qty;
        String tipe;
        String tgl;
        String jam;
        String nama_produk;
        String nama_kategori;


        public Data() {
        }

        /**
         * Parameter order matches the field order, with qty first.
         */
        public Data(String qty, String tipe, String tgl, String jam, String nama_produk, String nama_kategori) {
            this.qty = qty;
            this.tipe = tipe;
            this.tgl = tgl;
            this.jam = jam;
            this.nama_produk = nama_produk;
            this.nama_kategori = nama_kategori;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getTipe() {
            return tipe;
        }

        public void setTipe(String tipe) {
            this.tipe = tipe;
        }

        public String getTgl() {
            return tgl;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public String getNama_produk() {
            return nama_produk;
        }

        public void setNama_produk(String nama_produk) {
            this.nama_produk = nama_produk;
        }

        public String getNama_kategori() {
            return nama_kategori;
        }

        public void setNama_kategori(String nama_kategori) {
            this.nama_kategori = nama_kategori;
        }

        public String getJam() {
            return jam;
        }

        public void setJam(String jam) {
            this.jam = jam;
        }
    }
}
