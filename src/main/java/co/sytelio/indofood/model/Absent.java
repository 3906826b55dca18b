package co.sytelio.indofood.model;

/**
 * Attendance status sent to "api/inputAbsen". The same shape answers "api/checkInputPhoneNumber":
 * success tells whether the request was accepted and content says why.
 */
public class Absent {

    private int id_user;
    private int id_toko;
    private String status;
    private boolean success;
    private String content;

    public Absent(int id_user, int id_toko, String status) {
        this.id_user = id_user;
        this.id_toko = id_toko;
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getContent() {
        return content;
    }
}
