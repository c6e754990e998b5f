/*
 * Robolectric tests of the shop menu, the two web pages, the social network icons and the about
 * page. The button tests pair each id with the activity class it must start. The social test
 * checks that three icons open their app by package and three others only show a coming-soon
 * toast. It then makes activity resolution strict, so an icon whose app is absent must fall back
 * to a view Intent that a registered browser activity resolves. The last test checks that the
 * about text uses the Vazir font from assets.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Test
    public void shopButtonsOpenTheirScreens() {
        Shop shop = Robolectric.buildActivity(Shop.class).setup().get();
        // buttons and screens are parallel arrays: the button at index i must start screens[i].
        int[] buttons = {R.id.btn_activate_app, R.id.btn_activate_app_key, R.id.btn_shop_flag, R.id.btn_shop_app};
        Class<?>[] screens = {About_book.class, ShopActiveAppKey.class, load_flags.class, load_apps.class};
        for (int i = 0; i < buttons.length; i++) {
            shop.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void webPagesLoadTheirAddress() {
        WebView flags = Robolectric.buildActivity(load_flags.class).setup().get().findViewById(R.id.simpleWebView);
        // The shadow records the address each activity loads into its WebView during setup.
        assertEquals("https://books.example/flags", shadowOf(flags).getLastLoadedUrl());
        WebView apps = Robolectric.buildActivity(load_apps.class).setup().get().findViewById(R.id.simpleWebView_apps);
        assertEquals("https://books.example/apps", shadowOf(apps).getLastLoadedUrl());
    }

    @Test
    public void socialNetworksOpenTheirAppOrTheFallback() {
        SocialNetworks social = Robolectric.buildActivity(SocialNetworks.class).setup().get();
        int[] apps = {R.id.img_instagram, R.id.img_telegram, R.id.img_telegram_tala};
        String[] packages = {"com.instagram.android", "ir.hotgram.mobile.android", "org.ir.talaeii"};
        for (int i = 0; i < apps.length; i++) {
            social.findViewById(apps[i]).performClick();
            // Each icon must target its app by package name.
            assertEquals(packages[i], shadowOf(social).getNextStartedActivity().getPackage());
        }
        for (int soon : new int[]{R.id.img_soroush, R.id.img_facebook, R.id.img_youtube}) {
            // Resetting before each click makes the checked toast the one this icon produced, not
            // the previous icon's.
            ShadowToast.reset();
            social.findViewById(soon).performClick();
            assertEquals("این گزینه بزودی فعال می گردد", ShadowToast.getTextOfLatestToast());
            // Coming-soon icons start no activity.
            assertNull(shadowOf(social).getNextStartedActivity());
        }

        // no app installed: only a browser takes the fallback address
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the app-targeted intent fails and the click must send this
        // address instead.
        Intent fallback = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/samplechannel"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser ResolveInfo matches only this Intent, so the fallback must be an ACTION_VIEW
        // of exactly this address.
        shadowOf(social.getPackageManager()).addResolveInfoForIntent(fallback, browser);
        social.findViewById(R.id.img_instagram).performClick();
        Intent opened = shadowOf(social).getNextStartedActivity();
        // The fallback carries no package, leaving the choice to whatever activity resolves it.
        assertNull(opened.getPackage());
        assertEquals(fallback.getData(), opened.getData());
    }

    @Test
    public void aboutUsShowsItsTextInVazir() {
        TextView about = Robolectric.buildActivity(About_us.class).setup().get().findViewById(R.id.txt_about);
        assertEquals(about.getContext().getString(R.string.about_us_text), about.getText().toString());
        // Shadow.extract gives the legacy typeface shadow, whose font description keeps the asset
        // path the Typeface was created from.
        Object typeface = Shadow.extract(about.getTypeface());
        assertEquals("fonts/Vazir.ttf", ((ShadowLegacyTypeface) typeface).getFontDescription().getFamilyName());
    }
}
