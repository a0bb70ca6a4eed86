package com.exlusoft.otoreport.library;

import android.widget.LinearLayout;

/**
 * A home tile: the pipe-wrapped levels it is hidden for, and its layout. Its menu code is not
 * kept, as nothing reads it.
 */
public class MenuEntry {
    private final String levels;
    private final LinearLayout layout;

    public MenuEntry(String code, String levels, LinearLayout layout) {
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
