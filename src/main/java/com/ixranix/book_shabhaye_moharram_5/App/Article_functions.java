/*
 * Sends a GET to inc_counter/<article_id> on the service API through the app's shared Volley
 * queue. Both listeners are empty, so the outcome is ignored.
 */
package com.ixranix.book_shabhaye_moharram_5.App;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class Article_functions {

    public static void inc_counter(String article_id) {
        String id_URL = "inc_counter/";
        // The id is appended as it is, with no encoding, so "42" gives inc_counter/42.
        id_URL += article_id;

        StringRequest strReq = new StringRequest(Request.Method.GET,
                "https://service.example/api/" + id_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        // The queue runs the request asynchronously, so this method returns before any reply
        // arrives.
        AppController.getInstance().addToRequestQueue(strReq);
    }

}
