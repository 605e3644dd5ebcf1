package com.example.admin.lovesearch;

import android.view.View;

class CityPickListener implements View.OnClickListener {
    final SearchPreferencesFragment fragment;
    final SearchPreferencesFragment owner;

    CityPickListener(SearchPreferencesFragment owner, SearchPreferencesFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.saveArguments();
        owner.pickerDialog = new LocationChangeFragment();
        owner.pickerDialog.a(fragment, 1);
        // Same flow as country. The shared bundle's "change" is overwritten on each click, so only
        // the latest kind is sent.
        owner.pickerArguments.putString("change", "city");
        owner.pickerDialog.g(owner.pickerArguments);
        owner.pickerDialog.a(owner.n(), fragment.getClass().getName());
    }
}
