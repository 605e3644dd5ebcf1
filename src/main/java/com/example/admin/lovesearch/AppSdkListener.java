package com.example.admin.lovesearch;

/**
 * Holds the owning LoveSearchApp; the two-token override ignores both arguments.
 */
class AppSdkListener extends com.vk.sdk.g {
    final LoveSearchApp app;

    AppSdkListener(LoveSearchApp owner) {
        app = owner;
    }

    @Override
    public void a(com.vk.sdk.f oldToken, com.vk.sdk.f newToken) {
    }
}
