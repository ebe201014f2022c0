/*
 * OkHttp interceptor that signs non-GET requests bound for the configured host. For these requests
 * it reads the body as UTF-8 text and splits it into form fields. It merges those fields with
 * fixed client fields (app id, millisecond timestamp, token, IMEI, channel, platform) and passes
 * the map to ParamsUtil.getSign. The result goes into the "code" query parameter of a rebuilt
 * request that keeps the original method and body. Requests to other hosts, and every GET, pass
 * through unchanged.
 */
package com.norrerix.yijia.baselib.net.retrofit;

import android.text.TextUtils;

import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.common.BaseConstant;
import com.norrerix.yijia.baselib.utils.ParamsUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Response response = null;
        if (!BaseConstant.getHost().contains(oldRequest.url().host()) || oldRequest.method().equals("GET")) {
            response = chain.proceed(oldRequest);
        } else {
            // The timestamp goes only into the signed map as "eqtime"; it is not added to the URL.
            String time = System.currentTimeMillis() + "";
            // setQueryParameter replaces any "code" parameter already on the URL rather than
            // adding a second one.
            HttpUrl.Builder authorizedUrlBuilder = oldRequest.url()
                    .newBuilder()
                    .scheme(oldRequest.url().scheme())
                    .host(oldRequest.url().host())
                    .setQueryParameter("code", sign(bodyToString(oldRequest), time));
            Request newRequest = oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(authorizedUrlBuilder.build())
                    .build();
            response = chain.proceed(newRequest);
        }

        return response;
    }

    /**
     * 解析参数 返回拼接好的参数串
     *
     * @param request
     * @return
     */
    private String bodyToString(final Request request) {
        // Returns null when there is no body or writing it fails, and sign treats null like an
        // empty body; the Buffer is closed in finally on every path.
        Buffer buffer = null;
        try {
            final Request copy = request.newBuilder().build();
            buffer = new Buffer();
            if (copy == null) {
                return null;
            }
            RequestBody requestBody = copy.body();
            if (requestBody == null) {
                return null;
            }
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }
        return null;
    }

    private String sign(String body, String time) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("appid", "YOUR_APP_ID");
        objectMap.put("eqtime", time);
        objectMap.put("version", "1");
        objectMap.put("token", App.getToken());
        objectMap.put("imei", App.getImei());
        objectMap.put("comeFrom", App.getChannel(App.appContext));
        objectMap.put(" ", "android");
        if (TextUtils.isEmpty(body)) {
            return ParamsUtil.getSign(objectMap);
        }
        // Body fields are merged last, so a body field named like a fixed key, such as token,
        // overrides that key in the signature.
        objectMap.putAll(getParam(body));
        return ParamsUtil.getSign(objectMap);
    }


    /**
     * 获取参数的map集合
     * @param urlparams
     * @return
     */
    private Map<String, Object> getParam(String urlparams) {
        Map<String, Object> map = new HashMap<>();
        try {
            // Example: "a=1&b=x%26y&c=p=q" gives {a=1, b=x&y, c=p=q}, since only the first "="
            // splits a pair; a repeated name keeps its last value; a pair without "=" makes
            // substring throw, and the catch returns only the fields parsed before it.
            String[] param = urlparams.split("\\&");
            for (int i = 0; i < param.length; i++) {
                String[] subParam = new String[2];
                int paramsStartIndex = param[i].indexOf("=");
                // 先拆分再解码，值里编码过的&不会拆出多余的字段
                subParam[0] = URLDecoder.decode(param[i].substring(0, paramsStartIndex), "UTF-8");
                subParam[1] = URLDecoder.decode(param[i].substring(paramsStartIndex + 1), "UTF-8");
                map.put(subParam[0], subParam[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
