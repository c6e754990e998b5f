/*
 * Retrofit GET in which the @Url argument is the whole target, returning the raw, unparsed body.
 */
package com.ixranix.book_shabhaye_moharram_5.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileDownloadClient {
     @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
