/*
 * Lets the user choose between two poem lists. One image opens RecyclerPoemFree with a "mode"
 * extra of "free", and the other opens RecyclerPoem with "all". The two caption texts get a font
 * loaded from assets.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class choose_mode extends AppCompatActivity {

    TextView txt_all;

    TextView txt_free;

    ImageView img_all;

    ImageView img_free;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_mode);

        findview();

        img_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The free list uses a separate activity class, yet it still carries the mode tag
                // the same way as the full list.
                Intent intent_free =new Intent(getApplicationContext(), RecyclerPoemFree.class);
                intent_free.putExtra("mode","free");
                startActivity(intent_free);

            }
        });

        img_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent_all = new Intent(getApplicationContext(), RecyclerPoem.class);
                intent_all.putExtra("mode","all");
                startActivity(intent_all);

            }
        });
    }

    void findview(){

        // Only the images get click listeners, so tapping a caption text does nothing.
        txt_free = findViewById(R.id.select_free_poems_txt);
        txt_all =  findViewById(R.id.select_all_poems_txt);
        img_free = findViewById(R.id.select_free_poems);
        img_all = findViewById(R.id.select_all_poems);

        // The font is loaded again on every onCreate. The path is relative to the assets folder,
        // and createFromAsset throws if the file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/Vazir.ttf");
        txt_all.setTypeface(typeface);
        txt_free.setTypeface(typeface);

    }

}
