/*
 * Robolectric tests of what a start of StartActivity sets up: the crash handler and VK token
 * tracking, the three tabs, the default settings text, the licence dialog and what each licence
 * answer does. They also cover the saved day table, the user id kept after a VK sign-in, and crash
 * logging. Each test begins with `start` from UserActions, so its checks see the state that a
 * start leaves behind.
 */
package com.example.admin.lovesearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Process;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.TextView;

import com.seachlove.R;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;

import static com.example.admin.lovesearch.UserActions.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startShowsTabsSettingsAndLicenceDialog() {
        StartActivity activity = start();
        LoveSearchApp app = (LoveSearchApp) RuntimeEnvironment.getApplication();
        // Starting installs the app's handler as the thread default, which the crash test at the
        // end relies on.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportHandler);
        assertTrue(app.tokenTracker.isTracking());

        // The expected titles in tab order, each after a symbol: settings, search and liked.
        String[] titles = {"\uD83D\uDD27 Настройки", "\uD83D\uDD0E Поиск", "\u2764 Нравятся"};
        assertEquals(3, activity.tabHost.getTabWidget().getTabCount());
        for (int i = 0; i < 3; i++) {
            TextView title = activity.tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            assertEquals(titles[i], title.getText().toString());
            assertEquals(Color.WHITE, title.getCurrentTextColor());
        }
        // The settings tab, at index 0, opens first and shows the default birth date as
        // day.month.year.
        assertEquals(0, activity.tabHost.getCurrentTab());
        assertEquals("01.03.1988", text(activity, R.id.textView2));
        // The licence dialog is found under the tag StartActivity and must already be showing
        // after start.
        DialogFragment licence = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("StartActivity");
        assertTrue(licence instanceof LicenseFragment && licence.getDialog().isShowing());

        // The day table is saved encrypted, and a second start loads it instead of building and saving it anew.
        File table = new File(SettingsPath.path);
        // ObjectFileStore reads the file back into the table array with its full row count.
        assertEquals(52596, ((int[][]) ObjectFileStore.readObject(SettingsPath.path)).length);
        // Back-dating the file to an old fixed time makes any rewrite visible, since a rewrite
        // would stamp the current time.
        assertTrue(table.setLastModified(1000));
        start();
        assertEquals(1000, table.lastModified());
    }

    @Test
    public void licenceRefusalEndsTheProcessAndAllowStartsVkLogin() throws Exception {
        letEarlierStartsEnd();
        StartActivity activity = start();
        // The process is still alive right after start, yet it must be killed later with no
        // licence answer given, within the await limit.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        await(() -> ShadowProcess.wasKilled(Process.myPid()), 5);

        // Clears the recorded kill so that the next assertion sees only the one caused by
        // applicationError.
        ShadowProcess.reset();
        LicenseFragment licence = (LicenseFragment) activity.getSupportFragmentManager().findFragmentByTag("StartActivity");
        new LicenseCallback(licence).applicationError(0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        new LicenseCallback(licence).allow(0);
        // Idling the main looper lets any posted work run before checking that the dialog is gone
        // and that the sign-in was started for a result.
        ShadowLooper.idleMainLooper();
        assertNull(licence.getDialog());
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // The sign-in must go through VKServiceActivity, whose result comes back to
        // onActivityResult as the next test drives it.
        assertEquals(VKServiceActivity.class.getName(), login.intent.getComponent().getClassName());
    }

    @Test
    public void licenceCallbackDoesNothingWhileTheActivityFinishes() throws Exception {
        StartActivity activity = start();
        letEarlierStartsEnd();
        LicenseFragment licence = (LicenseFragment) activity.getSupportFragmentManager().findFragmentByTag("StartActivity");
        // After finish, both allow and dontAllow must leave the dialog showing, start nothing and
        // keep the process alive.
        activity.finish();
        new LicenseCallback(licence).allow(0);
        new LicenseCallback(licence).dontAllow(0);
        ShadowLooper.idleMainLooper();
        assertTrue(licence.getDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void vkLoginResultStoresTheUserId() {
        StartActivity activity = start();
        int requestCode = VKServiceActivity.VKServiceType.Authorization.getOuterCode();
        // A cancelled sign-in must store no user id.
        activity.onActivityResult(requestCode, Activity.RESULT_CANCELED, new Intent());
        assertNull(activity.getPreferences(Context.MODE_PRIVATE).getString("vkUserId", null));

        // VK's sign-in screen stands in here: it leaves the signed-in token as the current one and returns OK.
        VKAccessToken.tokenFromUrlString("access_token=abc&user_id=4321").save();
        try {
            activity.onActivityResult(requestCode, Activity.RESULT_OK, new Intent());
            // The stored id is the user_id of the current token, kept as a string.
            assertEquals("4321", activity.getPreferences(Context.MODE_PRIVATE).getString("vkUserId", null));
        } finally {
            // Logging out keeps the saved token from reaching other tests.
            VKSdk.logout();
        }
    }

    @Test
    public void crashIsWrittenToTheLogAndHandedToTheEarlierHandler() {
        start();
        // Android's own handler, which ends the process, stands before the app's.
        final Throwable[] handed = new Throwable[1];
        CrashReportHandler handler = (CrashReportHandler) Thread.getDefaultUncaughtExceptionHandler();
        // Replacing the earlier handler with a lambda keeps the test process alive and records
        // what it is handed.
        handler.defaultHandler = (thread, e) -> handed[0] = e;
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        // The handler must log the crash under the tag LoveSearch at ERROR level with the
        // throwable attached, then pass on that very same object.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("LoveSearch").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("boom", item.throwable.getMessage());
        assertSame(item.throwable, handed[0]);
    }
}
