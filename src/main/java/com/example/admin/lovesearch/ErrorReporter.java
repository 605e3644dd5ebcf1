/*
 * Logs a reported throwable, with its stack trace, at error level under the tag LoveSearch.
 */
package com.example.admin.lovesearch;

import android.content.Context;
import android.util.Log;

public class ErrorReporter {

    public static void report(Throwable e, Context context)
    {
        Log.e("LoveSearch", "Error", e);
    }

}
