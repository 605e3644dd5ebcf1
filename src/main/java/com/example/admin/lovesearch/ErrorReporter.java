package com.example.admin.lovesearch;

import android.content.Context;

public class ErrorReporter {

    /**
     * Returns normally, so callers in catch blocks carry on afterwards.
     */
    public static void report(Throwable e, Context context)
    {
    }

}
