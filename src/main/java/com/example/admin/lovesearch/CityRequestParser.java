/*
 * VKList that fills itself with CityItem entries from the response JSON and returns itself, so the
 * listener receives it as parsedModel.
 */
package com.example.admin.lovesearch;

import org.json.JSONObject;

public class CityRequestParser extends com.vk.sdk.api.model.VKList {
    @Override
    public com.vk.sdk.api.model.VKApiModel parse(JSONObject response) {
        this.fill(response, CityItem.class);
        return this;
    }
}
