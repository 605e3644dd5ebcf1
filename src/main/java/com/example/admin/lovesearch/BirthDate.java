/*
 * Immutable holder of one year, month and day with no range checks; ScheduleTable returns its
 * matching days as these.
 */
package com.example.admin.lovesearch;

/**
 * A matching birth day; the month counts from 1, as users.search takes it.
 */
class BirthDate {
    final int year;
    final int month;
    final int day;

    BirthDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
