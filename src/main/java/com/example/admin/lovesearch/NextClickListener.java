/*
 * Routes clicks on the top next button to the results fragment's handler, which advances the page
 * start and redraws.
 */
package com.example.admin.lovesearch;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final SearchResultsFragment fragment;

    NextClickListener(SearchResultsFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.showNextPage(view);
    }
}
