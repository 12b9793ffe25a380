/*
 * Gives the Calendar's second as at least two digits using Locale.US, e.g. 4 becomes "04";
 * DateFormatter uses it for the ss token.
 */
package com.galtedor.aicut.extensions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

final class SecondFormatter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<Calendar, String> {

    public static final SecondFormatter instance = new SecondFormatter();

    @Override
    public final String invoke(Calendar c) {
        Locale locale = Locale.US;
        Object[] args = new Object[]{c.get(Calendar.SECOND)};
        String formatted = String.format(locale, "%02d", Arrays.copyOf(args, args.length));

        return formatted;
    }

    SecondFormatter() {
        super(1);
    }
}
