/*
 * Forwards clicks on the men radio button to the fragment's shared gender handler, which tells the
 * buttons apart by view id.
 */
package com.example.admin.lovesearch;

import android.view.View;

class MenRadioClickListener implements View.OnClickListener {
    final SearchPreferencesFragment fragment;

    MenRadioClickListener(SearchPreferencesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.onGenderRadioClick(view);
    }
}
