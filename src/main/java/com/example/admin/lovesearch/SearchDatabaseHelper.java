/*
 * Defines the SQLite schema for the app database. It holds three identically shaped tables, for
 * search results, favorites and bans, each with id, first name, last name and avatar url columns
 * and a unique index on id.
 */
package com.example.admin.lovesearch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchDatabaseHelper extends SQLiteOpenHelper {

    public SearchDatabaseHelper(Context context) {
        super(context, "SearchLove.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique index makes a second insert of the same id fail, so each table holds at most
        // one row per user.
        db.execSQL("CREATE TABLE searchresults (id INTEGER,firstname TEXT,lastname TEXT,avatarurl TEXT ); ");
        db.execSQL("CREATE UNIQUE INDEX searchresultsidindex " +
                "ON searchresults (id);");
        db.execSQL("CREATE TABLE favorite (id INTEGER,firstname TEXT,lastname TEXT,avatarurl TEXT ); ");
        db.execSQL("CREATE UNIQUE INDEX favoriteidindex " +
                "ON favorite (id);");
        db.execSQL("CREATE TABLE ban (id INTEGER,firstname TEXT,lastname TEXT,avatarurl TEXT ); ");
        db.execSQL("CREATE UNIQUE INDEX banidindex " +
                "ON ban (id);");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Both upgrade and downgrade route here and rerun the creation statements against the existing
     * database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
