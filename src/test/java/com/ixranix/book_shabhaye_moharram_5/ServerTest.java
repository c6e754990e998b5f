/*
 * Robolectric tests of the screens that talk to the BooksServer: the contact form, activation by
 * key and the view counter of a poem. Each test first calls Books.server() so that the app's
 * requests go to that server. It then triggers the screen, waits for the asynchronous answer
 * through waitForToast or Books.waitFor, and checks what the server recorded. The server is shared
 * across tests, so counts are compared with the value read at the start.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import booksserver.BooksServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    /**
     * The id must name an EditText on the activity's layout.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the latest toast matches and then asserts, so a timeout fails with the last
     * toast seen instead of passing.
     */
    static void waitForToast(String text) throws InterruptedException {
        Books.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactUsPostsTheMessage() throws Exception {
        BooksServer server = Books.server();
        // The server keeps messages from earlier tests, so only the growth from this size is
        // checked.
        int before = server.messages.size();
        Contact_us contact = Robolectric.buildActivity(Contact_us.class).setup().get();
        type(contact, R.id.inp_mobile_msg, "0912");
        contact.findViewById(R.id.btn_send_msg).performClick();
        // The mobile number is checked before the body: a four-digit number fails first, and then
        // a valid number with a short body fails on the body.
        assertEquals("شماره موبایل را درست وارد کنید", ShadowToast.getTextOfLatestToast());
        type(contact, R.id.inp_mobile_msg, "09120000000");
        type(contact, R.id.inp_body_msg, "سلام");
        contact.findViewById(R.id.btn_send_msg).performClick();
        assertEquals("متن پیام خیلی کوتاه است", ShadowToast.getTextOfLatestToast());
        type(contact, R.id.inp_name_msg, "علی");
        type(contact, R.id.inp_title_msg, "پیشنهاد");
        type(contact, R.id.inp_body_msg, "سلام، کتاب خوبی است");
        contact.findViewById(R.id.btn_send_msg).performClick();
        waitForToast("پیام شما با موفقیت ارسال شد");
        assertEquals(before + 1, server.messages.size());
        Map<String, String> message = server.messages.get(before);
        assertEquals("09120000000", message.get("mobile"));
        assertEquals("علی", message.get("name"));
        assertEquals("پیشنهاد", message.get("title"));
        assertEquals("سلام، کتاب خوبی است", message.get("body"));
        assertEquals(contact.getString(R.string.app_id), message.get("app_id"));
        // Only the token's length, 8, is checked, not its content.
        assertEquals(8, message.get("token").length());

        // Pointing books.server at port 1 on loopback makes the send end in the Error toast. The
        // finally block restores the address so that later tests reach the server again.
        System.setProperty("books.server", "http://127.0.0.1:1/");
        try {
            contact.findViewById(R.id.btn_send_msg).performClick();
            waitForToast("Error");
        } finally {
            System.setProperty("books.server", server.address());
        }
    }

    @Test
    public void activationByKeyIsRefused() throws Exception {
        Books.server();
        ShopActiveAppKey shop = Robolectric.buildActivity(ShopActiveAppKey.class).setup().get();
        type(shop, R.id.inp_mobile_key, "09120000000");
        type(shop, R.id.inp_key, "123");
        shop.findViewById(R.id.btn_act_key).performClick();
        // A three-digit key fails the local length check.
        assertEquals("کد دانلود بایستی بیش از 4 رقم باشد", ShadowToast.getTextOfLatestToast());
        type(shop, R.id.inp_key, "123456");
        shop.findViewById(R.id.btn_act_key).performClick();
        // A six-digit key reaches the server, which refuses it, and the app stays not activated.
        waitForToast("فعالسازی صورت نگرفت مجددا تلاش کنید");
        database db = new database(RuntimeEnvironment.getApplication());
        db.useable();
        db.open();
        assertFalse(db.check_activated_app());
        db.close();
    }

    @Test
    public void openingAPoemCountsOneView() throws Exception {
        BooksServer server = Books.server();
        // getOrDefault with 0 covers a poem never opened before; the count must rise by exactly
        // one.
        int before = server.views.getOrDefault("2", 0);
        Robolectric.buildActivity(ShowRawPoem.class, new Intent().putExtra("article_id", "2")).setup();
        Books.waitFor(() -> server.views.getOrDefault("2", 0) > before);
        assertEquals(before + 1, (int) server.views.getOrDefault("2", 0));
    }
}
