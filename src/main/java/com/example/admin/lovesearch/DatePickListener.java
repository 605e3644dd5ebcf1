/*
 * Stores the date chosen in the date picker into AppSettings and rewrites the preferences
 * fragment's birth-date label as DD.MM.YYYY.
 */
package com.example.admin.lovesearch;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickListener implements DatePickerDialog.OnDateSetListener {
    final SearchPreferencesFragment fragment;

    DatePickListener(SearchPreferencesFragment owner) {
        this.fragment = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        AppSettings.setBirthDay(dayOfMonth);
        // The picker's month is zero-based and is stored that way, while the label adds 1: picking
        // March 5, 1990 stores month 2 and shows 05.03.1990.
        AppSettings.setBirthMonth(month);
        AppSettings.setBirthYear(year);
        fragment.birthDateView.setText(
                fragment.formatTwoDigits(AppSettings.getBirthDay()) + "." +
                        fragment.formatTwoDigits(AppSettings.getBirthMonth() + 1) + "." +
                        AppSettings.getBirthYear());
    }
}
