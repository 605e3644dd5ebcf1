/*
 * Static front over one UserTable on the searchresults table, read oldest first. Every call opens
 * and closes the database, and an id already stored keeps its first data.
 */
package com.example.admin.lovesearch;

import java.util.ArrayList;

/**
 * The search results, in the order in which they were found. The start index is the rowid of a page's first
 * record, so the stored defaults 1 (before any search) and 0 (after one) both mean the first record.
 */
class RecordSelector {
    private static final UserTable results = new UserTable("searchresults", false);

    static void clear() {
        results.clear();
    }

    static void add(int id, String firstName, String lastName, String avatarUrl) {
        results.add(id, firstName, lastName, avatarUrl);
    }

    static long getCount() {
        return results.count();
    }

    /**
     * Counts the rows with rowid at or after start; with 45 results and start 21 it returns 25.
     */
    static long countFrom(long start) {
        return results.countFrom(start);
    }

    /**
     * Counts the rows before start; with 45 results and start 21 it returns 20, the number of
     * people on earlier pages, even when removed rows left gaps in the rowids.
     */
    static long countBefore(long start) {
        return results.countBefore(start);
    }

    static ArrayList<SearchUser> getPage(long start, int size) {
        return results.page(start, size);
    }

    static long nextPageStart(long start, int size) {
        return results.nextPageStart(start, size);
    }

    static long previousPageStart(long start, int size) {
        return results.previousPageStart(start, size);
    }

    static SearchUser getRecord(int id) {
        return results.record(id);
    }

    static void removeRecord(int id) {
        results.remove(id);
    }
}
