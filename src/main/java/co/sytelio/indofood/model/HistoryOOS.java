package co.sytelio.indofood.model;

import java.util.List;

/**
 * Same shape as HistorySellOut: status, pesan and a list of Data rows, matched to the JSON keys by
 * field name.
 */
public class HistoryOOS {
    boolean status;
    String pesan;
    List<Data> data;

    public boolean isStatus() {
        return status;
    }

    public String getPesan() {
        return pesan;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {
        String tipe;
        String keterangan;
        String tgl;
        String jam;
        String nama_produk;
        String nama_kategori;

        public String getTipe() {
            return tipe;
        }

        public String getKeterangan() {
            return keterangan;
        }

        public String getTgl() {
            return tgl;
        }

        public String getJam() {
            return jam;
        }

        public String getNama_produk() {
            return nama_produk;
        }

        public String getNama_kategori() {
            return nama_kategori;
        }
    }
}
