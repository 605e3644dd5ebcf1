package com.example.admin.lovesearch;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.seachlove.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do as the app's user: start it as a device does, click, open tabs, and wait while the main
 * looper runs what the app's threads and the VK SDK hand to it.
 */
final class UserActions {
    static StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the title of tab number index and returns the fragment that it shows. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T openTab(StartActivity activity, int index) {
        click(activity.tabHost.getTabWidget().getChildAt(index));
        return (T) activity.getSupportFragmentManager().findFragmentByTag(activity.tabHost.getCurrentTabTag());
    }

    /** The page that a browser dialog (VK site, profile) loaded. */
    static String loadedUrl(Dialog browser) {
        return shadowOf((WebView) browser.findViewById(R.id.browserView)).getLastLoadedUrl();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void await(Callable<Boolean> condition, int seconds) throws Exception {
        for (long end = System.currentTimeMillis() + seconds * 1000L; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        fail("waited " + seconds + " s in vain");
    }

    /** Each start's licence refusal ends the process two seconds later, from a thread of its own. */
    static void letEarlierStartsEnd() throws InterruptedException {
        Thread.sleep(2100);
        ShadowProcess.reset();
    }
}
