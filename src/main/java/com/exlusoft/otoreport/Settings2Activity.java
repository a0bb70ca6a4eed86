/*
 * Inherits ScreenActivity whole: one padded text view holding the "title" extra.
 */
package com.exlusoft.otoreport;

public class Settings2Activity extends ScreenActivity {
}
