/*
 * Gives the Calendar's year for DateFormatter's yyyy token.
 */
package com.galtedor.aicut.extensions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 *
 * The class for formatting year of the Calendar object.
 */
final class YearFormatter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Calendar, String> {

    public static final YearFormatter instance = new YearFormatter();

    @Override
    public final String invoke(Calendar c) {
        Locale locale = Locale.US;
        Object[] args = new Object[]{c.get(Calendar.YEAR) };
        // Pads to at least four digits using Locale.US, so 987 becomes "0987" and longer years
        // keep all their digits.
        String formatted = String.format(locale, "%04d", Arrays.copyOf(args, args.length));

        return formatted;
    }

    YearFormatter() {
        super(1);
    }
}
