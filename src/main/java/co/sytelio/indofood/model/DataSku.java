/*
 * Wraps a status flag, a user id and a list of SkuContent entries, with Gson filling the list from
 * the JSON key content through SerializedName.
 */
package co.sytelio.indofood.model;

import co.sytelio.indofood.model.secondary.SkuContent;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataSku {

    private String id_user;
    private boolean status;

    @SerializedName("content")
    private List<SkuContent> mList;

    public DataSku() {
    }

    /**
     * Leaves id_user null, so it must be set through setId_user when needed.
     */
    public DataSku(boolean status, List<SkuContent> mList) {

        this.status = status;
        this.mList = mList;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns the stored list reference, which is null until it is set or filled from content.
     */
    public List<SkuContent> getmList() {
        return mList;
    }

    public void setmList(List<SkuContent> mList) {
        this.mList = mList;
    }

    public String getId_user() {
        return id_user;
    }

    public void setId_user(String id_user) {
        this.id_user = id_user;
    }
}
