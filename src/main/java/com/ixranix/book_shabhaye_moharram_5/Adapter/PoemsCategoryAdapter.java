/*
 * Lists poem categories by title and opens the poem list of the category that is tapped.
 * onCreateViewHolder inflates a category_list_row, and onBindViewHolder sets the title and a click
 * listener that captures the category id. The mode string fixed in the constructor picks the
 * screen: "all" opens RecyclerPoem and any other value opens RecyclerPoemFree. Both screens get
 * the same extras, so the two branches differ only in their target class.
 */
package com.ixranix.book_shabhaye_moharram_5.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixranix.book_shabhaye_moharram_5.Model.Poems_category_model;
import com.ixranix.book_shabhaye_moharram_5.R;
import com.ixranix.book_shabhaye_moharram_5.RecyclerPoem;
import com.ixranix.book_shabhaye_moharram_5.RecyclerPoemFree;

import java.util.List;

public class PoemsCategoryAdapter extends RecyclerView.Adapter<PoemsCategoryAdapter.Category_View_Holder> {

    @Override
    public Category_View_Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_list_row, parent, false);
        return new Category_View_Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Category_View_Holder holder, final int position) {
        Poems_category_model data = category.get(position);
        data.getTotal();
        final String id = data.getCatid();
        final String title = data.getTitle();
        holder.txtTitle.setText(title);

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // compareTo returns 0 only for an exact, case-sensitive match, so "All" takes the
                // RecyclerPoemFree branch. A null mode would throw a NullPointerException on a
                // tap, not on bind.
                if (mode.compareTo("all") == 0) {
                    Intent intent = new Intent(mContext, RecyclerPoem.class);
                    // The same category id is sent under both the "catid" key and the "gid" key.
                    intent.putExtra("catid", id);
                    intent.putExtra("gid", id);
                    intent.putExtra("mode", mode);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, RecyclerPoemFree.class);
                    intent.putExtra("catid", id);
                    intent.putExtra("gid", id);
                    intent.putExtra("mode", mode);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    List<Poems_category_model> category;
    Context mContext;
    String mode;

    @Override
    public int getItemCount() {
        return category.size();
    }

    /**
     * The list is kept as given and read on every bind and count. The mode holds for every row of
     * this adapter.
     */
    public PoemsCategoryAdapter(List<Poems_category_model> category, Context mContext, String mode) {
        this.category = category;
        this.mContext = mContext;
        this.mode = mode;
    }

    public class Category_View_Holder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public RelativeLayout relativeLayout;

        public Category_View_Holder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txt_title_cat);
            relativeLayout = view.findViewById(R.id.rltv_cat);
        }
    }
}
