/*
 * Singleton view state carrying no data; INSTANCE is its only instance.
 */
package com.galtedor.aicut.ui.main.state;

public final class EmptyViewState extends ViewState {
   public static final EmptyViewState INSTANCE = new EmptyViewState();

   private EmptyViewState() {
      super(null);
   }
}
