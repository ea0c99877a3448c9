/*
 * Stand-in for the maker's remote call result: success flag, payload and failure message.
 */
package cn.com.talrevex.wolf.dubbo;

import java.io.Serializable;

public class DubboResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private T result;
    private String msg;

    public static <T> DubboResult<T> successResult(T result) {
        DubboResult<T> r = new DubboResult<>();
        r.success = true;
        r.result = result;
        return r;
    }

    public static <T> DubboResult<T> failResult(String msg) {
        DubboResult<T> r = new DubboResult<>();
        r.msg = msg;
        return r;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
