/*
 * Reloads the city list after every edit of the search text, whether typed or deleted, and also
 * when the text becomes empty. The two earlier callbacks stay empty because only the finished text
 * is used.
 */
package com.example.admin.lovesearch;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each change of the city search text loads the matching cities anew.
 */
class SearchTextWatcher implements TextWatcher {
    final LocationChangeFragment fragment;

    SearchTextWatcher(LocationChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.loadItems();
    }
}
