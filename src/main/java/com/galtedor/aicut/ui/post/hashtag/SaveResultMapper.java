/*
 * Provides one shared mapper that turns the combined save flag into the SaveSucceeded singleton,
 * ignoring the flag's value.
 */
package com.galtedor.aicut.ui.post.hashtag;

import com.galtedor.aicut.ui.post.hashtag.model.SaveSucceeded;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

// Turns a finished save into the SaveSucceeded result.
final class SaveResultMapper<T, R> implements Function {
  public static final SaveResultMapper instance = new SaveResultMapper<>();

  public final SaveSucceeded apply(Boolean it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    return SaveSucceeded.instance;
  }

  @Override
  public Object apply(Object o) {
    // Dispatches to the typed overload, so a non-Boolean input throws ClassCastException.
    return apply((Boolean) o);
  }
}
