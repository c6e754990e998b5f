// Stand-in for the ZarinPal payment SDK, a billing service that no registry serves. No money moves and no
// gateway is called: startPayment gives an authority and an Intent that brings the gateway's answer back to
// the request's callback address; verificationPayment answers unpaid, unless a test's own call to
// setPaidForTest(true) says the payment went through.
package com.zarinpal.ewallets.purchase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class ZarinPal {

    private static final Map<String, PaymentRequest> requests = new HashMap<>();
    private static boolean paid;
    private static int next = 1;

    public static ZarinPal getPurchase(Context context) {
        return new ZarinPal();
    }

    public static PaymentRequest getPaymentRequest() {
        return new PaymentRequest();
    }

    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public void startPayment(PaymentRequest request, OnCallbackRequestPaymentListener listener) {
        String authority = String.format("%036d", next++);
        requests.put(authority, request);
        Uri back = Uri.parse(request.callbackURL).buildUpon().appendQueryParameter("Authority", authority).build();
        listener.onCallbackResultPaymentRequest(100, authority, back, new Intent(Intent.ACTION_VIEW, back));
    }

    public void verificationPayment(Uri uri, OnCallbackVerificationPaymentListener listener) {
        PaymentRequest request = uri == null ? null : requests.remove(uri.getQueryParameter("Authority"));
        if (request == null || !uri.toString().startsWith(request.callbackURL)) {
            return;
        }
        listener.onCallbackResultVerificationPayment(paid, paid ? String.valueOf(next++) : null, request);
    }
}
