package com.exlusoft.otoreport.library;

import android.widget.LinearLayout;

/**
 * A home tile: its menu code, the pipe-wrapped levels it is hidden for, and its layout.
 */
public class MenuEntry {
    private final String code;
    private final String levels;
    private final LinearLayout layout;

    public MenuEntry(String code, String levels, LinearLayout layout) {
        this.code = code;
        this.levels = levels;
        this.layout = layout;
    }

    public String getLevels() {
        return levels;
    }

    public LinearLayout getLayout() {
        return layout;
    }
}
