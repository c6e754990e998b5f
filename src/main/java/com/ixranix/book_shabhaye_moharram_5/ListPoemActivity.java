/*
 * Lists every row returned by get_poem in a plain ListView and sends taps to a reading screen.
 * onCreate opens the database and keeps the cursor, and viewdata walks it once, filling four
 * parallel lists (title, state, sabk, id) at the same index per row. The click listener reads
 * those lists at the tapped position and either shows a toast or opens ShowPoem or ShowRawPoem,
 * chosen by the length of sabk.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ListPoemActivity extends AppCompatActivity {
    /**
     * Titles shown in the list. Index i here matches index i in list_Sabk, list_ID and list_state,
     * because viewdata appends to all four in the same loop pass.
     */
    ArrayList<String> listItem;
    ArrayList<String> list_Sabk;
    ArrayList<String> list_ID;
    ArrayList<String> list_state;
    private String sabk;
    ArrayAdapter adapter;
    ListView listView;
    database db;
    public Cursor poem_cu;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_poem);
        listItem = new ArrayList<>();
        list_Sabk = new ArrayList<>();
        list_ID = new ArrayList<>();
        list_state = new ArrayList<>();
        listView = findViewById(R.id.listView_poem);
        db = new database(this);
        db.useable();
        db.open();
        // The cursor starts before its first row, so viewdata's moveToNext loop visits every row
        // from the beginning.
        poem_cu = db.get_poem();
        viewdata();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i works as an index into the parallel lists because the adapter shows
                // listItem in the same order the lists were filled.
                String value = listView.getItemAtPosition(i).toString();
                String temp_id1 = list_ID.get(i).toString();
                String temp_sabk = list_Sabk.get(i).toString();
                String temp_state = list_state.get(i).toString();
                // state "8" marks content locked in the free version
                if (temp_state.compareTo("8") == 0) {
                    Toast.makeText(getApplicationContext(), "شما از نسخه رایگان این برنامه استفاده می کنید برای دسترسی به این محتوا نسخه اصلی را تهیه کنید ", Toast.LENGTH_LONG).show();
                } else {
                    // A sabk of five or more characters selects ShowPoem, which also gets the sabk
                    // extra. For example, a sabk of length 3 goes to ShowRawPoem, which gets no
                    // sabk.
                    if (temp_sabk.length() > 4) {
                        Intent intent = new Intent(ListPoemActivity.this, ShowPoem.class);
                        intent.putExtra("DisplayID", value);
                        intent.putExtra("Pos", i);
                        intent.putExtra("sabk", temp_sabk);
                        intent.putExtra("article_id", temp_id1);
                        intent.putExtra("state", temp_state);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ListPoemActivity.this, ShowRawPoem.class);
                        intent.putExtra("DisplayID", value);
                        intent.putExtra("Pos", i);
                        intent.putExtra("article_id", temp_id1);
                        intent.putExtra("state", temp_state);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void viewdata() {
        if (poem_cu.getCount() == 0) {
            Toast.makeText(this, "No data to show", Toast.LENGTH_SHORT).show();

        } else {
            while (poem_cu.moveToNext()) {
                listItem.add(poem_cu.getString(1));
                list_state.add(poem_cu.getString(10));
                sabk = poem_cu.getString(9);
                list_Sabk.add(sabk);
                list_ID.add(poem_cu.getString(0));
                if (!TextUtils.isEmpty(sabk) && sabk.length() > 4) {
                    Log.i("info", "SAbk=" + sabk);
                }
            }
            // The adapter is created once, after the loop. With zero rows only the toast appears
            // and no adapter is ever set.
            adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, listItem);
            listView.setAdapter(adapter);

        }
    }
}
