/*
 * Retrofit endpoint that fetches any full URL as an unbuffered, streamed response body wrapped in
 * an RxJava Observable.
 */
package com.norrerix.yijia.baselib.net.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadService {
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
