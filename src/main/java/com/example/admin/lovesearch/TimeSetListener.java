/*
 * Saves the hour and minute chosen in the time picker to AppSettings and relabels the fragment's
 * birth-time view as HH:MM.
 */
package com.example.admin.lovesearch;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final SearchPreferencesFragment fragment;

    TimeSetListener(SearchPreferencesFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        AppSettings.setBirthHour(hourOfDay);
        AppSettings.setBirthMinutes(minute);
        // Both parts are zero-padded, so 9 and 5 show as 09:05.
        fragment.birthTimeView.setText(
                fragment.formatTwoDigits(AppSettings.getBirthHour()) + ":" +
                        fragment.formatTwoDigits(AppSettings.getBirthMinutes())
        );
    }
}
