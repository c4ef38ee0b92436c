/*
 * Performs each GET on one shared worker thread, so requests run one at a time in the order they
 * were queued. The reply body is parsed as UTF-8 JSON into the requested class with Gson and
 * handed to the callback on the main looper. A non-200 status, a connection error or a parse error
 * is only logged, and in that case the callback is not called at all.
 */
package com.renbevia.velderioModule.controllers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** GETs the backend's answers on a background thread and hands them on on the main thread. */
public class NetworkController {
    private static final String TAG = "NetworkController";

    /**
     * Package-visible so the test helper can queue an empty task behind pending requests and wait
     * for it.
     */
    static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Callback<T> {
        void onResult(T result);
    }

    public static <T> void get(final String path, final Class<T> type, final Callback<T> callback) {
        // The URL is plain concatenation done at call time: base 'B/' and path 'config' give
        // 'B/config'.
        final String url = DataController.appSettings.getBackendUrl() + path;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Turning every status other than 200 into an exception sends it down the same
                    // logged path as network failures.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode());
                    }
                    final T result = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "GET " + url + " failed", e);
                }
            }
        });
    }
}
