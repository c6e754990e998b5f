/*
 * Shows a splash screen that moves on to MainActivity when the user taps its text or when a
 * three-second background wait ends, whichever comes first. Both paths call startActivity and then
 * finish, and each checks isFinishing first. After one path has run, the other returns early, so
 * MainActivity is started once. Leaving the splash before the timer ends also stops the timer from
 * launching anything.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class splash_book extends AppCompatActivity {

    TextView txt_splash_book;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_book);


        txt_splash_book =  findViewById(R.id.txt_splash_book);
        txt_splash_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap can arrive after finish has already been called; this check stops a
                // duplicate MainActivity launch.
                if (isFinishing()) {
                    return;
                }
                Intent i=new Intent(splash_book.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        // The thread sleeps off the UI thread so the splash stays responsive. It then posts the
        // navigation with runOnUiThread, so the finishing check runs on the main thread in order
        // with tap handling.
        Thread thread = new Thread()
        {
            public void run(){
                try {
                    sleep(3000);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // skip if the user already tapped through the splash, or the screen was recreated
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }
                            Intent i=new Intent(splash_book.this, MainActivity.class);
                            startActivity(i);
                            finish();
                        }
                    });
                }catch (InterruptedException e){
                    // If the thread is interrupted, only the stack trace is printed and no
                    // navigation happens, so the user must tap to continue.
                    e.printStackTrace();
                }
            }
        };

        thread.start();


    }
}
