/*
 * Singleton result with no payload; unlike ImageFilesFoundResult it carries no URI list.
 */
package com.galtedor.aicut.ui.main.state;

public final class NoImageFilesResult extends Result {
   public static final NoImageFilesResult INSTANCE = new NoImageFilesResult();

   private NoImageFilesResult() {
      super(null);
   }
}
