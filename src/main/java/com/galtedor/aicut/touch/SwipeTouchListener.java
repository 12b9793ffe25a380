/*
 * Turns touches on a view into left or right swipe events and tap positions, published through
 * RxJava processors that are exposed as Flowables. onTouch passes each event to handleTouch, which
 * records the press position and time and updates the current position on moves. On each move,
 * updateSwipeMotion classifies the displacement through Vector2d. On release, a quick and long
 * enough swipe is emitted; otherwise a short press emits a tap. The fields keep per-gesture state
 * between calls, so events must arrive in the usual down, move, up order.
 */
package com.galtedor.aicut.touch;

import android.view.MotionEvent;
import android.view.View;

import com.galtedor.aicut.customtypes.Anchor;
import com.galtedor.aicut.customtypes.XY;

import io.reactivex.Flowable;

import io.reactivex.processors.PublishProcessor;

import timber.log.Timber;

public final class SwipeTouchListener implements View.OnTouchListener {
	
	/**
	 * A release within 400 ms of the press counts as a tap unless it was already reported as a
	 * swipe.
	 */
	private final long tapTimeMs = 400L;
	/**
	 * A swipe must be released within 800 ms; a slower drag also fails the shorter tap limit, so
	 * it emits nothing.
	 */
	private final long swipeTimeMs = 800L;
	/**
	 * When false, horizontal movement never becomes a SWIPE motion, so no swipe is emitted.
	 */
	private boolean swipeEnabled = true;

	private boolean pressed;
	/**
	 * -1 means no pointer is tracked; it is set on down and cleared on up and cancel.
	 */
	private int pointerId = -1;
	private Vector2d downPos = Vector2dDefaults.minusOne();
	private Vector2d currentPos = Vector2dDefaults.minusOne();
	private Vector2d restPos = Vector2dDefaults.zero();
	/**
	 * Once a swipe direction is chosen it stays until a down, a cancel or an emitted swipe resets
	 * it.
	 */
	private MOTION motion = MOTION.NONE.INSTANCE;

	private long downTime = -1L;
	private long upTime = -1L;

	private final PublishProcessor<Anchor> swipeProcessor = PublishProcessor.create();
	private final Flowable<Anchor> swipeEvents;
	public final Flowable<Anchor> getSwipeEvents() {
		return swipeEvents;
	}

	private final PublishProcessor<XY> tapProcessor = PublishProcessor.create();
	private final Flowable<XY> tapEvents;
	public final Flowable<XY> getTapEvents() {
		return tapEvents;
	}

	/**
	 * Captured from the view on the first touch only, so later size changes are not picked up.
	 */
	private ViewSize viewSize;

	/**
	 * Offset from the press point; its dominant direction and length drive both classification and
	 * the swipe test.
	 */
	private final Vector2d displacement() {
		return currentPos.minus(this.downPos);
	}

	/**
	 * Returns true while the gesture is a swipe. A motion already classed as SWIPE is kept even if
	 * the finger moves back; otherwise the displacement is reclassified and must be horizontal and
	 * beyond moveSlop. For example (-40, 5) becomes SWIPE_LEFT when moveSlop is under 40.
	 */
	private final boolean updateSwipeMotion() {
		// update for motion
		if (motion instanceof MOTION.SWIPE) {
			return true;
		} else {
			if (displacement().isMovingAlong(Anchor.LR.LEFT.INSTANCE)) {
				Timber.d("Displaced Left, : %s", displacement());
				motion = swipeEnabled ? MOTION.SWIPE.SWIPE_LEFT.INSTANCE : MOTION.NONE.INSTANCE;
			} else if (displacement().isMovingAlong(Anchor.LR.RIGHT.INSTANCE)) {
				Timber.d("Displaced Right, %s", displacement());
				motion = swipeEnabled ? MOTION.SWIPE.SWIPE_RIGHT.INSTANCE : MOTION.NONE.INSTANCE;
			} else {
				motion = MOTION.NONE.INSTANCE;
			}

			return motion instanceof MOTION.NONE ? false : true;
		}
	}

	private final void resetMotion() {
		motion = MOTION.NONE.INSTANCE;
	}

