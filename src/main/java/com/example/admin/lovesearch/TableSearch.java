/*
 * Binary search over one column of a table sorted ascending by that column; returns a matching row
 * index, or -1 when the key is absent or the table is empty.
 */
package com.example.admin.lovesearch;

public class TableSearch {
    public static int find(int key, int[][] table, int rowIndex) {
        int lower = -1;
        int length = table.length;
        int upper = length - 1;

        if (length != 0) {
            lower = 0;
            // Checks both bounds each pass and keeps the half that can still hold the key.
            // Adjacent or equal bounds without a hit mean the key is absent. With duplicate keys
            // the row returned need not be the first.
            while (table[lower][rowIndex] != key) {
                if (table[upper][rowIndex] == key) return upper;
                if (lower == upper - 1 || lower == upper) return -1;

                int middle = lower + (upper - lower) / 2;
                if (table[middle][rowIndex] >= key) { // Value in middle or to the left
                    upper = middle;
                } else if (table[middle][rowIndex] <= key) { // Value to the right
                    lower = middle;
                }
            }
            return lower;
        }

        return -1;
    }
}
