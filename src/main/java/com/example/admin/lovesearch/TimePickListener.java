/*
 * Opens a 24-hour time picker preset to the stored birth hour and minutes; the chosen time goes to
 * the fragment's shared time listener.
 */
package com.example.admin.lovesearch;

import android.app.TimePickerDialog;
import android.view.View;

class TimePickListener implements View.OnClickListener {
    final SearchPreferencesFragment fragment;

    TimePickListener(SearchPreferencesFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onClick(View view) {
        TimePickerDialog dialog = new TimePickerDialog(view.getContext(), fragment.timeListener, AppSettings.getBirthHour(), AppSettings.getBirthMinutes(), true);
        dialog.show();
    }
}
