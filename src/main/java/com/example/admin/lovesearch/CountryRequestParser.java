package com.example.admin.lovesearch;

import org.json.JSONObject;

public class CountryRequestParser extends com.vk.sdk.api.model.VKList {
    @Override
    public com.vk.sdk.api.model.VKApiModel parse(JSONObject response) {
        // Parses the response into com.vk.sdk.api.model.VKApiCountry items, then returns itself.
        this.fill(response, com.vk.sdk.api.model.VKApiCountry.class);
        return this;
    }
}
