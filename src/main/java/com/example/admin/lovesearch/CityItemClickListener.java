/*
 * Click handler for one city row. It packs the city's id and title, plus change="city", into an
 * Intent and passes it with codes 1, 1 to onActivityResult of the LocationChangeFragment's target
 * fragment. The country handler sends the same codes, so the receiver has to tell the two apart by
 * the "change" extra.
 */
package com.example.admin.lovesearch;

import android.content.Intent;
import android.view.View;

class CityItemClickListener implements View.OnClickListener {
    final CityListCallback callback;
    final CityItem item;

    CityItemClickListener(CityListCallback callback, CityItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.title);
        intent.putExtra("change", "city");
        // The dialog must have a target fragment set; otherwise getTargetFragment returns null and
        // this call throws.
        callback.fragment.getTargetFragment().onActivityResult(1,1,intent);
    }
}
