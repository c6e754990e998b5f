/*
 * Gson maps the JSON key "success" into this field; when the key is missing it stays false.
 */
package com.ixranix.book_shabhaye_moharram_5.Model;

import com.google.gson.annotations.SerializedName;

public class SuccessModel {
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
