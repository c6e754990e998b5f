/*
 * Builds a Retrofit client for RetroService whose base URL goes through AppController.server() and
 * whose callbacks run on the main thread.
 */
package com.ixranix.book_shabhaye_moharram_5.service;

import android.os.Handler;
import android.os.Looper;

import com.ixranix.book_shabhaye_moharram_5.App.AppController;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static final String BASE_URL = "https://api.books.example/api/";

    public static RetroService getRetroService() {
        // Posting to a main-looper Handler delivers Retrofit callbacks on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppController.server(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build();
        // Each call builds a new Retrofit instance, so books.server is read again every time.
        return retrofit.create(RetroService.class);
    }
}
