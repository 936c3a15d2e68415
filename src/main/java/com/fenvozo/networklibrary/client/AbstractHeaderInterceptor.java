/*
 * Adds subclass-supplied headers to every outgoing OkHttp request. intercept strips the query from
 * the URL and asks buildHeaders(String) for a map. If that map is null or empty, the request goes
 * out unchanged; otherwise it is rebuilt with those headers appended.
 */
package com.fenvozo.networklibrary.client;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 抽象请求拦截器
 */
public abstract class AbstractHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Splitting on '?' keeps only the text before the query, so a URL ending in /user?id=1
        // reaches buildHeaders as ending in /user.
        Map<String, String> headers = buildHeaders(request.url().toString().
                split(("\\?"))[0]);
        if (headers == null || headers.isEmpty()) {
            return chain.proceed(request);
        }
        Headers headerBuild = buildHeaders(request, headers);
        Request newRequest = request.newBuilder().headers(headerBuild).build();
        return chain.proceed(newRequest);
    }

    private Headers buildHeaders(Request request, Map<String, String> buildHeaders) {
        Headers headers = request.headers();
        Headers.Builder builder = headers.newBuilder();
        for (String s : buildHeaders.keySet()) {
            String v = buildHeaders.get(s);
            if (v == null) {
                v = "";
            }
            // add appends rather than replaces, so a name the request already carries gains a
            // second value; a null map value is sent as an empty string.
            builder.add(s, v);
        }
        return builder.build();

    }

    /**
     * 构造自定义头部
     */
    public abstract Map<String, String> buildHeaders(String path);

}
