/*
 * Shows the rows returned by get_poem_free in a vertical RecyclerView through PoemsAdapter. The
 * adapter is attached to the empty poem list before any data is read. onCreate then opens the
 * database, reads the catid, gid and mode extras and calls setData. setData converts each row into
 * a Poems item, fills four parallel string lists index by index and refreshes the adapter once.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixranix.book_shabhaye_moharram_5.Adapter.PoemsAdapter;
import com.ixranix.book_shabhaye_moharram_5.Model.Poems;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPoemFree extends AppCompatActivity {
    String gid;
    TextView title;
    public ArrayList<String> listItem1;
    public ArrayList<String> list_Sabk1;
    public ArrayList<String> list_ID1;
    public ArrayList<String> list_state1;
    String sabk,mode;
    String temp_title, temp_state, temp_sabk, temp_id, temp_poet;
    private List<Poems> poem = new ArrayList<>();
    private RecyclerView recyclerView;
    private PoemsAdapter adapter;
    database db;
    private Cursor poem_cursor;
    public String catid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_poem_free);
        listItem1 = new ArrayList<>();
        list_Sabk1 = new ArrayList<>();
        list_ID1 = new ArrayList<>();
        list_state1 = new ArrayList<>();
        recyclerView = findViewById(R.id.poem_recycler_free);
        adapter = new PoemsAdapter(poem, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        db = new database(getApplicationContext());
        db.useable();
        db.open();
        // The extras are read after the database is opened. getExtras() returns null for an intent
        // without extras, so callers must supply at least one.
        Bundle extras = getIntent().getExtras();
        catid = extras.getString("catid");
        gid = extras.getString("gid");
        mode = extras.getString("mode");
        poem_cursor = db.get_poem_free();
        setData();
    }
    private void setData() {
        // An empty result shows a toast and leaves the list empty, with no adapter refresh.
        if (poem_cursor.getCount() == 0) {
            Toast.makeText(this, "داده ای برای نمایش موجود نیست", Toast.LENGTH_SHORT).show();
        } else {
            while (poem_cursor.moveToNext()) {
                temp_title = poem_cursor.getString(1);
                temp_state = poem_cursor.getString(10);
                temp_sabk = poem_cursor.getString(9);
                temp_id = poem_cursor.getString(0);
                temp_poet = poem_cursor.getString(4);
                // Each Poems item takes title, sabk, poet, id and state from columns 1, 9, 4, 0
                // and 10, in that order.
                poem.add(new Poems(temp_title, temp_sabk, temp_poet, temp_id, temp_state));
                listItem1.add(temp_title);
                list_state1.add(temp_state);
                list_Sabk1.add(temp_sabk);
                list_ID1.add(temp_id);

            }
            adapter.notifyDataSetChanged();
        }
    }
}
