/*
 * Opens the app's SQLite database through a new SearchDatabaseHelper on each call, built on
 * AppSettings' context, so AppSettings.init must have run. Callers close the returned database, as
 * BanDao does.
 */
package com.example.admin.lovesearch;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseFactory {
    public static SQLiteDatabase getWritableDatabase() {
        return new SearchDatabaseHelper(AppSettings.getContext()).getWritableDatabase();
    }

    public static SQLiteDatabase getReadableDatabase() {
        return new SearchDatabaseHelper(AppSettings.getContext()).getReadableDatabase();
    }
}
