/*
 * Sends a contact message from the user to a web endpoint with Volley. On creation it generates an
 * 8-character token and reads the app id from column 8 of the local "version" table. Both values
 * are later added to every message sent from this screen. Send checks connectivity, requires a
 * mobile of at least 10 characters and a body of at least 6, then queues a POST StringRequest on
 * the shared AppController queue. The raw server reply is shown as a toast, and a confirmation
 * follows when the reply is exactly "Saved".
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixranix.book_shabhaye_moharram_5.App.AppController;
import com.ixranix.book_shabhaye_moharram_5.App.TokenGenerator;

import java.util.HashMap;
import java.util.Map;

public class Contact_us extends AppCompatActivity {

    database database;
    EditText mobile;
    EditText body;
    EditText title;
    EditText name;

    Button btn_send;
    TextView txt;

    ConnectionDetector connectionDetector;
    private String app_id;
    private String token;
    database db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Generated once per activity creation, so repeated sends from the same screen reuse the
        // same token.
        token = TokenGenerator.getToken(8);

        findview();
        db = new database(getApplicationContext());
        db.useable();
        db.open();
        // Read once here; every request's getParams uses this cached value.
        app_id  = db.namayesh(0,8, "version");
        db.close();


        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked before any field validation, so offline users never see
                // the input errors.
                connectionDetector = new ConnectionDetector(getApplicationContext());
                if (!connectionDetector.is_connected()) {
                    Toast.makeText(getApplicationContext(), "اتصال اینترنت را چک کنید", Toast.LENGTH_LONG).show();
                    return;
                }

                // Declared final because getParams, inside the anonymous request, captures these
                // values; name and title are not validated and may be empty.
                final String mobile_str=mobile.getText().toString();
                final String name_str=name.getText().toString();
                final String title_str=title.getText().toString();
                final String body_str=body.getText().toString();
                if (mobile_str.length() < 10) {
                    Toast.makeText(getApplicationContext(),"شماره موبایل را درست وارد کنید",Toast.LENGTH_LONG).show();
                    return;
                }

                if (body_str.length() < 6) {
                    Toast.makeText(getApplicationContext(),"متن پیام خیلی کوتاه است",Toast.LENGTH_LONG).show();
                    return;
                }


                Response.Listener<String> StringResponse = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(getApplicationContext(), response, Toast.LENGTH_SHORT).show();
                        Log.d("info","success on  Response id="+response);
                        // The comparison is exact and case-sensitive; any other reply only appears
                        // in the first toast.
                        if(response.equals("Saved")){
                            Toast.makeText(getApplicationContext(),"پیام شما با موفقیت ارسال شد", Toast.LENGTH_SHORT).show();
                        }


                    }
                };

                Response.ErrorListener responseError = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();

                     }
                };
                StringRequest myReq = new StringRequest(Request.Method.POST,
                        "https://messages.example/api/send_message_app",
                        StringResponse,
                        responseError) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        Map<String, String> MyData = new HashMap<String, String>();

                        MyData.put("mobile", mobile_str);
                        MyData.put("name", name_str);
                        MyData.put("title", title_str);
                        MyData.put("body", body_str);
                        MyData.put("app_id",app_id);
                        MyData.put("token",token);


                        return MyData;
                    }

                };

                AppController.getInstance().addToRequestQueue(myReq);


            }
        });


    }

    /**
     * Binds the form views; it must run before the click listener reads btn_send.
     */
    void findview(){
        btn_send = findViewById(R.id.btn_send_msg);
        mobile = findViewById(R.id.inp_mobile_msg);
        body = findViewById(R.id.inp_body_msg);
        title = findViewById(R.id.inp_title_msg);
        name = findViewById(R.id.inp_name_msg);
    }
}
