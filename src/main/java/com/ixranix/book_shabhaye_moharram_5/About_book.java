/*
 * Runs the purchase and activation flow for the app. On each start it passes the intent's data URI
 * to ZarinPal's payment verification. A verified payment marks the contents active in the local
 * database, is reported to the server, and returns the user to MainActivity. The activate button
 * validates the mobile number and checks the stored activation flag and connectivity. It then
 * registers the purchase with the server through Retrofit, keeps the returned factor id in the
 * "dataPay" SharedPreferences, and opens the ZarinPal gateway for the server's price. That stored
 * factor id is read back into each payment description.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ixranix.book_shabhaye_moharram_5.App.TokenGenerator;
import com.ixranix.book_shabhaye_moharram_5.Model.RegPaymentModel;
import com.ixranix.book_shabhaye_moharram_5.Model.SuccessModel;
import com.ixranix.book_shabhaye_moharram_5.service.RetrofitClient;
import com.zarinpal.ewallets.purchase.OnCallbackRequestPaymentListener;
import com.zarinpal.ewallets.purchase.OnCallbackVerificationPaymentListener;
import com.zarinpal.ewallets.purchase.PaymentRequest;
import com.zarinpal.ewallets.purchase.ZarinPal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class About_book extends AppCompatActivity {

    EditText inp_mobile;

    Button btn_act;
    Button btn_back_main;
    TextView txt_about_book;

    Long amount ;

    ConnectionDetector connectionDetector;

    /**
     * Set to true after a verified payment and after the gateway accepts a payment request.
     */
    public  boolean back_status;

    public String mobile_number;
    ProgressBar progressBar;

    private static final String TAG = About_book.class.getSimpleName();
    /**
     * Mobile number taken from the input field when a payment is verified, then used for
     * activation and for the server report.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_book);
        txt_about_book = findViewById(R.id.txt_about_book);
        progressBar = findViewById(R.id.progressBar);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Vazir.ttf");
        txt_about_book.setTypeface(typeface);
        btn_act = findViewById(R.id.btn_zp);
        btn_back_main = findViewById(R.id.btn_back_main);
        inp_mobile = findViewById(R.id.inp_mobile);

        // Data URI this activity was started with, which verificationPayment inspects for a
        // payment result.
        Uri uri = getIntent().getData();

        database db = new database(About_book.this);
        db.useable();
        db.open();
        Long.parseLong(db.namayesh(0, 3, "version"), 10);

        db.close();

        ZarinPal purchase = ZarinPal.getPurchase(this);
        // On success, the refID and the number currently in the text field are written by
        // activate_contents, then sent to the server by sendInfoPay; any other result only shows
        // an error toast.
        purchase.verificationPayment(uri, new OnCallbackVerificationPaymentListener() {
            @Override
            public void onCallbackResultVerificationPayment(boolean isPaymentSuccess, String refID, PaymentRequest paymentRequest) {
                if (isPaymentSuccess) {
                    back_status = true;
                    mobile = inp_mobile.getText().toString();
                    database db = new database(getApplicationContext());
                    db.writable();
                    db.open();
                    db.activate_contents(refID, mobile);
                    db.close();
                    loadPayPref();
                    sendInfoPay(mobile, refID);
                    Intent back_main= new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(back_main);
                    // Finishing here keeps the Back button from returning to this screen after
                    // activation.
                    finish();

                } else {
                    Toast.makeText(getApplicationContext(), "خطایی بوجود آمد  ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_back_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent back_main= new Intent(getApplicationContext(),MainActivity.class);
                startActivity(back_main);
                finish();

            }
        });
        btn_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The spinner is hidden again on invalid input, when payRequest starts, or when
                // registration fails in onFailure.
                progressBar.setVisibility(View.VISIBLE);

                String mobile_str=inp_mobile.getText().toString();
                // Only the length is checked, so any text of 10 or more characters passes; for
                // example, a 9-character entry is rejected here.
                if (mobile_str.length() < 10) {
                    Toast.makeText(getApplicationContext(),"شماره موبایل را به صورت صحیح وارد کنید",Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    return;
                }

                database db = new database(getApplicationContext());
                db.writable();
                db.open();
                // Column 5 of the "version" table holds the activation flag, and column 4 holds
                // the activation code shown to an already activated user.
                String app_status = db.namayesh(0, 5, "version");
                String act_code = db.namayesh(0, 4, "version");

                // compareTo returning 0 means the flag equals "1" exactly, so the app counts as
                // already activated and no purchase starts.
                if (app_status.compareTo("1") == 0) {
                    Toast.makeText(getApplicationContext(), "این نرم افزار قبلا فعال شده است کد فعالسازی  " + act_code, Toast.LENGTH_LONG).show();
                    db.close();
                } else {

                    connectionDetector = new ConnectionDetector(getApplicationContext());
                    if (!connectionDetector.is_connected()) {
                        Toast.makeText(getApplicationContext(), "اتصال اینترنت را چک کنید", Toast.LENGTH_LONG).show();

                    } else {
                        // Registration runs only when ConnectionDetector reports a connection.
                        registerApp(mobile_str);
                        db.close();
                    }
                }
            }

        });
    }

    private void payment(Long amount) {

        String mobile = inp_mobile.getText().toString();
        ZarinPal purchase = ZarinPal.getPurchase(this);
        PaymentRequest paymentRequest = ZarinPal.getPaymentRequest();
        paymentRequest.setMerchantID("YOUR_MERCHANT_ID");
        paymentRequest.setAmount(amount);

        // fetching database
        database db = new database(About_book.this);
        db.useable();
        db.open();
        String descripe=db.namayesh(0,7,"version");
        db.close();
        paymentRequest.setDescription("خرید اپلیکیشن "+descripe+  " شناسه کاربری:  " + mobile+"   شماره فاکتور:  "+loadPayPref());

        paymentRequest.setCallbackURL("app://zarinpalpayment_book_shabhaye_moharram_5");
        paymentRequest.setMobile(mobile);
        db.close();


        purchase.startPayment(paymentRequest, new OnCallbackRequestPaymentListener() {
            @Override
            public void onCallbackResultPaymentRequest(int status, String authority, Uri paymentGatewayUri, Intent intent) {
                if (status == 100) {

                    startActivity(intent);
                    Log.d(TAG, "start Activity zarinpal");
                }
                else{
                    Toast.makeText(getApplicationContext(), "Error " +status, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Creates a 6-character token and stores it with the mobile number through write_token. Column
     * 7 is read as the version string sent to registerPay along with the app_id resource. Only a
     * successful HTTP response whose body has success true continues: the factor id is saved and
     * payRequest opens the gateway with the server's price. Other responses do nothing further,
     * and a network failure only hides the spinner.
     */
    private void registerApp(final String mobile_num) {

        final String token = TokenGenerator.getToken(6) ;

        database db = new database(this);
        db.useable();
        db.open();
        db.namayesh(0,8, "version");
        String version = db.namayesh(0, 7, "version");
        db.close();
        database db2 = new database(this);
        db2.writable();
        db2.open();
        db2.write_token(token,mobile_num);
        db2.close();

        Call<RegPaymentModel> call2 = RetrofitClient.getRetroService().registerPay(mobile_num, version, getString(R.string.app_id) , token);
        call2.enqueue(new Callback<RegPaymentModel>() {
            @Override
            public void onResponse(Call<RegPaymentModel> call, Response<RegPaymentModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        long factor_id = response.body().getFactor_id();
                        boolean success = response.body().isSuccess();
                        int price = response.body().getPrice();
                        if (success == true ) {
                            // Saved before payRequest so that loadPayPref, called while building
                            // the description, returns this factor id; apply updates the in-memory
                            // preferences at once, even though the disk write is asynchronous.
                            savepayPref(factor_id);
                            payRequest(price,mobile_num);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<RegPaymentModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Keeps a single long under "factor_id" in the private "dataPay" preferences file, so each new
     * registration replaces the previous id.
     */
    private void savepayPref(long idfactor) {
        SharedPreferences sharedPreferences = getSharedPreferences("dataPay", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("factor_id",idfactor);
        Log.i("payy2",""+idfactor);

        editor.apply();
    }

    /**
     * Returns 0 when no factor id has been saved yet.
     */
    private long loadPayPref(){
        SharedPreferences sharedPreferences = getSharedPreferences("dataPay", MODE_PRIVATE);
        long factor_id = sharedPreferences.getLong("factor_id", 0);
        return factor_id;
    }

    /**
     * Builds a ZarinPal payment request from the server price and the mobile number, then starts
     * it. The gateway intent is launched only when the callback status is 100; any other status
     * shows a failure toast.
     */
    private void payRequest(int amount2, final String mobile) {

        progressBar.setVisibility(View.GONE);
        final ZarinPal purchase = ZarinPal.getPurchase(this);
        PaymentRequest paymentRequest = ZarinPal.getPaymentRequest();
        Log.i("payment","Start payment");

        paymentRequest.setMerchantID("YOUR_MERCHANT_ID");
        // Integer division by 10 drops the remainder before the value is widened to long; for
        // example, a price of 120000 becomes 12000, and 12345 becomes 1234.
        paymentRequest.setAmount(amount2/10);

        // The factor id from loadPayPref is included in the description alongside the mobile
        // number.
        paymentRequest.setDescription(" شناسه کاربری:  " + mobile+"   "+"شماره فاکتور:  "+loadPayPref());
        paymentRequest.setCallbackURL("app://zarinpalpayment_book_shabhaye_moharram_5");
        paymentRequest.setMobile(mobile);


        purchase.startPayment(paymentRequest, new OnCallbackRequestPaymentListener() {
            @Override
            public void onCallbackResultPaymentRequest(int status, String authority, Uri paymentGatewayUri, Intent intent) {
                if (status == 100) {
                    back_status= true;
                    Log.i("payy2", "SEND REQUEST for payment ");
                    startActivity(intent);
                } else {
                    Log.i("payE1", "Failed ");
                    Toast.makeText(getApplicationContext(), "پرداخت شما متاسفانه با مشکل مواجه شد", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Reads column 6 into the mobile_number field and column 9 as the token. It then posts the
     * mobile, app_id, refID and token through updatePay. A success toast appears only for a
     * successful response whose body reports success; failures are silent.
     */
    private void sendInfoPay(String mobile , String refID) {

        database db = new database(this);
        db.useable();
        db.open();
        db.namayesh(0,8, "version");
        mobile_number = db.namayesh(0, 6, "version");
        String token = db.namayesh(0, 9, "version");
        db.close();
        Call<SuccessModel> call = RetrofitClient.getRetroService().updatePay(mobile,getString(R.string.app_id),refID,token);
        call.enqueue(new Callback<SuccessModel>() {
            @Override
            public void onResponse(Call<SuccessModel> call, Response<SuccessModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        boolean success = response.body().isSuccess();
                        if (success == true) {
                            Toast.makeText(getApplicationContext(), "نرم افزار با موفقیت فعال گردید",
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<SuccessModel> call, Throwable t) {
            }
        });


    }



}
