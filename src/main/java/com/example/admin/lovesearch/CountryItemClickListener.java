/*
 * Click handler for one country row. It sends the VKApiCountry's id and title, with
 * change="country", to the target fragment's onActivityResult under codes 1, 1. These are the same
 * codes the city handler uses, so the "change" extra is the only thing that tells them apart.
 */
package com.example.admin.lovesearch;

import android.content.Intent;
import android.view.View;

class CountryItemClickListener implements View.OnClickListener {
    final CountryListCallback callback;
    final com.vk.sdk.api.model.VKApiCountry item;

    CountryItemClickListener(CountryListCallback callback, com.vk.sdk.api.model.VKApiCountry item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("id", item.getId());
        intent.putExtra("title", item.title);
        intent.putExtra("change", "country");
        callback.fragment.getTargetFragment().onActivityResult(1,1,intent);
    }
}
