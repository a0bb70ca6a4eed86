package com.exlusoft.otoreport;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A screen that the menus open: it shows the title that it is sent.
 */
public class ScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setPadding(32, 32, 32, 32);
        title.setText(getIntent().getStringExtra("title"));
        setContentView(title);
    }
}
