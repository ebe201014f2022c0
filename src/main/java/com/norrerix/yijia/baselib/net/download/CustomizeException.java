/*
 * Unchecked exception that carries a message together with the cause it wraps.
 */
package com.norrerix.yijia.baselib.net.download;

public class CustomizeException  extends RuntimeException{
    public CustomizeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
