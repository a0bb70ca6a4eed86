/*
 * Shows its launching intent's "title" text through ScreenActivity, unchanged.
 */
package com.exlusoft.otoreport;

public class RekapPiutangActivity extends ScreenActivity {
}
