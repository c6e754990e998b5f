/*
 * Holds the Gson-mapped reply to RetroService.registerPay: a success flag, a factor_id and a
 * price. Each @SerializedName ties a field to its JSON key.
 */
package com.ixranix.book_shabhaye_moharram_5.Model;

import com.google.gson.annotations.SerializedName;

public class RegPaymentModel {
    @SerializedName("success")
    private boolean success;

    /**
     * factor_id is a long, so ids beyond the int range still parse.
     */
    @SerializedName("factor_id")
    private long factor_id;

    @SerializedName("price")
    private int price;

    public long getFactor_id() {
        return factor_id;
    }

    public void setFactor_id(long factor_id) {
        this.factor_id = factor_id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
