/*
 * Lists favourite poems returned by database.get_poem_fav in a simple ListView. For each cursor
 * row, viewdata copies column 0 as id, 1 as the shown text, 2 as sabk and 3 as state into four
 * parallel lists. A click uses its position to pick the matching entries. Rows whose sabk is
 * longer than 4 characters open ShowPoem with the sabk extra, and the others open ShowRawPoem.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class FavContent extends AppCompatActivity {


    database db;
    ListView listView;
    ArrayAdapter adapter;

    /**
     * These four lists are filled in the same loop, so index i in each refers to the same cursor
     * row and adapter position.
     */
    ArrayList<String> listItem;
    ArrayList<String> list_Sabk;
    ArrayList <String> list_ID;
    ArrayList <String> list_state;

    public Cursor poem_cu;
    private String state, sabk;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_content);
        listItem = new ArrayList<>();
        list_Sabk = new ArrayList<>();
        list_ID = new ArrayList<>();
        list_state = new ArrayList<>();

        listView = findViewById(R.id.listView_poem_fav);
        db = new database(this);
        db.useable();
        db.open();
        poem_cu = db.get_poem_fav();
        viewdata();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object o = listView.getItemAtPosition(position);

                String article_str = list_ID.get(position).toString();
                String sabk = list_Sabk.get(position).toString();
                String state = list_state.get(position).toString();

                // Length decides the viewer; for example, a 3-character sabk opens ShowRawPoem,
                // and a 5-character one opens ShowPoem.
                if (sabk.length() > 4) {
                    Intent intent = new Intent(FavContent.this, ShowPoem.class);
                    // DisplayID carries the text shown in the clicked row.
                    intent.putExtra("DisplayID", o.toString());
                    intent.putExtra("Pos", position);
                    intent.putExtra("sabk", sabk);
                    intent.putExtra("article_id", article_str);
                    intent.putExtra("state", state);
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(FavContent.this, ShowRawPoem.class);
                    intent.putExtra("DisplayID", o.toString());
                    intent.putExtra("Pos", position);
                    intent.putExtra("article_id", article_str);
                    intent.putExtra("state", state);
                    startActivity(intent);
                }
            }
        });

    }

    private void viewdata() {
        // With no favourites, a toast is shown and no adapter is set, so the list stays empty.
        if (poem_cu.getCount() == 0) {
            Toast.makeText(this, "هیچ مطلبی برای نمایش وجود ندارد", Toast.LENGTH_LONG).show();
        } else {
            // The cursor starts before the first row, so moveToNext visits every row once.
            while (poem_cu.moveToNext()) {
                listItem.add(poem_cu.getString(1));
                sabk = poem_cu.getString(2);
                list_Sabk.add(sabk);
                list_ID.add(poem_cu.getString(0));
                list_state.add(poem_cu.getString(3));
                if ((!TextUtils.isEmpty(sabk)) && (sabk.length()>4)) {
                }
            }
            adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, listItem);
            listView.setAdapter(adapter);
        }
    }
}
