/*
 * Nine elements; getNumber returns ordinal plus one, so Zemlya is 1 and Bog is 9.
 */
package com.example.admin.lovesearch;

public enum Element {
    Zemlya,
    Zvezda,
    Ogon,
    Solntse,
    Derevo,
    Svaga,
    Okean,
    Luna,
    Bog;

    public int getNumber() {
        return this.ordinal() + 1;
    }
}
