/*
 * Robolectric tests of buying the book from About_book through the ZarinPal payment flow, run
 * against the BooksServer. buy enters a mobile number, taps the payment button, waits for the
 * gateway Intent and checks the factor the server recorded: mobile, app_id, the token read from
 * the local database, and the factor_id kept in the dataPay preferences. It then restarts
 * About_book with that Intent, as on a return from the gateway. ZarinPal.setPaidForTest decides
 * whether verification reports a payment, and the tests check the toast, the next activity and
 * check_activated_app.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Context;
import android.content.Intent;

import com.zarinpal.ewallets.purchase.ZarinPal;

import org.junit.After;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /**
     * Resets the static paid flag after each test, so a paid test cannot make a later test see a
     * successful verification.
     */
    @After
    public void unpaid() {
        ZarinPal.setPaidForTest(false);
    }

    /**
     * Opens the database for assertions; each caller closes it.
     */
    static database db() {
        database db = new database(RuntimeEnvironment.getApplication());
        db.useable();
        db.open();
        return db;
    }

    // Buys the book on the server replacement and comes back from the gateway to About_book.
    static About_book buy(BooksServer server) throws Exception {
        About_book book = Robolectric.buildActivity(About_book.class).setup().get();
        ServerTest.type(book, R.id.inp_mobile, "09121234567");
        book.findViewById(R.id.btn_zp).performClick();
        // The payment request goes through the server asynchronously, so the test polls until
        // About_book has started an activity, bounded by Books.waitFor.
        Books.waitFor(() -> shadowOf(book).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(book).getNextStartedActivity();
        assertTrue(gateway.getDataString().startsWith("app://zarinpalpayment_book_shabhaye_moharram_5"));

        // The server is shared across tests and keeps earlier factors, so only the newest one
        // belongs to this purchase.
        Map<String, String> factor = server.factors.get(server.factors.size() - 1);
        assertEquals("09121234567", factor.get("mobile"));
        assertEquals(book.getString(R.string.app_id), factor.get("app_id"));
        database db = db();
        assertEquals(db.namayesh(0, 9, "version"), factor.get("token"));
        db.close();
        // About_book must store the factor_id the server issued in the dataPay preferences; a
        // missing entry reads as 0.
        assertEquals(Long.parseLong(factor.get("factor_id")),
                book.getSharedPreferences("dataPay", Context.MODE_PRIVATE).getLong("factor_id", 0));
        // Building About_book with the gateway Intent acts as the return from payment: its data is
        // the callback address with the Authority query parameter that verificationPayment looks
        // up.
        return Robolectric.buildActivity(About_book.class, gateway).setup().get();
    }

    @Test
    public void shortMobileAndActivatedAppGiveTheirToasts() {
        About_book book = Robolectric.buildActivity(About_book.class).setup().get();
        ServerTest.type(book, R.id.inp_mobile, "0912");
        book.findViewById(R.id.btn_zp).performClick();
        assertEquals("شماره موبایل را به صورت صحیح وارد کنید", ShadowToast.getTextOfLatestToast());
        // After activation, the same tap with a valid number takes the already-activated branch,
        // and the toast ends with the key 123456 that PoemsTest.activate stored.
        PoemsTest.activate();
        ServerTest.type(book, R.id.inp_mobile, "09121234567");
        book.findViewById(R.id.btn_zp).performClick();
        assertEquals("این نرم افزار قبلا فعال شده است کد فعالسازی  123456", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidPaymentLeavesTheBookLocked() throws Exception {
        About_book back = buy(Books.server());
        // Without setPaidForTest(true), verification reports unpaid, so About_book shows an error
        // toast, starts nothing and leaves the app not activated.
        assertEquals("خطایی بوجود آمد  ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(back).getNextStartedActivity());
        database db = db();
        assertFalse(db.check_activated_app());
        db.close();
    }

    @Test
    public void paidPaymentActivatesTheBook() throws Exception {
        BooksServer server = Books.server();
        ZarinPal.setPaidForTest(true);
        About_book back = buy(server);
        assertEquals(MainActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> factor = server.factors.get(server.factors.size() - 1);
        // The refID reaches the server asynchronously after verification, so the test waits for it
        // before comparing it with the value the app stored.
        Books.waitFor(() -> factor.get("refID") != null);
        database db = db();
        assertTrue(db.check_activated_app());
        // The refID the server received must equal the value the app saved locally, read here
        // through namayesh.
        assertEquals(db.namayesh(0, 4, "version"), factor.get("refID"));
        db.close();
    }
}
