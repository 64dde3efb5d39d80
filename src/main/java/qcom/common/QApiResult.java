package qcom.common;

/**
 * The envelope of every API answer: {"code": 600, "message": "...", "data": ...}; 600 is success.
 */
public class QApiResult<T> {
    public static final int CODE_SUCCESS = 600;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isOk() {
        return code == CODE_SUCCESS;
    }

    @Override
    public String toString() {
        return "QApiResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
