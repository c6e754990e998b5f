/*
 * Robolectric tests of the splash screen and the main menu. The splash must open MainActivity
 * exactly once, whether by a tap, by its own timer of about three seconds, or after being
 * recreated. The menu test taps each entry and checks which activity starts. The last test removes
 * the active network to check the no-connection toast.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void splashTapOpensTheMainMenuOnce() throws Exception {
        splash_book splash = Robolectric.buildActivity(splash_book.class).setup().get();
        TextView text = splash.findViewById(R.id.txt_splash_book);
        assertEquals(splash.getString(R.string.splash_text), text.getText().toString());
        text.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Sleeping past the timer and then finding no further intent shows that a tap leaves no
        // second start pending.
        Thread.sleep(3300);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashOpensTheMainMenuAfterThreeSeconds() throws Exception {
        splash_book splash = Robolectric.buildActivity(splash_book.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // A 2.9-second sleep followed by polling in Books.waitFor lets the timer fire. Its
        // Runnable runs only when the main looper is idled, which waitFor does on each round.
        Thread.sleep(2900);
        Books.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Once the timer has opened the menu, a tap must not start it again.
        splash.findViewById(R.id.txt_splash_book).performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void splashRotatedOpensTheMainMenuOnce() throws Exception {
        // recreate() destroys and rebuilds the activity as a rotation does, and get() returns the
        // new instance, whose MainActivity start is then counted.
        splash_book splash = Robolectric.buildActivity(splash_book.class).setup().recreate().get();
        Thread.sleep(3300);
        Books.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A condition that never holds makes waitFor idle the main looper for its full run of 100
        // rounds of 50 ms, about five seconds, giving any second timer time to fire.
        Books.waitFor(() -> false);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowToast.getLatestToast());
        // entries and screens are parallel arrays: the entry at index i must start screens[i].
        int[] entries = {R.id.frame_first, R.id.second_text, R.id.third_text, R.id.fourth_text, R.id.fifth_text,
                R.id.sixth_text, R.id.seventh_text};
        Class<?>[] screens = {choose_mode.class, FavContent.class, About_book.class, SocialNetworks.class,
                Contact_us.class, Shop.class, About_us.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void noConnectionGivesAToast() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity check in MainActivity fail during setup,
        // which shows the toast.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("اتصال اینترنت را چک کنید", ShadowToast.getTextOfLatestToast());
    }
}
