/*
 * Runs the level-complete panel as a small state machine driven once per frame by onlevelcompleted
 * and by touch callbacks. The panel slides down from above the screen into place, waits for a
 * press and release on its home or next button, then keeps sliding down off screen. Only once both
 * slide flags are false does the frame call act on the stored release point. Button hit rects are
 * rebuilt from the current slideY on every touch so they match where the bitmaps are drawn, and
 * results go out through ApplicationView static flags and AppActivity save and load calls.
 */
package com.galrolin.motupatlu.bullet.train;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelCleared {

	/**
	 * Last touch point; after a release it is the point onlevelcompleted tests against home and
	 * next.
	 */
	int x, y;
	Paint paint = new Paint();
	Paint outlinePaint = new Paint();
	Paint textPaint = new Paint();
	RectF rectBack = new RectF();
	Paint dimPaint = new Paint();
	float blockW, blockH;
	Paint strokePaint = new Paint();
	/**
	 * First slide is true from the start until a button release, second slide is true while
	 * leaving; both false means the exit slide has ended and the pending button action is due.
	 */
	boolean isFirstSliding = true, isSecondSliding;
	Activity activityRef;
	/**
	 * Vertical offset subtracted from every drawn y: positive holds the panel above its resting
	 * place, zero or below is at rest, and it keeps dropping during the exit slide.
	 */
	int slideY;
	Rect home;
	Rect next;

	public LevelCleared() {
		// Starts the panel so its image top is drawn at minus its own height, just above the
		// screen: 0.1 of the height minus (image height plus 0.1 of the height).
		slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
	}
	public LevelCleared(Activity a) {
		this();
		activityRef = a;


	}

	public void onlevelcompleted(Canvas c) {

		blockW = ApplicationView.displayH / 11;
		blockH = blockW;

		paint.setColor(Color.WHITE);
		paint.setAlpha(100);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(3);
		strokePaint.setColor(Color.BLUE);

		// Each frame moves the panel down by a thirty-second of screen height; e.g. displayH 800
		// and image height 300 give slideY 380 and steps of 25, so it rests at -20 after 16
		// frames, the compound assignment casting each result back to int.
		if (isFirstSliding) {
			if (slideY > 0) {
				slideY -= ApplicationView.displayH * 0.03125f;
			}
		}
		if (isSecondSliding) {
			// The exit slide goes on until the panel is its own height plus one and a half blocks
			// past the start line, then clears the flag so the action below can run.
			if (slideY > -(LoadImage.levelcomp.getHeight() + blockH * 1.5)) {
				slideY -= ApplicationView.displayH * 0.03125f;
			} else {
				if (isSecondSliding) {
					isSecondSliding = false;
				}
			}
		}

		dimPaint.setColor(Color.BLACK);
		dimPaint.setAlpha(150);

		c.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), dimPaint);

		// draw the levelcomp image
		c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f,
				(float) (ApplicationView.displayH * 0.1 - slideY), null);

		outlinePaint.setTextSize(ApplicationView.displayH / 15);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setStrokeWidth(3);
		outlinePaint.setColor(Color.BLACK);

		textPaint.setTextSize(ApplicationView.displayH / 15);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setTypeface(AppActivity.typeface);
		outlinePaint.setTypeface(AppActivity.typeface);
		textPaint.setColor(Color.WHITE);

		// Localised titles longer than 18 chars drop to a twenty-fifth of the screen height so
		// they fit the panel.
		if (ApplicationView.ctx.getString(R.string.LevelComplted).length() > 18) {
			outlinePaint.setTextSize(ApplicationView.displayH / 25);
			textPaint.setTextSize(ApplicationView.displayH / 25);
		}
		c.drawText(
				ApplicationView.ctx.getString(R.string.LevelComplted),
				(int) (ApplicationView.displayW * 0.5 - outlinePaint.measureText(ApplicationView.ctx
						.getString(R.string.LevelComplted)) * 0.5),
				(float) (ApplicationView.displayH * 0.32 - slideY), outlinePaint);

		c.drawText(
				ApplicationView.ctx.getString(R.string.LevelComplted),
				(int) (ApplicationView.displayW * 0.5 - textPaint.measureText(ApplicationView.ctx
						.getString(R.string.LevelComplted)) * 0.5),
				(float) (ApplicationView.displayH * 0.32 - slideY), textPaint);

		outlinePaint.setTextSize(ApplicationView.displayH / 20);
		textPaint.setTextSize(ApplicationView.displayH / 20);

		c.drawText(
				ApplicationView.ctx.getString(R.string.Level) + ": "
						+ (ApplicationView.levelno),
				(int) (ApplicationView.displayW * 0.5 - outlinePaint.measureText(ApplicationView.ctx
						.getString(R.string.Level)
						+ ": " + (ApplicationView.levelno)) * 0.5),
				(float) (ApplicationView.displayH * 0.41 - slideY), outlinePaint);

		c.drawText(
				ApplicationView.ctx.getString(R.string.Level) + ": "
						+ (ApplicationView.levelno),
				(int) (ApplicationView.displayW * 0.5 - outlinePaint.measureText(ApplicationView.ctx
						.getString(R.string.Level)
						+ ": " + (ApplicationView.levelno)) * 0.5),
				(float) (ApplicationView.displayH * 0.41 - slideY), textPaint);

		// draw the two images inside the Levelcomp box image at their scrn
		// position
		if (!ApplicationView.isMenuBtnPressed) {
			// The pressed state swaps in the alternate bitmap; both are placed with the home
			// width, so the swap stays on one spot with the right edge at 0.45 of the width.
			c.drawBitmap(LoadImage.home, ApplicationView.displayW * 0.45f
					- LoadImage.home.getWidth(),
					(float) (ApplicationView.displayH * 0.6 - slideY), null);
		} else {
			c.drawBitmap(LoadImage.home1, ApplicationView.displayW * 0.45f
					- LoadImage.home.getWidth(),
					(float) (ApplicationView.displayH * 0.6 - slideY), null);
		}

		if (!ApplicationView.isNextBtnPressed) {

			c.drawBitmap(LoadImage.next, ApplicationView.displayW * 0.55f,
					(float) (ApplicationView.displayH * 0.6 - slideY), null);
		} else {
			c.drawBitmap(LoadImage.next1, ApplicationView.displayW * 0.55f,
					(float) (ApplicationView.displayH * 0.6 - slideY), null);
		}

		// No action while either slide runs; home and next are non-null here because only
		// onTouchUp ends the first phase, and it builds both rects first.
		if (isSecondSliding || isFirstSliding) {

		} else {

			if (home.contains(x, y)) {

				AppActivity main = ((AppActivity) ApplicationView.ctx);

				// gameLevel is raised by one only when the cleared level is at or above it, so
				// replaying a lower level leaves it unchanged.
				if (ApplicationView.levelno >= AppActivity.gameLevel) {
					AppActivity.gameLevel++;
				}

				main.saveState();
				main.getState();

				// Leaves play for the home page and restores the panel's start state so it slides
				// in again next time.
				ApplicationView.islevelCleared = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;
				ApplicationView.backmove = false;

				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);

				isFirstSliding = true;

				isSecondSliding = false;

			} else if (next.contains(x, y)) {
				// goToNextLevel was already set at release; here only the cleared and reset flags
				// change, and play mode is left as it is.
				AppActivity main = ((AppActivity) ApplicationView.ctx);

				main.saveState();
				main.getState();

				ApplicationView.resetGameLevel = true;
				ApplicationView.backmove = false;
				ApplicationView.islevelCleared = false;

				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);

				isFirstSliding = true;

				isSecondSliding = false;

			}

		}

	}

	/**
	 * Press handler, active only in the first phase: records the point, rebuilds the hit rects at
	 * the current offset and marks the hit button pressed so the frame draws its alternate bitmap.
	 */
	public void onTouchDown(int x_dn, int y_dn) {

		blockW = ApplicationView.displayH / 11;
		blockH = blockW;

		if (isFirstSliding) {
			if (isSecondSliding) {

			} else {

				x = x_dn;
				y = y_dn;
				home = new Rect(
						(int) (ApplicationView.displayW * 0.45f - LoadImage.home
								.getWidth()),
						(int) (ApplicationView.displayH * 0.6 - slideY),
						(int) (ApplicationView.displayW * 0.45f),
						(int) (ApplicationView.displayH * 0.6 - slideY)
								+ LoadImage.home.getHeight());

				next = new Rect(
						(int) (ApplicationView.displayW * 0.55f),
						(int) (ApplicationView.displayH * 0.6 - slideY),
						(int) (ApplicationView.displayW * 0.55f + LoadImage.next
								.getWidth()),
						(int) (ApplicationView.displayH * 0.6 - slideY)
								+ LoadImage.next.getHeight());

				if (home.contains(x_dn, y_dn)) {

					ApplicationView.isMenuBtnPressed = true;
					AppActivity main = ((AppActivity) ApplicationView.ctx);

					main.saveState();
					main.getState();

				} else {

					if (next.contains(x_dn, y_dn)) {
						AppActivity main = ((AppActivity) ApplicationView.ctx);

						main.saveState();
						main.getState();

						ApplicationView.isNextBtnPressed = true;

					}

				}

			}

		}

	}

	/**
	 * Release handler: clears one pressed flag, next before menu, and a release over a button
	 * starts the exit slide; the action itself waits for onlevelcompleted.
	 */
	public void onTouchUp(int x_up, int y_up) {

		if (isFirstSliding) {
			if (isSecondSliding) {

			} else {

				x = x_up;
				y = y_up;

				home = new Rect(
						(int) (ApplicationView.displayW * 0.45f - LoadImage.home
								.getWidth()),
						(int) (ApplicationView.displayH * 0.6 - slideY),
						(int) (ApplicationView.displayW * 0.45f),
						(int) (ApplicationView.displayH * 0.6 - slideY)
								+ LoadImage.home.getHeight());

				next = new Rect(
						(int) (ApplicationView.displayW * 0.55f),
						(int) (ApplicationView.displayH * 0.6 - slideY),
						(int) (ApplicationView.displayW * 0.55f + LoadImage.next
								.getWidth()),
						(int) (ApplicationView.displayH * 0.6 - slideY)
								+ LoadImage.next.getHeight());

				ApplicationView.backmove = true;

				AppActivity main = ((AppActivity) ApplicationView.ctx);

				main.saveState();

				if (ApplicationView.isNextBtnPressed) {

					ApplicationView.isNextBtnPressed = false;
				} else if (ApplicationView.isMenuBtnPressed) {
					ApplicationView.isMenuBtnPressed = false;
				}

				// A release away from both buttons only clears the pressed look and the panel
				// stays in place.
				if (home.contains(x_up, y_up)) {

					isFirstSliding = false;

					isSecondSliding = true;

				} else if (next.contains(x_up, y_up)) {

					ApplicationView.goToNextLevel = true;

					isFirstSliding = false;
					isSecondSliding = true;

					// Any exception from the ad call is swallowed, so the level change still goes
					// ahead.
					try {

						AppActivity.callingAdmobInterstitial();

					} catch (Exception e) {

					}

				}
			}
		}

	}
}
