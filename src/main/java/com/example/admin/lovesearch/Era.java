/*
 * Nine eras; getNumber returns ordinal plus one, so Ramhat is 1 and Tailet is 9.
 */
package com.example.admin.lovesearch;

public enum Era {
    Ramhat,
    Ailet,
    Beilet,
    Geilet,
    Dailet,
    Eilet,
    Veilet,
    Heilet,
    Tailet;

    public int getNumber() {
        return this.ordinal() + 1;
    }
}
