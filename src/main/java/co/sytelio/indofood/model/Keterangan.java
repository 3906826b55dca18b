/*
 * Pairs a description with its id, and Gson reads the id from the JSON key id_desc.
 */
package co.sytelio.indofood.model;

import com.google.gson.annotations.SerializedName;

public class Keterangan {

    private String desc;

    @SerializedName("id_desc")
    private String idDesc;

    public Keterangan() {
    }

    /**
     * Takes the id first and the description second, the reverse of the field order.
     */
    public Keterangan(String idDesc,String desc) {
        this.desc = desc;
        this.idDesc = idDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIdDesc() {
        return idDesc;
    }

    public void setIdDesc(String idDesc) {
        this.idDesc = idDesc;
    }
}
