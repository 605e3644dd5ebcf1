/*
 * Builds the path of a fixed settings file in the app's internal files directory. init must run
 * before path is read, otherwise path is null; AppSettings.saveObject and loadObject use it.
 */
package com.example.admin.lovesearch;

import android.content.Context;

public class SettingsPath {
    private static String getFilesPath() {
        return context.getFilesDir().getPath();
    }

    private static Context context = null;

    public static String path;

    public static void init(Context context) {
        SettingsPath.context = context;
        path = getFilesPath() + "/appSettings_1.dat";
    }


}
