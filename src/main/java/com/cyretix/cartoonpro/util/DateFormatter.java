/*
 * Formats the current time with the given SimpleDateFormat pattern, using the default locale and
 * time zone. An invalid pattern throws IllegalArgumentException.
 */
package com.cyretix.cartoonpro.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    private static long DAYS_IN_WEEK = 7L;

    public static String format(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date());
    }

}
