/*
 * On application start, installs a process-wide uncaught-exception handler, begins tracking VK
 * access token changes, then initializes the VK SDK.
 */
package com.example.admin.lovesearch;

import android.app.Application;

import com.vk.sdk.VKSdk;
import com.vk.sdk.VKAccessTokenTracker;

public class LoveSearchApp extends Application {
    VKAccessTokenTracker tokenTracker = new AppSdkListener(this);
    @Override
    public void onCreate()
    {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));

        tokenTracker.startTracking();
        VKSdk.initialize(this);
    }
}
