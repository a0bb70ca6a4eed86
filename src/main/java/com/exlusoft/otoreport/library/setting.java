package com.exlusoft.otoreport.library;

import android.content.Context;

/**
 * The app's settings. baseUrl is the server's address: the stand-in on this machine unless the
 * system property "server" names another.
 */
public class setting {
    public static String baseUrl = System.getProperty("server", "http://127.0.0.1:8765/");
    /** "yes" when the bottom menu is shown, which needs room under the content. */
    public static String bottomMenu = "no";
    /** The key of the texts that the server sends encrypted. */
    static final String key = "kunci-aplikasi-2494";

    public setting(Context context) {
    }
}
