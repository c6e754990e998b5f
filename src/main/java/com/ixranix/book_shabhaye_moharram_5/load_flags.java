/*
 * Fills the screen with one WebView that loads a fixed flags page on creation. No settings are
 * changed, so defaults apply, such as JavaScript being disabled.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class load_flags extends AppCompatActivity {

    WebView simpleWebView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_flags);

        simpleWebView  = findViewById(R.id.simpleWebView);
        simpleWebView.loadUrl("https://books.example/flags");


    }
}
