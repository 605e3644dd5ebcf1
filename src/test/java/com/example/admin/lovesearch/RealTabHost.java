/*
 * Empty Robolectric shadows that take the place of the built-in ones for TabHost and its TabSpec,
 * so both run their framework code; the nested class does the same for TabSpec.
 */
package com.example.admin.lovesearch;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code, as on a device: Robolectric's TabHost shadow keeps the tabs in a list of its
 * own and never puts their title views into the TabWidget. Named in robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
