/*
 * Gives the Calendar's day of month as at least two digits using Locale.US, e.g. 7 becomes "07";
 * DateFormatter uses it for the dd token.
 */
package com.galtedor.aicut.extensions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

final class DayFormatter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Calendar, String> {

    public static final DayFormatter instance = new DayFormatter();

    @Override
    public final String invoke(Calendar c) {
        Locale locale = Locale.US;
        Object[] args = new Object[]{c.get(Calendar.DAY_OF_MONTH)};
        String formatted = String.format(locale, "%02d", Arrays.copyOf(args, args.length));

        return formatted;
    }

    DayFormatter() {
        super(1);
    }
}
