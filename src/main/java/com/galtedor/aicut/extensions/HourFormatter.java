/*
 * Gives the Calendar's 24-hour HOUR_OF_DAY, 0 to 23, as at least two digits using Locale.US, e.g.
 * 9 becomes "09"; DateFormatter uses it for the HH token.
 */
package com.galtedor.aicut.extensions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

final class HourFormatter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Calendar, String> {

    public static final HourFormatter instance = new HourFormatter();

    @Override
    public final String invoke(Calendar c) {
        Locale locale = Locale.US;
        Object[] args = new Object[]{c.get(Calendar.HOUR_OF_DAY)};
        String formatted = String.format(locale, "%02d", Arrays.copyOf(args, args.length));

        return formatted;
    }

    HourFormatter() {
        super(1);
    }
}