	/**
	 * Always returns true, consuming every event; performClick runs for any ACTION_UP that
	 * handleTouch did not report as a swipe, taps included.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (viewSize == null) {
			viewSize = new ViewSize(v.getWidth(), v.getHeight());
			Timber.d("View Size : %s", viewSize);
		}
		
		if (!handleTouch(event)) {
			if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				v.performClick();
			}
		}
		return true;
	}

	private final boolean handleTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				pressed = true;
				downTime = System.currentTimeMillis();

				int action = event.getActionIndex();
				downPos = new Vector2d(event.getX(action), event.getY(action));
				// Mask 3 sets both bits, so both coordinates come from downPos and the 0.0F
				// arguments are ignored; displacement stays zero until a move arrives.
				currentPos = downPos.copy$default(downPos, 0.0F, 0.0F, 3, null);

				Timber.d("ACTION_DOWN");
				Timber.d("First Touch Pos : %s", currentPos);
				pointerId = event.getPointerId(0);
				resetMotion();
				return false;
			}
			case MotionEvent.ACTION_UP: {
				Timber.d("ACTION_UP");
				Timber.d("Last Touch Pos : %s", currentPos);
				pressed = false;
				upTime = System.currentTimeMillis();
				pointerId = -1;

				if (motion instanceof MOTION.SWIPE) {
					Anchor.LR targetSwipeDirection = null;

					// LEFT is tested before RIGHT, but a displacement has one dominant direction,
					// so at most one can match.
					for (Anchor.LR LRDirection : new Anchor.LR[] { Anchor.LR.LEFT.INSTANCE, Anchor.LR.RIGHT.INSTANCE }) {
						// Needs the release within swipeTimeMs and horizontal travel beyond
						// swipeSlop; a SWIPE motion failing either check falls through to the tap
						// test.
						if ((upTime - this.downTime < this.swipeTimeMs) && displacement().isSwipe(LRDirection)) {
							targetSwipeDirection = LRDirection;
							break;
						}
					}

					if (targetSwipeDirection != null) {
						Timber.d("Swipe LR Direction : %s", targetSwipeDirection);
						swipeProcessor.onNext(targetSwipeDirection);
						resetMotion();
						return true;
					}
				}

				// Reports the last known position, not the press point; a quick drag that never
				// became a swipe also counts as a tap.
				if (this.upTime - this.downTime < this.tapTimeMs) {
					this.tapProcessor.onNext(this.currentPos.toOffset());
				}
				return false;
			}
			case MotionEvent.ACTION_MOVE: {
				// For a move the action index is 0, so this follows the first pointer in the
				// event, not necessarily pointerId.
				int action = event.getActionIndex();
				currentPos = new Vector2d(event.getX(action), event.getY(action));

				return updateSwipeMotion();
			}
			case MotionEvent.ACTION_CANCEL: {
				pressed = false;
				Timber.d("Action Canceled");
				pointerId = -1;
				resetMotion();
				return false;
			}
			case MotionEvent.ACTION_POINTER_UP: {
				int actionInt = event.getActionIndex();
				if (event.getPointerId(actionInt) == this.pointerId) {
					// the tracked pointer went up, so follow the other one
					int action = actionInt == 0 ? 1 : 0;
					// The replacement is index 1 if the lifted pointer was index 0, else index 0,
					// so only the first two pointers are ever considered.
					currentPos = new Vector2d(event.getX(action), event.getY(action));
					this.pointerId = event.getPointerId(action);

					return updateSwipeMotion();
				}

				return false;
			}
			default: {
				return false;
			}
		}
	}

	/**
	 * Closed set of gesture states with one singleton each, tested with instanceof; SWIPE groups
	 * the two directions so one check covers either.
	 */
	private static abstract class MOTION {
		private MOTION() {
		}

		public static final class NONE extends MOTION {
			public static final MOTION.NONE INSTANCE;
			private NONE() {
				super();
			}

			static {
				MOTION.NONE instance = new MOTION.NONE();
				INSTANCE = instance;
			}
		}

		public abstract static class SWIPE extends MOTION {
			private SWIPE() {
				super();
			}

			public static final class SWIPE_LEFT extends MOTION.SWIPE {
				public static final MOTION.SWIPE.SWIPE_LEFT INSTANCE;
				private SWIPE_LEFT() {
					super();
				}

				static {
					MOTION.SWIPE.SWIPE_LEFT instance = new MOTION.SWIPE.SWIPE_LEFT();
					INSTANCE = instance;
				}
			}
			public static final class SWIPE_RIGHT extends MOTION.SWIPE {
				public static final MOTION.SWIPE.SWIPE_RIGHT INSTANCE;
				private SWIPE_RIGHT() {
					super();
				}

				static {
					MOTION.SWIPE.SWIPE_RIGHT instance = new MOTION.SWIPE.SWIPE_RIGHT();
					INSTANCE = instance;
				}
			}
		}
	}

	/**
	 * Subscribers see the processors typed as Flowable; as PublishProcessors they receive only
	 * events emitted after they subscribe.
	 */
	public SwipeTouchListener() {

		this.swipeEvents = this.swipeProcessor;

		this.tapEvents = this.tapProcessor;
	}
}
