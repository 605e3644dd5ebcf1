/*
 * Opens a date picker set to the birth date stored in AppSettings. The picked date goes to the
 * owner's `dateListener`, which must already be set when the click comes, because the picker takes
 * it when it is built.
 */
package com.example.admin.lovesearch;

import android.app.DatePickerDialog;
import android.view.View;

class DateClickListener implements View.OnClickListener {
    final SearchPreferencesFragment fragment;

    DateClickListener(SearchPreferencesFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(View view) {
        // Opens at the stored date, whose month is already zero-based; the choice arrives in dateListener.
        DatePickerDialog dialog = new DatePickerDialog(view.getContext(), fragment.dateListener, AppSettings.getBirthYear(), AppSettings.getBirthMonth(), AppSettings.getBirthDay());
        dialog.show();
    }
}
