/*
 * Gives the Calendar's month for DateFormatter's MM token, adding one because Calendar.MONTH
 * counts from zero, then padding to two digits with Locale.US.
 */
package com.galtedor.aicut.extensions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

final class MonthFormatter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Calendar, String> {

    public static final MonthFormatter instance = new MonthFormatter();

    @Override
    public final String invoke(Calendar c) {
        Locale locale = Locale.US;
        // E.g. a MONTH field of 0 gives "01" and 11 gives "12".
        Object[] args = new Object[]{c.get(Calendar.MONTH) + 1};
        String formatted = String.format(locale, "%02d", Arrays.copyOf(args, args.length));

        return formatted;
    }

    MonthFormatter() {
        super(1);
    }
}
