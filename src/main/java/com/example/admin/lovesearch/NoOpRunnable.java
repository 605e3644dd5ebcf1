/*
 * Runnable whose run does nothing; LicenseCallback posts it when access is denied.
 */
package com.example.admin.lovesearch;

class NoOpRunnable implements Runnable {
    final LicenseCallback callback;

    NoOpRunnable(LicenseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

    }
}
