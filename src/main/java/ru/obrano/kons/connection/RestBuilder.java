/*
 * Builds the Retrofit client for the API interface in the constructor and keeps it in the
 * protected field request for subclasses to call. Gson turns reply bodies into response objects.
 */
package ru.obrano.kons.connection;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.obrano.kons.data.AppConfig;

/**
 * Builds the API on AppConfig.API_URL. Callbacks run on the main thread, as Retrofit does on a
 * device.
 */
public class RestBuilder {
    protected API request;

    public RestBuilder() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL that doesn't end in '/'; the tests' '.../api/' does end in
        // one.
        request = new Retrofit.Builder()
                .baseUrl(AppConfig.API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(API.class);
    }
}
