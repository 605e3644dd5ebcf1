package com.example.admin.lovesearch;

import org.json.JSONObject;

public class CountryRequestParser extends com.vk.sdk.a.b.be {
    @Override
    public com.vk.sdk.a.b.o a(JSONObject response) {
        // Parses the response into com.vk.sdk.a.b.i items, then returns itself.
        this.a(response, com.vk.sdk.a.b.i.class);
        return this;
    }
}
