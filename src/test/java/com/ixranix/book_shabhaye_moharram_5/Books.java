package com.ixranix.book_shabhaye_moharram_5;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import booksserver.BooksServer;

import static org.robolectric.Shadows.shadowOf;

// Test helpers: the server replacement of stubs/, started once and set as the app's server, and a bounded
// wait for the answers that Volley and Retrofit bring back on the main thread.
class Books {

    private static BooksServer server;

    /**
     * Started once per JVM on port 0; the property points the app at it for every later test too.
     */
    static synchronized BooksServer server() throws Exception {
        if (server == null) {
            server = new BooksServer(0, 50000);
            System.setProperty("books.server", server.address());
        }
        return server;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s. It returns quietly on timeout, so callers assert
        // afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
