/*
 * Shows a screen of social network icons and gives each icon a tap action. findview must run after
 * setContentView, because it looks the icon fields up in that layout and every listener set in
 * onCreate uses those fields. The Instagram icon and both Telegram icons first send a view intent
 * pinned to one app package. If that package is missing, the resulting ActivityNotFoundException
 * is caught and a second intent with no package is sent, which any app handling the URI can take.
 * The remaining three icons only show a short toast.
 */
package com.ixranix.book_shabhaye_moharram_5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SocialNetworks extends AppCompatActivity {

    /**
     * These six fields stay null until findview assigns them from the layout.
     */
    ImageView img_telegram;
    ImageView img_instagram;
    ImageView img_soroush;
    ImageView img_youtube;
    ImageView img_facebook;
    ImageView img_tala;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_networks);

        // This must come after setContentView and before the setOnClickListener calls below, or
        // findViewById returns null and the first listener call throws NullPointerException.
        findview();
        img_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri uri = Uri.parse("http://instagram.com/_u/samplechannel");
                Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

                // setPackage limits resolution to this one app, so startActivity throws
                // ActivityNotFoundException when it is not installed. The catch then opens the
                // plain profile URL unpinned, for example in a browser.
                likeIng.setPackage("com.instagram.android");

                try {
                    startActivity(likeIng);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/samplechannel")));
                }
            }
        });

        // The Telegram icon opens the channel through open_tlg_hot, while img_tala opens the same
        // channel through open_tlg; only the pinned package differs.
        img_telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_tlg_hot();
            }
        });

        img_soroush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_toast();
            }
        });

        img_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_toast();
            }
        });

        img_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_toast();
            }
        });

        img_tala.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open_tlg();
            }
        });

    }

    /**
     * Soroush, Facebook and YouTube all share this short toast, shown through the application
     * context.
     */
    void show_toast(){
        Toast.makeText(getApplicationContext(),"این گزینه بزودی فعال می گردد",Toast.LENGTH_SHORT).show();
    }
    void open_telgram()
    {
        Uri uri = Uri.parse("tg://resolve?domain=samplechannel");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("org.telegram.messenger");

        try {
            startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tg://resolve?domain=samplechannel")));
        }

    }

    void open_tlg()
    {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);

        sendIntent.setData(Uri.parse("http://telegram.me/samplechannel"));

        sendIntent.setPackage("org.ir.talaeii");

        try
        {
            startActivity(sendIntent);
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tg://resolve?domain=samplechannel")));
        }


    }

    /**
     * This follows the same flow as open_tlg, with the first intent pinned to a different package.
     */
    void open_tlg_hot()
    {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);

        sendIntent.setData(Uri.parse("http://telegram.me/samplechannel"));

        sendIntent.setPackage("ir.hotgram.mobile.android");

        try
        {
            startActivity(sendIntent);
        }
        catch (ActivityNotFoundException e)
        {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("tg://resolve?domain=samplechannel")));
        }


    }

    void findview(){
        img_facebook = findViewById(R.id.img_facebook);
        img_telegram = findViewById(R.id.img_telegram);
        img_instagram = findViewById(R.id.img_instagram);
        img_soroush = findViewById(R.id.img_soroush);
        img_youtube = findViewById(R.id.img_youtube);
        // The img_tala field reads the img_telegram_tala id, not an id matching its own name.
        img_tala= findViewById(R.id.img_telegram_tala);

    }
}
