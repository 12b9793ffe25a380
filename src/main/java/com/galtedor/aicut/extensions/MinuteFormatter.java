/*
 * Gives the Calendar's minute as at least two digits using Locale.US, e.g. 5 becomes "05";
 * DateFormatter uses it for the mm token, which differs from MM only by case.
 */
package com.galtedor.aicut.extensions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

final class MinuteFormatter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Calendar, String> {

    public static final MinuteFormatter instance = new MinuteFormatter();

    @Override
    public final String invoke(Calendar c) {
        Locale locale = Locale.US;
        Object[] args = new Object[]{c.get(Calendar.MINUTE)};
        String formatted = String.format(locale, "%02d", Arrays.copyOf(args, args.length));

        return formatted;
    }

    MinuteFormatter() {
        super(1);
    }
}
