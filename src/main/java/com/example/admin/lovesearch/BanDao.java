/*
 * Reads and writes the ban table. Each call opens a fresh database through DatabaseFactory and
 * closes it before returning. insertBan stores a profile's id, names and avatar URL, and isBanned
 * counts rows with a matching id.
 */
package com.example.admin.lovesearch;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

class BanDao {

    public static long insertBan(int id, String firstname, String lastname, String avatarUrl) {
        long result;
        SQLiteDatabase db = DatabaseFactory.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("firstname", firstname);
        cv.put("lastname", lastname);
        cv.put("avatarurl", avatarUrl);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, instead of throwing.
        result = db.insert("ban", null, cv);
        db.close();
        return result;
    }

    public static boolean isBanned(int id) {
        boolean result = false;
        SQLiteDatabase db = DatabaseFactory.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM ban WHERE id = " + String.valueOf(id), null);
        // COUNT(*) always yields exactly one row, so moveToNext lands on it even when no ban
        // exists, and cnt is then 0.
        cursor.moveToNext();
        int cnt = cursor.getInt(0);
        cursor.close();
        db.close();
        if(cnt > 0) result = true;
        return result;
    }
}
