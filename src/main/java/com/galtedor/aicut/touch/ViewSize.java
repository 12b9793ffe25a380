/*
 * Immutable width and height pair with value equality, which SwipeTouchListener records from the
 * first touched view.
 */
package com.galtedor.aicut.touch;

final class ViewSize {
  private final int width;
  private final int height;

  public ViewSize(final int width, final int height) {
	this.width = width;
	this.height = height;
  }

  @Override
  public boolean equals(final Object other) {
	if (this == other) {
	  return true;
	} else {
	  if (other instanceof ViewSize) {
		ViewSize that = (ViewSize)other;
		if (this.width == that.width) {
		  if (this.height == that.height) {
			return true;
		  }
		}
	  }

	  return false;
	}
  }

  @Override
  public int hashCode() {
	// Computes width × 31 + height, so (1, 0) and (0, 31) collide, but equal sizes always hash
	// alike.
	return this.width * 31 + this.height;
  }

  @Override
  public String toString() {
	return "Size(width=" + this.width + ", height=" + this.height + ")";
  }
}
