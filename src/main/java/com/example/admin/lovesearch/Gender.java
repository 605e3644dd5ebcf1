/*
 * Two values; ScheduleTable scans later rows for Men and earlier rows for Woman.
 */
package com.example.admin.lovesearch;

public enum Gender {
    Men,
    Woman
}
