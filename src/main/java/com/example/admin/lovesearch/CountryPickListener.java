/*
 * Opens the location picker in country mode. It snapshots the stored country and city ids, tags
 * the bundle with change=country, and targets the fragment with request code 1 so that its
 * onActivityResult receives the pick.
 */
package com.example.admin.lovesearch;

import android.view.View;

class CountryPickListener implements View.OnClickListener {
    final SearchPreferencesFragment fragment;
    final SearchPreferencesFragment owner;

    CountryPickListener(SearchPreferencesFragment owner, SearchPreferencesFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Runs before setArguments so the picker gets the current ids.
        owner.saveArguments();
        owner.pickerDialog = new LocationChangeFragment();
        owner.pickerDialog.setTargetFragment(fragment, 1);
        owner.pickerArguments.putString("change", "country");
        owner.pickerDialog.setArguments(owner.pickerArguments);
        owner.pickerDialog.show(owner.getFragmentManager(), fragment.getClass().getName());
    }
}
