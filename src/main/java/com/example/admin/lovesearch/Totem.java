/*
 * Sixteen totems; getNumber returns ordinal plus one, so Vepr is 1 and Deva is 16.
 */
package com.example.admin.lovesearch;

public enum Totem {
    Vepr,
    Shuka,
    Lebed,
    Zmeya,
    Voron,
    Medved,
    Busl,
    Volk,
    Lisa,
    Tur,
    Los,
    Finist,
    Kon,
    Orel,
    Rasa,
    Deva;

    public int getNumber() {
        return this.ordinal() + 1;
    }
}
