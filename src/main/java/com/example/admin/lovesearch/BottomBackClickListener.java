/*
 * Routes clicks on the bottom back button to the same previous-page handler that the top back
 * button uses.
 */
package com.example.admin.lovesearch;

import android.view.View;

class BottomBackClickListener implements View.OnClickListener {
    final SearchResultsFragment fragment;

    BottomBackClickListener(SearchResultsFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.showPreviousPage(view);
    }
}
