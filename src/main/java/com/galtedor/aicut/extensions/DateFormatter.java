package com.galtedor.aicut.extensions;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

/**
 *
 * The class for formatting a Calendar by replacing date time patterns in a format string.
 *
 */
public final class DateFormatter {
    /**
     * Tokens are case-sensitive: MM is the month and mm is the minute. Each formatter takes the
     * calendar and returns padded digits.
     */
    private static final Map formatters = h.a.x.a(
            new h.Pair[]{
                    new h.Pair("yyyy", YearFormatter.instance),
                    new h.Pair("MM", MonthFormatter.instance),
                    new h.Pair("dd", DayFormatter.instance),
                    new h.Pair("HH", HourFormatter.instance),
                    new h.Pair("mm", MinuteFormatter.instance),
                    new h.Pair("ss", SecondFormatter.instance)
            }
    );

    public static final String format(Calendar calendar, String format) {
        Iterator iterator = DateFormatter.formatters.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            h.e.a.Function1 value = (h.e.a.Function1)entry.getValue();
            // Each key is used as a regex. None holds metacharacters, and digit output never
            // matches a letter token again. Leftover letters remain, so yyyyy gives the year plus
            // y.
            h.j.Regex regex = new h.j.Regex(key);
            CharSequence input = (CharSequence)format;
            String replacement = (String)value.invoke(calendar);
            format = regex.a(input, replacement);
        }

        return format;
    }

}
