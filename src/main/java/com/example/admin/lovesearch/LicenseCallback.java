/*
 * Receives the license check's outcome for a LicenseFragment and acts through that fragment's
 * handler. Allow and dontAllow act only while the hosting activity is not finishing.
 */
package com.example.admin.lovesearch;

import android.os.Process;

import com.google.android.vending.licensing.LicenseCheckerCallback;

/**
 * allow posts the login check, dontAllow ends the process after two seconds, and applicationError ends it after ten
 * milliseconds.
 */
class LicenseCallback implements LicenseCheckerCallback {
    final LicenseFragment licenseFragment;

    LicenseCallback(LicenseFragment licenseFragment) {
        this.licenseFragment = licenseFragment;
    }

    @Override
    public void allow(final int reason) {
        if (!licenseFragment.getActivity().isFinishing()) {
            licenseFragment.handler.post(new LoginCheckRunnable(this));
        }
    }

    @Override
    public void dontAllow(final int policyReason) {
        if (!licenseFragment.getActivity().isFinishing()) {
            // The kill runs on a new thread, so its two-second sleep does not block the thread
            // delivering this callback.
            licenseFragment.handler.post(new NoOpRunnable(this));
            new Thread(new KillProcessRunnable(this)).start();
        }
    }

    @Override
    public void applicationError(final int errorCode) {
        // Unlike the other two outcomes, this path does not check whether the activity is
        // finishing.
        try { Thread.sleep(10); } catch (Exception ignored) { }
        Process.killProcess(Process.myPid());
    }
}
