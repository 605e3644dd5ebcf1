package com.example.admin.lovesearch;

import android.content.Intent;
import android.view.View;

class CountryItemClickListener implements View.OnClickListener {
    final CountryListCallback callback;
    final com.vk.sdk.a.b.i item;

    CountryItemClickListener(CountryListCallback callback, com.vk.sdk.a.b.i item) {
        this.callback = callback;
        this.item = item;
    }

    /**
     * Sends id, title and change "country" with codes 1, 1. Only "change" tells this result apart
     * from a city pick.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("id", item.a());
        intent.putExtra("title", item.b);
        intent.putExtra("change", "country");
        callback.fragment.j().a(1,1,intent);
    }
}
