/*
 * Builds one Retrofit client per server and caches it, with both clients rooted at the host that a
 * system property names; the property is read again on every call. Server() makes sure the value
 * ends in a slash. Each getter compares the cached client's base URL with the one just derived and
 * rebuilds only when they differ, so a changed property takes effect on the next call. Both
 * clients share the same Gson converter, RxJava2 call adapter and main-thread callback executor.
 */
package com.belleto.dealersalesapp.APICalling;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the two servers. Both are reached at the host that the system property
 * "dealersalesapp.server" names (this machine's stand-in server by default): the LiveAims server
 * under its /api/ folder, the second server at its root.
 */
public class ClientInstance {
    public static final String SERVER_PROPERTY = "dealersalesapp.server";
    /**
     * Used when the property is unset, and it already ends in a slash.
     */
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    /**
     * Both fields start null and are replaced whenever the derived base URL stops matching theirs.
     */
    private static Retrofit liveAims, server2;

    private static String Server() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        return server.endsWith("/") ? server : server + "/";
    }

    public static Retrofit LiveAimsInstance_Server() {
        String baseUrl = Server() + "api/";
        if (liveAims == null || !liveAims.baseUrl().toString().equals(baseUrl)) {
            liveAims = Build(baseUrl);
        }
        return liveAims;
    }

    public static Retrofit getRetrofitInstance_Server_2() {
        String baseUrl = Server();
        if (server2 == null || !server2.baseUrl().toString().equals(baseUrl)) {
            server2 = Build(baseUrl);
        }
        return server2;
    }

    /** Call callbacks run on the main thread, as Retrofit does on a device (it can't tell Robolectric's JVM is Android). */
    private static Retrofit Build(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
