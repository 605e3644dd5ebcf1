/*
 * Receives VK SDK access-token change callbacks for the owning app object; the callback body does
 * nothing.
 */
package com.example.admin.lovesearch;

class AppSdkListener extends com.vk.sdk.VKAccessTokenTracker {
    final LoveSearchApp app;

    AppSdkListener(LoveSearchApp owner) {
        app = owner;
    }

    @Override
    public void onVKAccessTokenChanged(com.vk.sdk.VKAccessToken oldToken, com.vk.sdk.VKAccessToken newToken) {
    }
}
