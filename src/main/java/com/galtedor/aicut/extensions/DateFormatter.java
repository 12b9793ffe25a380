/*
 * Formats a Calendar by replacing each of six fixed tokens in a pattern string with the matching
 * zero-padded field value.
 */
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
     * Kotlin mapOf keeps insertion order, so tokens are replaced year first down to seconds; the
     * keys act as case-sensitive regexes, so MM means month and mm means minute.
     */
    private static final Map formatters = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair[]{
                    new kotlin.Pair("yyyy", YearFormatter.instance),
                    new kotlin.Pair("MM", MonthFormatter.instance),
                    new kotlin.Pair("dd", DayFormatter.instance),
                    new kotlin.Pair("HH", HourFormatter.instance),
                    new kotlin.Pair("mm", MinuteFormatter.instance),
                    new kotlin.Pair("ss", SecondFormatter.instance)
            }
    );

    /**
     * Every occurrence of each token is replaced and other text stays, e.g. "dd.MM HH:mm" with day
     * 7, month field 2, hour 9 and minute 5 gives "07.03 09:05"; replacements are only digits, so
     * a later token never matches an earlier result.
     */
    public static final String format(Calendar calendar, String format) {
        Iterator iterator = DateFormatter.formatters.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            kotlin.jvm.functions.Function1 value = (kotlin.jvm.functions.Function1)entry.getValue();
            kotlin.text.Regex regex = new kotlin.text.Regex(key);
            CharSequence input = (CharSequence)format;
            String replacement = (String)value.invoke(calendar);
            format = regex.replace(input, replacement);
        }

        return format;
    }

}
