package cn.com.talrevex.consumer.center.biz.exception;

/**
 * Unchecked counterpart of BiznessException, for faults that callers are not expected to handle.
 */
public class CodeRuntimeException extends RuntimeException {
    public CodeRuntimeException(String message){
        super(message);
    }

}
