/*
 * Shares two Vector2d constants, (0, 0) and (-1, -1), built once in the static initializer.
 */
package com.galtedor.aicut.touch;

public final class Vector2dDefaults {
  private static final Vector2d ZERO;
  private static final Vector2d MINUS_ONE;
			
  public static final Vector2d zero() {
	return ZERO;
  }

  public static final Vector2d minusOne() {
	return MINUS_ONE;
  }

  static {
	Vector2d vector = new Vector2d(0.0F, 0.0F);
	ZERO = vector;
	vector = new Vector2d(-1.0F, -1.0F);
	MINUS_ONE = vector;
  }
}
