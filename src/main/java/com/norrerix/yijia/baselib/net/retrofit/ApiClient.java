/*
 * Lazily builds one shared Retrofit instance on the first call to retrofit and returns that same
 * instance afterwards. Its OkHttp client runs CommonInterceptor on each request, with a 15-second
 * connect timeout and a 30-second read timeout. Responses are parsed with Gson, and service
 * methods can return RxJava Observables, as BasePresenter.addSubscription expects.
 */
package com.norrerix.yijia.baselib.net.retrofit;

import com.norrerix.yijia.baselib.common.BaseConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit;

    /**
     * Every call to the app's host is signed by CommonInterceptor.
     */
    public static Retrofit retrofit() {
        // Host and timeouts are fixed at first use; later calls reuse the instance.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new CommonInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BaseConstant.getHost())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }
}
