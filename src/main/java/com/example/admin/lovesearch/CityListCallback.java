/*
 * Fills the LocationChangeFragment's table with the cities from a database.getCities response.
 * Each city becomes a TableRow holding one clickable TextView, rows alternate between two dark
 * backgrounds, and each view gets a CityItemClickListener. onError is empty, so a failed request
 * leaves the table as loadItems cleared it. It relies on the fragment's formTable and hostContext
 * set in onCreateView.
 */
package com.example.admin.lovesearch;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TableRow;
import android.widget.TextView;

import com.vk.sdk.api.VKError;

class CityListCallback extends com.vk.sdk.api.VKRequest.VKRequestListener {
    final LocationChangeFragment fragment;

    CityListCallback(LocationChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(VKError error) {

    }

    @Override
    public void onComplete(com.vk.sdk.api.VKResponse response) {
        int i = 0;
        // The cast holds because loadItems sets CityRequestParser as the request's model class.
        CityRequestParser cp = (CityRequestParser) response.parsedModel;
        for(CityItem city : (Iterable<CityItem>) cp) {
            i++;
            // hostContext keeps the Context captured in onCreateView, while the row uses
            // fragment.getContext(), which returns null once the fragment is detached.
            TextView text = new TextView(fragment.hostContext);
            TableRow row = new TableRow(fragment.getContext());
            // i is incremented before use, so the first row is odd and gets #212121, the second
            // #424242, and so on.
            int rowColor = i % 2 > 0 ? Color.parseColor("#212121") : Color.parseColor("#424242");
            row.setBackgroundColor(rowColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            text.setTextColor(Color.WHITE);

            // Area and region are added on new lines only when non-null and non-empty; for
            // example, title "X", area "" and region "Y" gives "X\nY".
            text.setText(
                    city.title +
                    ((city.area != null) && !city.area.isEmpty() ? "\n" + city.area : "") +
                    ((city.region != null) && !city.region.isEmpty() ? "\n" + city.region : "")
            );
            text.setId(city.id);
            text.setPadding(10, 10, 10, 10);
            text.setOnClickListener(new CityItemClickListener(this, city));
            row.addView(text);
            fragment.formTable.addView(row);
        }
    }
}
