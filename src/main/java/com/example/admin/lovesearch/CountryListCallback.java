package com.example.admin.lovesearch;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TableRow;
import android.widget.TextView;

import com.vk.sdk.a.b_2;

/**
 * Fills the fragment's table with one clickable row per country.
 */
class CountryListCallback extends com.vk.sdk.a.j {
    final LocationChangeFragment fragment;

    CountryListCallback(LocationChangeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Errors are ignored, so the table stays empty.
     */
    @Override
    public void a(b_2 b_2) {

    }

    @Override
    public void a(com.vk.sdk.a.k response) {
        int i = 0;
        // response.d must hold a CountryRequestParser, or the cast throws.
        CountryRequestParser cp = (CountryRequestParser) response.d;
        for (com.vk.sdk.a.b.i country : (Iterable<com.vk.sdk.a.b.i>) cp) {
            i++;
            TableRow row = new TableRow(this.fragment.k());
            TextView text = new TextView(this.fragment.k());
            // Odd rows (1, 3, ...) get #212121 and even rows get #424242, giving alternating
            // stripes.
            int rowColor = i % 2 > 0 ? Color.parseColor("#212121") : Color.parseColor("#424242");
            row.setBackgroundColor(rowColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            text.setTextColor(Color.WHITE);
            text.setText(country.b);
            text.setId(country.a);
            text.setPadding(10, 10, 10, 10);
            text.setOnClickListener(new CountryItemClickListener(this, country));
            row.addView(text);
            fragment.formTable.addView(row);
        }
    }

}
