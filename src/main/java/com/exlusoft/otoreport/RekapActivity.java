/*
 * Displays the intent's "title" extra, adding nothing to ScreenActivity's behaviour.
 */
package com.exlusoft.otoreport;

public class RekapActivity extends ScreenActivity {
}
