package com.exlusoft.otoreport.library;

import android.view.View;

/**
 * A menu-screen item: its key, the levels string it was registered with, and its view.
 */
public class ItemHolder {
    private final String key;
    private final String levels;
    private final View view;

    public ItemHolder(String key, String levels, View view) {
        this.key = key;
        this.levels = levels;
        this.view = view;
    }

    public String getKey() {
        return key;
    }

    public View getView() {
        return view;
    }
}
