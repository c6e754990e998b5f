// Stand-in for the ZarinPal SDK (billing, not served by any registry); see ZarinPal.java.
package com.zarinpal.ewallets.purchase;

public class PaymentRequest {
    String merchantID, description, callbackURL, mobile;
    long amount;

    public void setMerchantID(String merchantID) {
        this.merchantID = merchantID;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
