package ai.fw.libcoremodel.response;

/**
 * The envelope of every server reply: code 0 is success, any other code comes with a message
 * for the user in msg. detail holds the payload of most calls.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 0;

    private int code;
    private String msg;
    private T detail;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getDetail() {
        return detail;
    }
}
