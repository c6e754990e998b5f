/*
 * Shows a list of Poems in a RecyclerView, one row per poem with its title, and routes each tap.
 * onCreateViewHolder inflates a poem_list_row, and onBindViewHolder reads the Poems at that
 * position and gives the row a click listener that captures the poem's id, sabk and state. A
 * locked poem opens show_dialog, which offers a button to open About_book. Any other poem opens
 * ShowPoem or ShowRawPoem, depending on its sabk. The list given to the constructor is read on
 * every bind and for the item count.
 */
package com.ixranix.book_shabhaye_moharram_5.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixranix.book_shabhaye_moharram_5.About_book;
import com.ixranix.book_shabhaye_moharram_5.Model.Poems;
import com.ixranix.book_shabhaye_moharram_5.R;
import com.ixranix.book_shabhaye_moharram_5.ShowPoem;
import com.ixranix.book_shabhaye_moharram_5.ShowRawPoem;

import java.util.List;

public class PoemsAdapter extends RecyclerView.Adapter<PoemsAdapter.PoemViewHolder> {

    @Override
    public PoemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.poem_list_row, parent, false);
        return new PoemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PoemViewHolder holder, final int position) {
        // The values are copied into finals so the anonymous listener can capture them, and they
        // hold what the item had at bind time.
        Poems data = poem.get(position);
        final String poem_id = data.getArticle_id();
        final String sabk = data.getSabk();
        final String state = data.getState();
        data.getPoet();
        holder.txtTitle.setText(data.getTitle());
        holder.rltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // State "8" marks a poem locked in the free edition
                if (state.compareTo("8") == 0) {
                    show_dialog(mContext);
                } else {
                    // sabk must be non-null and longer than four characters. For example, "abcde"
                    // goes to ShowPoem with a "sabk" extra, while null or "abcd" goes to
                    // ShowRawPoem, which gets no sabk.
                    if ((sabk != null) && (sabk.length() > 4)) {
                        Intent intent = new Intent(mContext, ShowPoem.class);
                        intent.putExtra("Pos", position);
                        intent.putExtra("article_id", poem_id);
                        intent.putExtra("state", state);
                        intent.putExtra("sabk", sabk);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ShowRawPoem.class);
                        intent.putExtra("Pos", position);
                        intent.putExtra("article_id", poem_id);
                        intent.putExtra("state", state);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    List<Poems> poem;
    Context mContext;

    @Override
    public int getItemCount() {
        return poem.size();
    }

    public PoemsAdapter(List<Poems> poem, Context mContext) {
        this.poem = poem;
        this.mContext = mContext;
    }

    /**
     * Looks up the row's views once for each inflated row, so a bind only sets text and a
     * listener. The whole rltv layout is the tap target.
     */
    public class PoemViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle, txtPoet;
        public RelativeLayout rltv;
        public Button btn_buy, btn_free;
        public ImageView img_lock;

        public PoemViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_title);
            txtPoet = view.findViewById(R.id.poet_name);
            rltv = view.findViewById(R.id.rltv);
        }
    }

    /**
     * Builds a new Dialog on every call, using the context passed in rather than the adapter's
     * field.
     */
    public void show_dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog_about_book);
        dialog.setTitle("نسخه رایگان");

        // The lookup must come after setContentView, because before it the dialog has no content
        // and findViewById would return null.
        Button btnBuy = dialog.findViewById(R.id.btn_buy_app);
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, About_book.class);
                context.startActivity(intent);
            }
        });

        dialog.show();
    }
}
