/*
 * Starts a fresh search on each click by executing a new SearchTask, because an AsyncTask instance
 * can run only once.
 */
package com.example.admin.lovesearch;

import android.view.View;

class SearchButtonListener implements View.OnClickListener {
    final SearchResultsFragment fragment;

    SearchButtonListener(SearchResultsFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        new SearchTask(fragment).execute(new String[0]);
    }
}
