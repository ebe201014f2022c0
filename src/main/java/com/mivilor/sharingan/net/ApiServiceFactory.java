/*
 * Lazily builds one ApiService from ApiClient's Retrofit instance on the first request, then
 * returns that same object afterwards.
 */
package com.mivilor.sharingan.net;

import com.norrerix.yijia.baselib.net.retrofit.ApiClient;

public class ApiServiceFactory {

    private static ApiService apiService;

    public static ApiService getApiServiceInstance() {
        if (apiService == null) {
            apiService = ApiClient.retrofit().create(ApiService.class);
        }
        return apiService;
    }
}
