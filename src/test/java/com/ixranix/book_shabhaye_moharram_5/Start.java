/*
 * Prints the screens from launch to the main menu. show turns an Intent's component into an
 * activity class, builds that activity with the Intent through Robolectric, and walks its decor
 * view tree. start gives show the launch Intent, taps the splash, then gives show the Intent the
 * tap started.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

// Starts the app in its host, Robolectric, against the server replacement in stubs/: the launcher activity
// of the manifest, a tap on the splash, then the main menu; prints what each screen shows.
// Run: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("server replacement at " + Books.server().address());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = show(launch);
        screen.findViewById(R.id.txt_splash_book).performClick();
        show(shadowOf(screen).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity show(Intent intent) throws Exception {
        // The cast is not checked at runtime, so the component must name an Activity subclass.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    static void print(View view) {
        // A TextView with text prints that text. Any other view, including a TextView with empty
        // text, prints its content description if it has one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        // The walk is depth-first in child order, so the printed lines follow the order of the
        // view tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
