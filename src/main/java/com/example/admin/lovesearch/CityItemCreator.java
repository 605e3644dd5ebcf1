/*
 * Parcelable.Creator for CityItem written against the raw (untyped) interface. createFromParcel
 * and newArray delegate to the typed createItem and createItemArray, which rebuild a CityItem from
 * a Parcel or allocate a CityItem array.
 */
package com.example.admin.lovesearch;

import android.os.Parcel;
import android.os.Parcelable;

final class CityItemCreator implements Parcelable.Creator {
    public CityItem createItem(Parcel parcel) {
        return new CityItem(parcel);
    }

    public CityItem[] createItemArray(int size) {
        // The array's elements all start as null.
        return new CityItem[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createItem(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createItemArray(size);
    }
}
