/*
 * Home screen that connects each menu view to another screen and warns when there is no internet
 * connection. onCreate initialises PushPole, binds and styles the views in findview, then attaches
 * the click listeners. findview has to run first, because every listener is set on a field it
 * assigns. The first frame checks the database on each tap to choose between the poem list and a
 * mode chooser, while each text item opens a fixed screen. The connectivity check runs once, after
 * all listeners are attached.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pushpole.sdk.PushPole;

public class MainActivity extends AppCompatActivity {
    TextView second_txt,third_text, sher_sabk_txt,fifth_text,fourth_text;
    ConnectionDetector connectionDetector;
    TextView seventh_text,sixth_text;
    ImageView frame_first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PushPole.initialize(this, true);
        findview();
        frame_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activation state is read fresh on every tap. The database is closed before
                // navigating, so no connection stays open while the next screen runs.
                database db = new database(getApplicationContext());
                db.useable();
                db.open();
                boolean is_registered = db.check_activated_app();
                db.close();
                Intent intent;
                // An activated app goes straight to RecyclerPoem with mode "all". Otherwise
                // choose_mode is opened without extras.
                if (is_registered) {
                    intent = new Intent(getApplicationContext(), RecyclerPoem.class);
                    intent.putExtra("mode", "all");
                } else {
                    intent = new Intent(getApplicationContext(), choose_mode.class);
                }
                startActivity(intent);

            }
        });
        // Each remaining text item opens one screen and passes no extras.
        second_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),FavContent.class);
                startActivity(intent);
            }
        });
        third_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),About_book.class);
                startActivity(intent);
            }
        });
        fourth_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),SocialNetworks.class);
                startActivity(intent);
            }
        });
        fifth_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),Contact_us.class);
                startActivity(intent);
            }
        });
        sixth_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),Shop.class);
                startActivity(intent);
            }
        });
        seventh_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),About_us.class);
                startActivity(intent);
            }
        });

        connectionDetector=new ConnectionDetector(this);
        boolean isConnected=connectionDetector.is_connected();
        // Only a missing connection is reported, as a long toast. The menu stays usable either
        // way.
        if(!isConnected)
        {
            Toast.makeText(getApplicationContext(), "اتصال اینترنت را چک کنید", Toast.LENGTH_LONG).show();
        }

    }
    void findview(){
        second_txt=findViewById(R.id.second_text);
        frame_first=findViewById(R.id.frame_first);
        sher_sabk_txt = findViewById(R.id.sher_sabk_txt);
        third_text=findViewById(R.id.third_text);
        fourth_text=findViewById(R.id.fourth_text);
        fifth_text=findViewById(R.id.fifth_text);
        sixth_text=findViewById(R.id.sixth_text);
        seventh_text=findViewById(R.id.seventh_text);
        // The Vazir font is loaded from assets once and shared by the seven text views below.
        // frame_first is an ImageView and gets no typeface.
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/Vazir.ttf");
        seventh_text.setTypeface(typeface);
        second_txt.setTypeface(typeface);
        third_text.setTypeface(typeface);
        fourth_text.setTypeface(typeface);
        fifth_text.setTypeface(typeface);
        sixth_text.setTypeface(typeface);
        sher_sabk_txt.setTypeface(typeface);
    }
    /**
     * Shows a short toast with a fixed message, using the application context.
     */
    void show_toast(){
        Toast.makeText(getApplicationContext(),"این گزینه بزودی فعال می گردد",Toast.LENGTH_SHORT).show();
    }
}
