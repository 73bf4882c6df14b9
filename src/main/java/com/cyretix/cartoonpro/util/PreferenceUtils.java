/*
 * Reads and writes trimmed strings in the private "cartoonpro" SharedPreferences file. Any
 * exception is printed and swallowed, so getString then returns "" and putString stores nothing. A
 * key that was never written also reads as "".
 */
package com.cyretix.cartoonpro.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    public static String getString(Context context, String key) {
        try {

            SharedPreferences sp = context.getSharedPreferences("cartoonpro", Context.MODE_PRIVATE);
            if (sp != null) {
                // Also trims on read, so surrounding whitespace in values stored by other code is
                // dropped. A non-string value under the key throws ClassCastException, which is
                // caught, and "" is returned.
                return sp.getString(key, "").trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void putString(Context context, String key, String value) {
        try {
            SharedPreferences sp = context.getSharedPreferences("cartoonpro", Context.MODE_PRIVATE);
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                // A null value throws NullPointerException at trim(); the catch handles it and
                // nothing is written.
                editor.putString(key, value.trim());
                // commit writes to disk synchronously and blocks the calling thread until the
                // write is done.
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
