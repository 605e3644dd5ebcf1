package com.example.admin.lovesearch;

import com.vk.sdk.api.VKError;

class VkLoginCallback implements com.vk.sdk.VKCallback<com.vk.sdk.VKAccessToken> {
    final StartActivity activity;

    VkLoginCallback(StartActivity activity) {
        this.activity = activity;
    }

    /**
     * Login errors are ignored and no id is stored.
     */
    @Override
    public void onError(VKError vkError) {

    }

    @Override
    public void onResult(com.vk.sdk.VKAccessToken vkAccessToken) {
        // On success, the token's userId is saved as the VK user id.
        AppSettings.setVkUserId(vkAccessToken.userId);
    }
}
