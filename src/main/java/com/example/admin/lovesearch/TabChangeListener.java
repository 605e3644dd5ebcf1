/*
 * Tab listener for StartActivity. It ignores the tag, reads the current index from the activity's
 * tabHost and branches on indexes 0, 1 and 2. Every branch is empty, so switching tabs does
 * nothing here.
 */
package com.example.admin.lovesearch;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
    final StartActivity activity;
    TabChangeListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabTag) {
        int tabId = this.activity.tabHost.getCurrentTab();
        if (tabId == 0) {

        } else if (tabId == 1) {

        } else if (tabId == 2) {

        }
    }
}
