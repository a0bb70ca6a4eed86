/*
 * Displays the "title" extra it was started with, exactly as ScreenActivity.
 */
package com.exlusoft.otoreport;

public class SubKategoriActivity extends ScreenActivity {
}
