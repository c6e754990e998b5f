/*
 * Copies the bundled book database into app storage once, then opens it for reading and writing.
 * Callers must call useable() or writable() before open(), and open() before any query. Poem lists
 * come back as cursors that the caller must close. Activation writes the code and mobile into
 * version and unlocks poems whose state is "8".
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// The book's SQLite database, shipped in assets/book.db and copied to the app's databases on first use.
// Table version (one row): 0 id, 1 version_code, 2 version_name, 3 price, 4 code, 5 status ("1" = activated),
// 6 mobile, 7 app_name, 8 app_id, 9 token.
// Table poem: 0 id, 1 title, 2 text, 3 catid, 4 poet, 5 gid, 6 fav, 7 summary, 8 sort, 9 sabk, 10 state ("8" = locked).
public class database {

    public static final String NAME = "book.db";

    private final Context mycontext;
    private final String path;
    public SQLiteDatabase mydb;

    public database(Context context) {
        mycontext = context;
        path = context.getDatabasePath(NAME).getPath();
    }

    /**
     * The copy happens only when no file exists, so a copy that already exists is kept as it is.
     */
    public void useable() {
        File file = new File(path);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = mycontext.getAssets().open(NAME); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // Removing the partial file makes the next call try the copy again instead of opening
            // a truncated database.
            file.delete();
            throw new RuntimeException(e);
        }
    }

    public void writable() {
        useable();
    }

    public void open() {
        // There is no create flag, so the file copied by useable() must already exist.
        mydb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void close() {
        mydb.close();
    }

    public String namayesh(int row, int field, String table) {
        // The table name goes straight into the SQL, so it must be a fixed name. Rows come back in
        // no set order. A row past the end leaves the cursor off position, and getString then
        // throws.
        Cursor cu = mydb.rawQuery("select * from " + table, null);
        cu.moveToPosition(row);
        String s = cu.getString(field);
        cu.close();
        return s;
    }

    public boolean check_activated_app() {
        // Reads row 0, column 5 (status) of version.
        return "1".equals(namayesh(0, 5, "version"));
    }

    public void activate_contents(String code, String mobile) {
        // There is no where clause, so these updates change every version row.
        mydb.execSQL("update version set code = ?, status = '1', mobile = ?", new Object[]{code, mobile});
        // This unlocks the poems held back from get_poem_free().
        mydb.execSQL("update poem set state = '1' where state = '8'");
    }

    public void write_token(String token, String mobile) {
        mydb.execSQL("update version set token = ?, mobile = ?", new Object[]{token, mobile});
    }

    public Cursor get_poem() {
        return mydb.rawQuery("select * from poem order by sort", null);
    }

    public Cursor get_poem_free() {
        return mydb.rawQuery("select * from poem where state <> '8' order by sort", null);
    }

    public Cursor get_poem_fav() {
        // Only four columns come back here, so their indexes are 0 id, 1 title, 2 sabk and 3
        // state, unlike the full poem rows.
        return mydb.rawQuery("select id, title, sabk, state from poem where fav = 1 order by sort", null);
    }

    public Cursor get_poem_by_id(String id) {
        return mydb.rawQuery("select * from poem where id = ?", new String[]{id});
    }

    public void set_fav(String id, boolean fav) {
        // Stores 1 or 0, matching the fav = 1 filter in get_poem_fav().
        mydb.execSQL("update poem set fav = ? where id = ?", new Object[]{fav ? 1 : 0, id});
    }
}
