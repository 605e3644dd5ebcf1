package com.example.admin.lovesearch;

import android.view.View;

/**
 * On an options click, calls vkBrowser with this class's simple name as the second argument.
 */
class DialogOpenListener implements View.OnClickListener {
    final SearchPreferencesFragment fragment;

    DialogOpenListener(SearchPreferencesFragment owner) {
        fragment = owner;
    }

    @Override
    public void onClick(View view) {
        fragment.vkBrowser.show(fragment.getFragmentManager(), this.getClass().getSimpleName());
    }
}
