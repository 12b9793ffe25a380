/*
 * Stores touch positions and displacements as immutable 2D float vectors. Each vector classifies
 * itself at construction into one dominant Anchor direction and can answer whether it travels far
 * enough along a given direction. Every instance computes its thresholds through
 * DimensionUtils.dpToPx, so each subtraction or copy in the touch code repeats those conversions.
 * equals and hashCode compare only x and y.
 */
package com.galtedor.aicut.touch;

import com.galtedor.aicut.customtypes.Anchor;
import com.galtedor.aicut.customtypes.XY;
import com.galtedor.aicut.extensions.DimensionUtils;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

final class Vector2d {
  private final float x;
  private final float y;
  private final int minFlingDistance;
  private final int swipeDistance;
  private final int moveSlop;
  /**
   * Dominant direction fixed at construction: LEFT, RIGHT, UP, DOWN or ORIGIN.
   */
  private final Anchor direction;
  private final int swipeSlop;

	/**
	 * True only when the requested direction equals the dominant one and the travel along that
	 * axis exceeds moveSlop; ORIGIN, or any other Anchor type, gives false even when it matches.
	 * For example (-40, 5) passes for LEFT when moveSlop is under 40, while for RIGHT it logs the
	 * mismatch and returns false.
	 */
	public final boolean isMovingAlong(Anchor direction) {
		boolean fallback = false;
		if (!Intrinsics.areEqual(direction, this.direction)) {
		Timber.d("Wrong direction : %s vs %s", direction, this.direction);
		Timber.d("This : %s", this);
      return false;
    } else {
      boolean result;
      boolean beyondSlop;
      if (direction instanceof Anchor.LR) {
        result = fallback;
        if (Math.abs(this.x) > this.moveSlop) {
          beyondSlop = true;
				result = beyondSlop;
        }
		return result;
      } else {
        if (direction instanceof Anchor.UD) {
          result = fallback;
          if (Math.abs(this.y) > this.moveSlop) {
            beyondSlop = true;
            result = beyondSlop;
          }
			return result;
        }
		return fallback;
      }
    }
  }

  /**
   * Same test as isMovingAlong, but with the larger swipeSlop threshold and no logging.
   */
  public final boolean isSwipe(Anchor direction) {
    boolean fallback = false;
    if (!Intrinsics.areEqual(direction, this.direction)) {
		return false;
    } else {
      boolean result;
      boolean beyondSlop;
      if (direction instanceof Anchor.LR) {
        result = fallback;
		if (Math.abs(this.x) > this.swipeSlop) {
          beyondSlop = true;
          result = beyondSlop;
        }
        return result;
      } else {
        if (direction instanceof Anchor.UD) {
          result = fallback;
		  if (Math.abs(this.y) > this.swipeSlop) {
            beyondSlop = true;
            result = beyondSlop;
          }
			return result;
        }
		return fallback;
      }
    }
  }

  public final XY toOffset() {
	return new XY(this.x, this.y);
  }

  public final Vector2d minus(Vector2d other) {
	return new Vector2d(this.x - other.x, this.y - other.y);
  }

  public final Vector2d copy(final float x, final float y) {
    return new Vector2d(x, y);
  }

  /**
   * Bit 1 of mask takes x and bit 2 takes y from the source vector, otherwise the passed values
   * are used; marker is ignored, and mask 3 gives a plain copy.
   */
  public static Vector2d copy$default(Vector2d vector, float x, float y, int mask, Object marker) {
    if ((mask & 1) != 0) {
      x = vector.x;
    }

    if ((mask & 2) != 0) {
      y = vector.y;
    }

    return vector.copy(x, y);
  }

  @Override
  public String toString() {
	return "Vector2d(x=" + this.x + ", y=" + this.y + ")";
  }

  @Override
  public int hashCode() {
	// floatToIntBits agrees with Float.compare in equals: 0.0 and -0.0 hash differently, and NaN
	// hashes consistently with itself.
	int result = Float.floatToIntBits(this.x);
	return result * 31 + Float.floatToIntBits(this.y);
  }

  @Override
  public boolean equals(final Object other) {
	if (this == other) {
	  return true;
	} else {
	  if (other instanceof Vector2d) {
		Vector2d that = (Vector2d)other;
		if (Float.compare(this.x, that.x) == 0) {
		  if (Float.compare(this.y, that.y) == 0) {
			return true;
		  }
		}
	  }

	  return false;
	}
  }

  public Vector2d(final float x, final float y) {
	this.x = x;
	this.y = y;
	this.minFlingDistance = DimensionUtils.dpToPx(40);
	this.swipeDistance = DimensionUtils.dpToPx(50);
	this.moveSlop = DimensionUtils.dpToPx(10);
	this.swipeSlop = DimensionUtils.dpToPx(50);
	Anchor dominantDirection;
    // The larger absolute component decides the axis and its sign decides the direction; equal
    // magnitudes, including the zero vector, give ORIGIN. For example (3, -7) is UP because y is
    // negative, and (5, 5) is ORIGIN.
    if (Math.abs(this.x) < Math.abs(this.y)) {
      if (this.y < (float)0) {
        dominantDirection = Anchor.UD.UP.INSTANCE;
	  } else if (this.y > (float)0) {
        dominantDirection = Anchor.UD.DOWN.INSTANCE;
      } else {
        dominantDirection = Anchor.ORIGIN.INSTANCE;
      }
    } else if (Math.abs(this.x) > Math.abs(this.y)) {
      if (this.x < (float)0) {
        dominantDirection = Anchor.LR.LEFT.INSTANCE;
      } else if (this.x > (float)0) {
        dominantDirection = Anchor.LR.RIGHT.INSTANCE;
      } else {
        dominantDirection = Anchor.ORIGIN.INSTANCE;
      }
    } else {
      dominantDirection = Anchor.ORIGIN.INSTANCE;
    }

    this.direction = dominantDirection;
  }
}
