/*
 * Forwards clicks on the woman radio button to the fragment's shared gender handler, where any
 * view other than the men button selects woman.
 */
package com.example.admin.lovesearch;

import android.view.View;

class WomanRadioClickListener implements View.OnClickListener {
    final SearchPreferencesFragment fragment;

    WomanRadioClickListener(SearchPreferencesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.onGenderRadioClick(view);
    }
}
