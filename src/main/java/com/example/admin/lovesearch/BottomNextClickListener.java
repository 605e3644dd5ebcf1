/*
 * Routes clicks on the bottom next button to the results fragment's next-page handler, which the
 * top button shares.
 */
package com.example.admin.lovesearch;

import android.view.View;

class BottomNextClickListener implements View.OnClickListener {
    final SearchResultsFragment fragment;

    BottomNextClickListener(SearchResultsFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.showNextPage(view);
    }
}
