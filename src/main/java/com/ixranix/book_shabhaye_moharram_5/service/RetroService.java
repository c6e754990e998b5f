/*
 * Declares Retrofit calls for activating the app by key, registering a purchase and updating it.
 * Each is a POST whose arguments all go in the query string, not the body. registerPay returns a
 * RegPaymentModel, and the other two return a SuccessModel.
 */
package com.ixranix.book_shabhaye_moharram_5.service;

import com.ixranix.book_shabhaye_moharram_5.Model.RegPaymentModel;
import com.ixranix.book_shabhaye_moharram_5.Model.SuccessModel;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetroService {

    @POST("activate_application_by_key/new")
    Call<SuccessModel> regByKey(
            @Query("mobile") String mobile,
            @Query("app_id") String app_id,
            @Query("key") String key);

    @POST("buy_application/new")
    Call<RegPaymentModel> registerPay(
            @Query("mobile") String mobile,
            @Query("app_name") String app_name,
            @Query("app_id") String app_id,
            @Query("token") String token);

    /**
     * Carries the refID of a purchase together with the mobile, app_id and token.
     */
    @POST("buy_application_update/new")
    Call<SuccessModel> updatePay(
            @Query("mobile") String mobile,
            @Query("app_id") String app_id,
            @Query("refID") String refId,
            @Query("token") String token);
}
