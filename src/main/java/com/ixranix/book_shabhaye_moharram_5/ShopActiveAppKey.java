/*
 * Activates the app's contents with a key the user types in. A tap on the button checks the key
 * length, calls the database, checks connectivity and then calls regByKey. regByKey sends mobile,
 * app id and key through Retrofit and, on a positive answer, records them with activate_contents.
 * register_by_key is a separate Volley form POST whose listeners share the static resp and resp1
 * fields. The progress bar is shown at the start of a tap and hidden on each path that ends with a
 * toast.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixranix.book_shabhaye_moharram_5.App.AppController;
import com.ixranix.book_shabhaye_moharram_5.Model.SuccessModel;
import com.ixranix.book_shabhaye_moharram_5.service.RetroService;
import com.ixranix.book_shabhaye_moharram_5.service.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopActiveAppKey extends AppCompatActivity {
    Button btn_active_app;
    EditText inp_mob,inp_key;
    ConnectionDetector connectionDetector;
    /**
     * Static, so the last Volley response is shared by every instance of this screen.
     */
    public static String resp;
    public static String resp1;
    public Boolean is_key_verified;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_active_app_key);
        findview();
        btn_active_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                String mob = inp_mob.getText().toString();
                String key = inp_key.getText().toString();
                // Keys shorter than four characters are rejected before any database or network
                // work: "123" stops here, "1234" continues.
                if (key.length() < 4) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "کد دانلود بایستی بیش از 4 رقم باشد", Toast.LENGTH_LONG).show();
                    return;
                }
                is_key_verified = false;
                database db = new database(getApplicationContext());
                db.useable();
                db.open();
                // Runs on a connection that is closed right after this call, before the network
                // request is sent.
                db.namayesh(0, 8, "version");
                db.close();
                connectionDetector = new ConnectionDetector(getApplicationContext());
                boolean is_connected = connectionDetector.is_connected();
                if (!is_connected) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "اتصال اینترنت را چک کنید", Toast.LENGTH_LONG).show();
                } else {
                    // Only reached with a connection. regByKey returns at once, and the result
                    // arrives later through its callback.
                    regByKey(mob,key);
                }

            }
        });

    }

    private void regByKey(final String mobile, final String key) {
        RetroService retroService = RetrofitClient.getRetroService();
        Log.i("logg", "regByKey");
        Call<SuccessModel> call = retroService.regByKey(mobile, getString(R.string.app_id), key);
        // enqueue runs the call in the background. Retrofit delivers onResponse and onFailure on
        // the Android main thread, which lets them change the progress bar and show toasts.
        call.enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                // Both a successful HTTP status and a parsed body are required before isSuccess is
                // read, so a null body never reaches the checks below.
                if (response.isSuccessful() && response.body() != null) {
                    Log.i("logg", "onResponse: "+response.body().isSuccess());
                    if (response.body().isSuccess()) {
                        progressBar.setVisibility(View.GONE);
                        database db = new database(getApplicationContext());
                        // The activation write goes through a database prepared with writable,
                        // rather than useable as in the tap handler.
                        db.writable();
                        db.open();
                        db.activate_contents(key, mobile);
                        db.close();
                       Toast.makeText(getApplicationContext(), "با موفقیت فعالسازی شد", Toast.LENGTH_LONG).show();

                    } else {
                        Log.i("logg", "error" );
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "فعالسازی صورت نگرفت مجددا تلاش کنید", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
                Log.i("logg", "" + t.getMessage());
                Toast.makeText(getApplicationContext(), "فعالسازی صورت نگرفت مجددا تلاش کنید", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends mobile, key and app_id as POST form parameters through the shared Volley queue. The
     * listeners store the response text in the static fields when it arrives.
     */
    boolean register_by_key(final String mobile, final String key, final String app_id) {
        com.android.volley.Response.Listener<String> stringListener = new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("info", "success on  Response id=" + response);
                resp = response;
                Log.d("info", "resp is register function" + resp);
                resp1 = response;
            }
        };

        com.android.volley.Response.ErrorListener errorListener = new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error", "error on Response");

                resp = "error";
            }
        };
        StringRequest request = new StringRequest(com.android.volley.Request.Method.POST, "https://api.books.example/api/activate_application_by_key", stringListener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile",mobile);
                params.put("key",key);
                params.put("app_id",app_id);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(request);
        Log.d("info", "respons for resp is" + resp);
        // The result is decided from resp as it stands when this line runs. It is true only for
        // the exact text "Verified", and false for any other text, for "error" or for null.
        if (resp != null) {
            if (resp.compareTo("Verified") == 0) {
                Log.d("info", "Compare is true" + resp);

                return true;

            } else {
                Log.d("info", "response is " + resp);
                Log.d("info", "response1 is " + resp1);

                return false;
            }
        } else {
            Log.d("info", "resp is NULL");

            return false;
        }
    }

    void findview() {
        btn_active_app = findViewById(R.id.btn_act_key);
        inp_key = findViewById(R.id.inp_key);
        inp_mob = findViewById(R.id.inp_mobile_key);
        progressBar = findViewById(R.id.progressBarRegByKey);
    }
}
