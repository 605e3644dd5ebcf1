/*
 * Pages through a people table by rowid, with the direction fixed at construction. Every query
 * takes its where clause and order from fields built for that direction, so the paging methods
 * serve both directions unchanged. Each call opens its own database from DatabaseFactory and
 * closes it before returning, so no connection or cursor outlives a call. Positions shown to users
 * come from the range counts, not from rowids, which can have gaps after removals.
 */
package com.example.admin.lovesearch;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * One of the people tables of SearchDatabaseHelper, read in the order of its rowid, which is the order in
 * which the rows were added (or the reverse, newest first). A start index is the rowid of a page's first row.
 */
class UserTable {
    private static final String[] COLUMNS = {"id", "firstname", "lastname", "avatarurl"};
    private final String table;
    /**
     * `from` selects this page and all after it in reading order, and `before` selects the rows
     * ahead of it. `order` reads forward, and `reverseOrder` walks back toward the first row.
     */
    private final String from, before, order, reverseOrder;
    /**
     * A start that includes every row: Long.MAX_VALUE with rowid <= ?, or 0 with rowid >= ?, since
     * SQLite assigns rowids from 1 up.
     */
    private final long first;

    UserTable(String table, boolean newestFirst) {
        this.table = table;
        from = newestFirst ? "rowid <= ?" : "rowid >= ?";
        before = newestFirst ? "rowid > ?" : "rowid < ?";
        order = newestFirst ? "rowid DESC" : "rowid";
        reverseOrder = newestFirst ? "rowid" : "rowid DESC";
        first = newestFirst ? Long.MAX_VALUE : 0;
    }

    /**
     * The unique index on id keeps an id that is already there once.
     */
    synchronized void add(int id, String firstName, String lastName, String avatarUrl) {
        ContentValues cv = new ContentValues();
        cv.put("id", id);
        cv.put("firstname", firstName);
        cv.put("lastname", lastName);
        cv.put("avatarurl", avatarUrl);
        SQLiteDatabase db = DatabaseFactory.getWritableDatabase();
        // On a duplicate id the insert returns -1 and that result is dropped, so the first row
        // keeps its data and its rowid, and with them its place in the pages.
        db.insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
        db.close();
    }

    void clear() {
        SQLiteDatabase db = DatabaseFactory.getWritableDatabase();
        db.delete(table, null, null);
        db.close();
    }

    void remove(int id) {
        SQLiteDatabase db = DatabaseFactory.getWritableDatabase();
        // Deleting leaves a gap in the rowids; counting and paging still work because they select
        // ranges rather than positions.
        db.delete(table, "id = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    long count() {
        return count(null);
    }

    long countFrom(long start) {
        return count(from, String.valueOf(start));
    }

    long countBefore(long start) {
        return count(before, String.valueOf(start));
    }

    boolean contains(int id) {
        return count("id = ?", String.valueOf(id)) > 0;
    }

    /**
     * A null where counts the whole table; the varargs become the selection arguments.
     */
    private long count(String where, String... args) {
        SQLiteDatabase db = DatabaseFactory.getReadableDatabase();
        long result = DatabaseUtils.queryNumEntries(db, table, where, args);
        db.close();
        return result;
    }

    ArrayList<SearchUser> page(long start, int size) {
        // The size goes in as the LIMIT text, so a page holds at most size rows from start on, in
        // reading order.
        return read(from, String.valueOf(start), order, String.valueOf(size));
    }

    /**
     * Returns null for an unknown id.
     */
    SearchUser record(int id) {
        ArrayList<SearchUser> users = read("id = ?", String.valueOf(id), null, null);
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * The start of the page after the one at start, or start when that is the last page.
     */
    long nextPageStart(long start, int size) {
        // Skips size rows from start. With 45 rows oldest first, start 1 and size 20 give rowid
        // 21, while start 41 finds no 21st row and returns 41 itself.
        return rowid(from, start, order, size, start);
    }

    /**
     * The start of the page before the one at start, or the first row when fewer than size rows precede it.
     */
    long previousPageStart(long start, int size) {
        // Walks back from the row just before start and takes the size-th one. Oldest first, start
        // 21 and size 20 read 20, 19 … 1 and give 1; newest first over 45 rows, start 25 reads 26
        // to 45 and gives 45.
        return rowid(before, start, reverseOrder, size - 1, first);
    }

    private long rowid(String where, long start, String order, int offset, long otherwise) {
        SQLiteDatabase db = DatabaseFactory.getReadableDatabase();
        // SQLite reads the limit text offset,1 as skip offset rows and return one, so the result
        // is the row that lies that far along in the given order.
        Cursor cursor = db.query(table, new String[]{"rowid"}, where, new String[]{String.valueOf(start)},
                null, null, order, offset + ",1");
        // Falls back to `otherwise` when fewer rows exist than the offset reaches.
        long result = cursor.moveToNext() ? cursor.getLong(0) : otherwise;
        cursor.close();
        db.close();
        return result;
    }

    private ArrayList<SearchUser> read(String where, String arg, String order, String limit) {
        ArrayList<SearchUser> users = new ArrayList<SearchUser>();
        SQLiteDatabase db = DatabaseFactory.getReadableDatabase();
        Cursor cursor = db.query(table, COLUMNS, where, new String[]{arg}, null, null, order, limit);
        while (cursor.moveToNext()) {
            // Cursor indexes 0 to 3 follow the order of COLUMNS.
            users.add(new SearchUser(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3)));
        }
        cursor.close();
        db.close();
        return users;
    }
}
