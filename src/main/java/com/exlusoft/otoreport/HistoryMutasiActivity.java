/*
 * A ScreenActivity under its own name that shows the sent title.
 */
package com.exlusoft.otoreport;

public class HistoryMutasiActivity extends ScreenActivity {
}
