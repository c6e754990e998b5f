package com.ixranix.book_shabhaye_moharram_5;

import android.os.Bundle;
import android.view.View;

// A poem without a sabk: the same page as ShowPoem, without the sabk line.
public class ShowRawPoem extends ShowPoem {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        txt_sabk.setVisibility(View.GONE);
    }
}
