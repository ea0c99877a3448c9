/*
 * Checked exception holding only a message; callers turn that message into a failed result.
 */
package cn.com.talrevex.consumer.center.biz.exception;

public class BiznessException extends Exception {
    public BiznessException(String message){
        super(message);
    }

}
