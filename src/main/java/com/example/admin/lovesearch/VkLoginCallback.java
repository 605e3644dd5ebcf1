package com.example.admin.lovesearch;

import com.vk.sdk.a.b_2;

class VkLoginCallback implements com.vk.sdk.h<com.vk.sdk.f> {
    final StartActivity activity;

    VkLoginCallback(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Login errors are ignored and no id is stored.
     */
    @Override
    public void a(b_2 vkError) {

    }

    @Override
    public void a(com.vk.sdk.f vkAccessToken) {
        // On success, the token's c_3 is saved as the VK user id.
        AppSettings.setVkUserId(vkAccessToken.c_3);
    }
}
