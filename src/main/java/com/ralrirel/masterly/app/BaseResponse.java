package com.ralrirel.masterly.app;

/**
 * The envelope of every server reply: code 200 is success, msg tells why otherwise, data is the
 * call's result.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
