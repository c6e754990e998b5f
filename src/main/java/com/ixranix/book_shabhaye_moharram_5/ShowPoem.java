/*
 * Shows one poem from the local database, chosen by the article_id extra, and lets the user toggle
 * its favourite flag. onCreate reads the row once, fills the title, text and sabk views, takes the
 * favourite state from the row and reports a view through Article_functions.inc_counter. Each
 * button click flips is_fav, writes it back with set_fav and relabels the button through show_fav.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixranix.book_shabhaye_moharram_5.App.Article_functions;

public class ShowPoem extends AppCompatActivity {

    TextView txt_title, txt_sabk, txt_poem;
    Button btn_fav;
    String article_id;
    boolean is_fav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_poem);
        txt_title = findViewById(R.id.txt_poem_title);
        txt_sabk = findViewById(R.id.txt_poem_sabk);
        txt_poem = findViewById(R.id.txt_poem_text);
        btn_fav = findViewById(R.id.btn_fav);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Vazir.ttf");
        txt_title.setTypeface(typeface);
        txt_poem.setTypeface(typeface);

        article_id = getIntent().getStringExtra("article_id");
        database db = new database(this);
        db.useable();
        db.open();
        Cursor cu = db.get_poem_by_id(article_id);
        // The cursor is read at its first row, so the article_id extra must name an existing poem;
        // columns 1, 2, 9 and 6 are taken by position and depend on the column order
        // get_poem_by_id returns.
        cu.moveToFirst();
        txt_title.setText(cu.getString(1));
        txt_poem.setText(cu.getString(2));
        txt_sabk.setText(cu.getString(9));
        // Only the value 1 in column 6 counts as a favourite.
        is_fav = cu.getInt(6) == 1;
        cu.close();
        db.close();
        show_fav();
        Article_functions.inc_counter(article_id);

        btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first so that the write and the new label both use the new
                // state.
                is_fav = !is_fav;
                database db = new database(getApplicationContext());
                db.writable();
                db.open();
                db.set_fav(article_id, is_fav);
                db.close();
                show_fav();
            }
        });
    }

    /**
     * The label names the action the next click will take: remove when already a favourite, add
     * otherwise.
     */
    void show_fav() {
        btn_fav.setText(is_fav ? R.string.remove_fav : R.string.add_fav);
    }
}
