/*
 * Holds one API service object of type S, set through setService and read through the public
 * field.
 */
package com.norrerix.yijia.baselib.base;

public class BaseModel<S> {
    public S apiService;

    public void setService(S apiService) {
        this.apiService = apiService;
    }
}
