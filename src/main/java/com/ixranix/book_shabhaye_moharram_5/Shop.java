/*
 * Shop menu with four buttons, each opening one screen with no extras: About_book,
 * ShopActiveAppKey, load_flags and load_apps. findview must run before the listeners are set,
 * since it assigns every button field.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Shop extends AppCompatActivity {
    Button btn_flag,btn_active,btn_app,btn_active_key;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        findview();
        // btn_active leads to About_book. The key entry screen is reached through btn_active_key.
        btn_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),About_book.class);
                startActivity(intent);
            }
        });
        btn_active_key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),ShopActiveAppKey.class);
                startActivity(intent);
            }
        });
        btn_flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(),load_flags.class);
                startActivity(intent);
            }
        });
        btn_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(getApplicationContext(),load_apps.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Binds the four buttons by id. The layout must contain all four ids, or the
     * setOnClickListener calls in onCreate would hit a null field.
     */
    void findview(){
        btn_active=findViewById(R.id.btn_activate_app);
        btn_active_key=findViewById(R.id.btn_activate_app_key);
        btn_flag=findViewById(R.id.btn_shop_flag);
        btn_app=findViewById(R.id.btn_shop_app);

    }
    /**
     * Shows a short toast with a fixed message.
     */
    void show_toast(){
        Toast.makeText(getApplicationContext(), "این گزینه بزودی فعال می گردد", Toast.LENGTH_SHORT).show();
    }
}
