package com.exlusoft.otoreport.library;

import android.view.View;

/**
 * A menu-screen item: its key and its view. The menu screen filters by the key, so the levels
 * string it is registered with is not kept.
 */
public class ItemHolder {
    private final String key;
    private final View view;

    public ItemHolder(String key, String levels, View view) {
        this.key = key;
        this.view = view;
    }

    public String getKey() {
        return key;
    }

    public View getView() {
        return view;
    }
}
