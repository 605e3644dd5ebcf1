package com.example.admin.lovesearch;

import android.content.Context;

/**
 * Passes uncaught exceptions to ErrorReporter with the context given at construction, then to the
 * default handler that was installed before it.
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    Thread.UncaughtExceptionHandler defaultHandler;
    Context context;
    public CrashReportHandler(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ErrorReporter.report(e, this.context);
        defaultHandler.uncaughtException(t, e);
    }
}
