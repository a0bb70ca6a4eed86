package com.exlusoft.otoreport.library;

import android.graphics.drawable.Drawable;

/**
 * The menu screen's name for {@link BoundedDrawable}.
 */
public class IconDrawable extends BoundedDrawable {
    public IconDrawable(Drawable drawable) {
        super(drawable);
    }
}
