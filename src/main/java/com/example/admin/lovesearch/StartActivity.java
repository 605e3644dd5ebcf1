/*
 * Main activity. It initializes AppSettings and settings paths, loads the schedule table, and
 * builds three tabs for SearchPreferencesFragment, SearchResultsFragment and FavoriteFragment with
 * white titles. It then shows the license dialog. AppSettings must be initialized before
 * ScheduleTable.loadSchedule, which reads its cached table through AppSettings.
 */
package com.example.admin.lovesearch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.widget.TabHost;
import android.widget.TextView;

import com.seachlove.R;
import com.vk.sdk.VKSdk;

public class StartActivity extends FragmentActivity {

    FragmentTabHost tabHost;
    private LicenseFragment licenseFragment;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // VKSdk.onActivityResult returns true when it handled the result; only other results reach
        // the superclass.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VkLoginCallback(this))) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);

        AppSettings.init(getPreferences(Context.MODE_PRIVATE), getBaseContext());

        SettingsPath.init(getBaseContext());

        // Runs on the main thread before the tabs exist, so on first launch the whole table is
        // generated here.
        ScheduleTable.loadSchedule();

        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        TabHost.TabSpec settingsTabSpec = tabHost.newTabSpec("Настройки");
        settingsTabSpec.setIndicator("\uD83D\uDD27 Настройки");
        tabHost.addTab(settingsTabSpec, SearchPreferencesFragment.class, null);

        TabHost.TabSpec searchTabSpec = tabHost.newTabSpec("Поиск");
        searchTabSpec.setIndicator("\uD83D\uDD0E Поиск");
        tabHost.addTab(searchTabSpec, SearchResultsFragment.class, null);

        TabHost.TabSpec favoriteTabSpec = tabHost.newTabSpec("Нравятся");
        favoriteTabSpec.setIndicator("\u2764 Нравятся");
        tabHost.addTab(favoriteTabSpec, FavoriteFragment.class, null);

        // The settings tab, added first, is shown at start.
        tabHost.setCurrentTab(0);

        // Recolors each indicator's title view; this must follow every addTab so all three
        // indicators exist.
        int i = 0;
        while (i < tabHost.getTabWidget().getChildCount()) {
            TextView tv = (TextView)tabHost.getTabWidget()
                    .getChildAt(i)
                    .findViewById(android.R.id.title);
            tv.setTextColor(Color.parseColor("#ffffff"));
            i++;
        }

        tabHost.setOnTabChangedListener(new TabChangeListener(this));


        // Shown last, on top of the tabs.
        licenseFragment = new LicenseFragment();
        licenseFragment.show(getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
