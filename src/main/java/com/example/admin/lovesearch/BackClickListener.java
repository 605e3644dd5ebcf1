/*
 * Routes clicks on the top back button to the results fragment, which steps the page start
 * backward and redraws.
 */
package com.example.admin.lovesearch;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SearchResultsFragment fragment;

    BackClickListener(SearchResultsFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.showPreviousPage(view);
    }
}
