/*
 * Shows the about-us text in the Vazir font loaded from the app's assets folder.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class About_us extends AppCompatActivity {
    TextView txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // The font is loaded from assets each time the screen is created.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Vazir.ttf");
        txt = findViewById(R.id.txt_about);
        txt.setTypeface(typeface);
    }
}
