package com.example.admin.lovesearch;

import org.json.JSONObject;

public class CityRequestParser extends com.vk.sdk.a.b.be {
    @Override
    public com.vk.sdk.a.b.o a(JSONObject response) {
        // Parses the response into CityItem entries, which CityListCallback then iterates.
        this.a(response, CityItem.class);
        return this;
    }
}
