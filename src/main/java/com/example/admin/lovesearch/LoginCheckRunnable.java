package com.example.admin.lovesearch;

import com.vk.sdk.VKSdk;

class LoginCheckRunnable implements Runnable {
    final LicenseCallback callback;

    LoginCheckRunnable(LicenseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Runs on the license fragment's handler thread. VK login starts only when VKSdk.isLoggedIn()
        // returns false.
        callback.licenseFragment.dismiss();

        final boolean userLoggedIn = VKSdk.isLoggedIn();
        if (!userLoggedIn) VKSdk.login(callback.licenseFragment.getActivity(), new String[0]);
    }
}
