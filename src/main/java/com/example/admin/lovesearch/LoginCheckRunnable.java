package com.example.admin.lovesearch;

import com.vk.sdk.VKSdk;

class LoginCheckRunnable implements Runnable {
    final LicenseCallback callback;

    LoginCheckRunnable(LicenseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on the license fragment's handler thread. VK login starts only when VKSdk.d()
        // returns false.
        callback.licenseFragment.a();

        final boolean userLoggedIn = VKSdk.d();
        if (!userLoggedIn) VKSdk.login(callback.licenseFragment.l(), new String[0]);
    }
}
