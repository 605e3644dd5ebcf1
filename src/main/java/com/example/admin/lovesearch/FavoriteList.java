/*
 * Static front over one UserTable on the favorite table, read newest first, so every call opens
 * and closes the database through it. Start values passed in are rowids, not positions on screen.
 */
package com.example.admin.lovesearch;

import java.util.ArrayList;

/**
 * The liked people, newest first. The start index is the rowid of a page's first person, so Long.MAX_VALUE
 * means the newest.
 */
class FavoriteList {
    private static final UserTable favorites = new UserTable("favorite", true);

    static boolean contains(int id) {
        return favorites.contains(id);
    }

    static void add(int id, String firstName, String lastName, String avatarUrl) {
        favorites.add(id, firstName, lastName, avatarUrl);
    }

    static long getCount() {
        return favorites.count();
    }

    /**
     * Counts the rows with rowid at or below start, that is this page and the older ones; with 45
     * favourites and start 25 it returns 25.
     */
    static long getRemainingCount(long start) {
        return favorites.countFrom(start);
    }

    /**
     * Counts the newer rows above start; with 45 favourites and start 25 it returns 20, so that
     * page shows from position 21.
     */
    static long getPrecedingCount(long start) {
        return favorites.countBefore(start);
    }

    static ArrayList<SearchUser> getPage(long start, int size) {
        return favorites.page(start, size);
    }

    static long getNextPageStart(long start, int size) {
        return favorites.nextPageStart(start, size);
    }

    static long getPreviousPageStart(long start, int size) {
        return favorites.previousPageStart(start, size);
    }

    static SearchUser getRecord(int id) {
        return favorites.record(id);
    }

    static void removeRecord(int id) {
        favorites.remove(id);
    }
}
