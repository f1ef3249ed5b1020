package com.kw.music.common;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP access: one shared OkHttp client and plain GET helpers.
 */
public class MusicFactory {
    private static final String ZZ123_BASE = "https://zz123.com/";
    private static MusicFactory instance;
    /**
     * One shared client, so OkHttp's connection pool and dispatcher threads are reused by every
     * request, image loads included.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Synchronized so concurrent first calls build only one client.
     */
    public static synchronized MusicFactory getInstance() {
        if (instance == null) {
            instance = new MusicFactory();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * GETs url with params (may be null) added as query parameters and returns the body.
     */
    public String download(String url, Map<String, String> params) throws IOException {
        // HttpUrl.parse returns null for anything that is not an http or https URL; that becomes
        // an IOException.
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IOException("Bad URL: " + url);
        }
        HttpUrl.Builder b = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Each value is URL-encoded and appended after any query already in url.
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        Request request = new Request.Builder().url(b.build()).build();
        // try-with-resources closes the response and its body on every path.
        try (Response response = client.newCall(request).execute()) {
            // Any non-2xx status throws, so callers only ever get a successful body.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().string();
        }
    }

    /**
     * Sends params as a GET query to the zz123 site at path (e.g. "ajax/") and returns the body.
     */
    public String postCovertGet(String path, Map<String, String> params) throws IOException {
        return download(ZZ123_BASE + path, params);
    }
}
