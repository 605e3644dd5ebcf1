package com.example.admin.lovesearch;

import android.view.View;

/**
 * On an options click, calls dialogTracker with this class's simple name as the second argument.
 */
class DialogOpenListener implements View.OnClickListener {
    final SearchPreferencesFragment fragment;

    DialogOpenListener(SearchPreferencesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.dialogTracker.show(fragment.getFragmentManager(), this.getClass().getSimpleName());
    }
}
