/*
 * Background task that sleeps about two seconds, ignoring any interruption, then kills the current
 * process.
 */
package com.example.admin.lovesearch;

import android.os.Process;

class KillProcessRunnable implements Runnable {
    final LicenseCallback callback;

    KillProcessRunnable(LicenseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try { Thread.sleep(2000); } catch (Exception ignored) { }
        Process.killProcess(Process.myPid());
    }
}
