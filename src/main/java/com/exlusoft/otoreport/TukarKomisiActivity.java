/*
 * Displays the launching intent's "title" extra via the inherited ScreenActivity.
 */
package com.exlusoft.otoreport;

public class TukarKomisiActivity extends ScreenActivity {
}
