/*
 * Fills the fragment's table from a database.getCountries response. For each VKApiCountry it adds
 * a TableRow with one clickable TextView showing the title and wires a CountryItemClickListener to
 * it. Rows alternate #212121 and #424242, starting with #212121 on the first row. onError does
 * nothing, so a failed request leaves the table empty, because loadItems cleared it before
 * sending.
 */
package com.example.admin.lovesearch;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TableRow;
import android.widget.TextView;

import com.vk.sdk.api.VKError;

class CountryListCallback extends com.vk.sdk.api.VKRequest.VKRequestListener {
    final LocationChangeFragment fragment;

    CountryListCallback(LocationChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(VKError error) {

    }

    @Override
    public void onComplete(com.vk.sdk.api.VKResponse response) {
        int i = 0;
        // response.parsedModel must hold a CountryRequestParser, or the cast throws.
        CountryRequestParser cp = (CountryRequestParser) response.parsedModel;
        for (com.vk.sdk.api.model.VKApiCountry country : (Iterable<com.vk.sdk.api.model.VKApiCountry>) cp) {
            i++;
            // Both views are built on fragment.getContext(), which returns null once the fragment
            // is detached.
            TableRow row = new TableRow(this.fragment.getContext());
            TextView text = new TextView(this.fragment.getContext());
            int rowColor = i % 2 > 0 ? Color.parseColor("#212121") : Color.parseColor("#424242");
            row.setBackgroundColor(rowColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            text.setTextColor(Color.WHITE);
            text.setText(country.title);
            // The view id is set to the VK country id; the click listener does not read it,
            // because it holds the country object itself.
            text.setId(country.id);
            text.setPadding(10, 10, 10, 10);
            text.setOnClickListener(new CountryItemClickListener(this, country));
            row.addView(text);
            fragment.formTable.addView(row);
        }
    }

}
