/*
 * City model for VK SDK responses. parse fills id, title, area and region from a JSON object
 * through optInt and optString, so a missing key gives 0 or an empty string instead of an
 * exception. It is also Parcelable: writeToParcel and the Parcel constructor must keep the same
 * order (int id, then title, area, region), and CREATOR rebuilds instances through
 * CityItemCreator.
 */
package com.example.admin.lovesearch;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class CityItem extends com.vk.sdk.api.model.VKApiModel implements Parcelable, com.vk.sdk.api.model.Identifiable {

    public int id;
    public String title;
    public String area;
    public String region;
    public int getId() {
        return id;
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the class.
     */
    public static Parcelable.Creator CREATOR = new CityItemCreator();

    @Override
    public com.vk.sdk.api.model.VKApiModel parse(JSONObject source) {
        return this.parseJson(source);
    }

    public CityItem parseJson(JSONObject source) {
        id = source.optInt("id");
        title = source.optString("title");
        area = source.optString("area");
        region = source.optString("region");
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CityItem() {
    }

    @Override
    public String toString() {
        // Returns title alone, which is null on an item built with the empty constructor and never
        // parsed.
        return this.title;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side mixes up
     * the values.
     */
    public CityItem(Parcel parcel) {
        id = parcel.readInt();
        title = parcel.readString();
        area = parcel.readString();
        region = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeString(area);
        parcel.writeString(region);
    }
}
