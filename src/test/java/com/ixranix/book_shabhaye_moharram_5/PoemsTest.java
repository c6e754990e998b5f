/*
 * Robolectric tests of the poem lists, the poem page, favourites, categories and activation, run
 * against the poem rows of the local database. The static helpers start an activity with a mode
 * extra, read an item's title from a RecyclerView, click an item and return the Intent it started,
 * and activate the app through the database; BuyTest reuses activate. The tests show which screen
 * each row opens, depending on its state, on whether it has a sabk and on whether the app is
 * activated.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixranix.book_shabhaye_moharram_5.Adapter.PoemsCategoryAdapter;
import com.ixranix.book_shabhaye_moharram_5.Model.Poems_category_model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoemsTest {

    /**
     * Only a mode extra is passed, so no catid or gid reaches the list.
     */
    static <T extends Activity> T start(Class<T> type, String mode) {
        return Robolectric.buildActivity(type, new Intent().putExtra("mode", mode)).setup().get();
    }

    static String title(RecyclerView list, int position) {
        // Idling the main looper lets the RecyclerView lay out its items; a position with no
        // laid-out holder would give null below.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txt_title)).getText().toString();
    }

    static Intent click(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns null when the click starts nothing, as for a locked poem.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void activate() {
        database db = new database(RuntimeEnvironment.getApplication());
        db.writable();
        db.open();
        // Writes the key 123456 and a mobile number; BuyTest expects the same key in its
        // already-activated toast.
        db.activate_contents("123456", "09120000000");
        db.close();
    }

    @Test
    public void chooseModeOpensTheListOfEachMode() {
        choose_mode choose = Robolectric.buildActivity(choose_mode.class).setup().get();
        choose.findViewById(R.id.select_free_poems).performClick();
        Intent free = shadowOf(choose).getNextStartedActivity();
        assertEquals(RecyclerPoemFree.class.getName(), free.getComponent().getClassName());
        assertEquals("free", free.getStringExtra("mode"));
        choose.findViewById(R.id.select_all_poems).performClick();
        Intent all = shadowOf(choose).getNextStartedActivity();
        assertEquals(RecyclerPoem.class.getName(), all.getComponent().getClassName());
        assertEquals("all", all.getStringExtra("mode"));
    }

    @Test
    public void fullListOpensEachPoemByItsStateAndSabk() {
        RecyclerPoem poems = start(RecyclerPoem.class, "all");
        RecyclerView list = poems.findViewById(R.id.poem_recycler);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("نمونه ۱", title(list, 0));
        // Row 0 has a sabk and opens ShowPoem, and row 1 opens ShowRawPoem. Row 2 is locked: it
        // starts nothing and shows a dialog whose buy button leads to About_book.
        Intent withSabk = click(poems, list, 0);
        assertEquals(ShowPoem.class.getName(), withSabk.getComponent().getClassName());
        assertEquals("1", withSabk.getStringExtra("article_id"));
        assertEquals(ShowRawPoem.class.getName(), click(poems, list, 1).getComponent().getClassName());
        assertNull(click(poems, list, 2));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy_app).performClick();
        assertEquals(About_book.class.getName(), shadowOf(poems).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeListHoldsOnlyTheFreePoems() {
        // The free list shows two rows where the full list shows three.
        RecyclerView list = start(RecyclerPoemFree.class, "free").findViewById(R.id.poem_recycler_free);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("نمونه ۲", title(list, 1));
        database db = new database(RuntimeEnvironment.getApplication());
        // The database is opened without useable or writable. The raw update sets every row to
        // state 8, after which no row is listed as free and the empty-data toast appears.
        db.open();
        db.mydb.execSQL("update poem set state = '8'");
        db.close();
        start(RecyclerPoemFree.class, "free");
        assertEquals("داده ای برای نمایش موجود نیست", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void poemsMarkedInTheirPagesFillTheFavourites() {
        // With no favourites yet, FavContent shows its empty toast.
        Robolectric.buildActivity(FavContent.class).setup();
        assertEquals("هیچ مطلبی برای نمایش وجود ندارد", ShadowToast.getTextOfLatestToast());

        ShowPoem poem = Robolectric.buildActivity(ShowPoem.class, new Intent().putExtra("article_id", "1")).setup().get();
        assertEquals("نمونه ۱", ((TextView) poem.findViewById(R.id.txt_poem_title)).getText().toString());
        assertEquals("متن شعر", ((TextView) poem.findViewById(R.id.txt_poem_text)).getText().toString());
        assertEquals("سبک نمونه", ((TextView) poem.findViewById(R.id.txt_poem_sabk)).getText().toString());
        Button fav = poem.findViewById(R.id.btn_fav);
        // One click makes poem 1 a favourite and switches the label to remove.
        fav.performClick();
        assertEquals(poem.getString(R.string.remove_fav), fav.getText().toString());
        ShowPoem raw = Robolectric.buildActivity(ShowRawPoem.class, new Intent().putExtra("article_id", "2")).setup().get();
        assertEquals(View.GONE, raw.findViewById(R.id.txt_poem_sabk).getVisibility());
        // Two clicks add poem 2 and then remove it again, so only poem 1 remains in the
        // favourites.
        raw.findViewById(R.id.btn_fav).performClick();
        raw.findViewById(R.id.btn_fav).performClick();

        FavContent favourites = Robolectric.buildActivity(FavContent.class).setup().get();
        ListView list = favourites.findViewById(R.id.listView_poem_fav);
        // The favourites adapter holds titles, and clicking an item reopens ShowPoem with that
        // poem's article id.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("نمونه ۱", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ShowPoem.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("article_id"));
    }

    @Test
    public void plainListTellsTheFreeVersionOfALockedPoem() {
        ListPoemActivity poems = Robolectric.buildActivity(ListPoemActivity.class).setup().get();
        ListView list = poems.findViewById(R.id.listView_poem);
        // In the free version, item 2 is locked: the click starts nothing and only a toast
        // explains why.
        shadowOf(list).performItemClick(2);
        assertNull(shadowOf(poems).getNextStartedActivity());
        assertEquals("شما از نسخه رایگان این برنامه استفاده می کنید برای دسترسی به این محتوا نسخه اصلی را تهیه کنید ",
                ShadowToast.getTextOfLatestToast());
        shadowOf(list).performItemClick(1);
        assertEquals(ShowRawPoem.class.getName(), shadowOf(poems).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryRowsOpenTheListOfTheirMode() {
        Activity activity = Robolectric.buildActivity(choose_mode.class).setup().get();
        for (String mode : new String[]{"all", "free"}) {
            // For each mode the adapter gets one category. The row's click must pass the value 5
            // as both catid and gid, keep the mode, and open the full or the free list according
            // to that mode.
            PoemsCategoryAdapter adapter = new PoemsCategoryAdapter(
                    Collections.singletonList(new Poems_category_model("شب اول", "5", "3")), activity, mode);
            // The FrameLayout serves only as the parent for inflating the row; the holder is bound
            // by hand, outside any RecyclerView.
            PoemsCategoryAdapter.Category_View_Holder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals("شب اول", holder.txtTitle.getText().toString());
            holder.relativeLayout.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals((mode.equals("all") ? RecyclerPoem.class : RecyclerPoemFree.class).getName(),
                    intent.getComponent().getClassName());
            assertEquals("5", intent.getStringExtra("catid"));
            assertEquals("5", intent.getStringExtra("gid"));
            assertEquals(mode, intent.getStringExtra("mode"));
        }
    }

    @Test
    public void activationUnlocksThePoemsAndTheMenuOpensTheFullList() {
        activate();
        RecyclerPoem poems = start(RecyclerPoem.class, "all");
        RecyclerView list = poems.findViewById(R.id.poem_recycler);
        // title is called only to idle the looper so that row 2 is laid out. After activation,
        // that locked row opens ShowPoem.
        title(list, 2);
        assertEquals(ShowPoem.class.getName(), click(poems, list, 2).getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the app is activated, the first menu entry opens RecyclerPoem in all mode, whereas
        // MainTest expects choose_mode without activation.
        main.findViewById(R.id.frame_first).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecyclerPoem.class.getName(), intent.getComponent().getClassName());
        assertEquals("all", intent.getStringExtra("mode"));
    }
}
