/*
 * Supplies one shared BiFunction for Single.zip that discards both inputs and yields true once
 * both sources have emitted.
 */
package com.galtedor.aicut.ui.post.hashtag;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

// Joins the save and hashtag results into a plain success flag.
final class AlwaysTrueCombiner<T1, T2, R> implements BiFunction {
  public static final AlwaysTrueCombiner instance = new AlwaysTrueCombiner<>();

  @Override
  public Object apply(Object o, Object o2) {
    // The casts require the first source to emit a String and the second a Boolean; anything else
    // throws ClassCastException.
    return combine((String) o, (Boolean) o2);
  }

  public final boolean combine(String ignoredText, Boolean ignoredFlag) {
    Intrinsics.checkParameterIsNotNull(ignoredText, "<anonymous parameter 0>");
    Intrinsics.checkParameterIsNotNull(ignoredFlag, "<anonymous parameter 1>");
    return true;
  }
}
