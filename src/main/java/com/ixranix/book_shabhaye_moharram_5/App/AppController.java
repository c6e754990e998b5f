/*
 * Keeps the running Application in a static field and lazily builds one shared Volley queue. Every
 * request sent through that queue has its URL passed through server(), the same rewrite
 * RetrofitClient applies to its base URL.
 */
package com.ixranix.book_shabhaye_moharram_5.App;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    private static AppController mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this runs.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // The queue is built once, on first use, and the rewriter changes each request's host
            // when the request is sent.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return server(originalUrl);
                }
            }));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    // The server's addresses stay in the code; the setting books.server (a system property, e.g.
    // http://127.0.0.1:8080/) points them at another host.
    public static String server(String url) {
        String server = System.getProperty("books.server");
        // This replaces only a leading https host ending in .example, with its slash, so a
        // books.server value S turns the base URL into S followed by api/; S therefore needs a
        // trailing slash.
        return server == null ? url : url.replaceFirst("^https://[^/]+\\.example/", server);
    }
}
