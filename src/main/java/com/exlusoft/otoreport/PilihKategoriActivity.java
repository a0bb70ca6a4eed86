/*
 * Shows the "title" extra as padded text, all inherited from ScreenActivity.
 */
package com.exlusoft.otoreport;

public class PilihKategoriActivity extends ScreenActivity {
}
