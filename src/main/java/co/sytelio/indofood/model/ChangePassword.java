package co.sytelio.indofood.model;

/**
 * Answer of "api/change_password": success and the server's message.
 */
public class ChangePassword {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
