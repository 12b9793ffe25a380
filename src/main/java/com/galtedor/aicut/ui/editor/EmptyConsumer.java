/*
 * Consumer of XY values that does nothing, shared through one instance.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.XY;

import io.reactivex.functions.Consumer;

final class EmptyConsumer<T> implements Consumer<XY> {
  public static final EmptyConsumer INSTANCE = new EmptyConsumer<>();
  @Override
  public final void accept(XY it) {
  }
}
