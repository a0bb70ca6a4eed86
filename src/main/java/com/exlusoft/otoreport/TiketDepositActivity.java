/*
 * Shows the sent "title" extra as padded text; ScreenActivity does everything.
 */
package com.exlusoft.otoreport;

public class TiketDepositActivity extends ScreenActivity {
}
