/*
 * Adds nothing: ScreenActivity's onCreate shows the "title" extra as text.
 */
package com.exlusoft.otoreport;

public class TransaksiDownlineActivity extends ScreenActivity {
}
