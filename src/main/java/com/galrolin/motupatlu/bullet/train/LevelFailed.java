/*
 * Runs the level-failed panel with the same slide-in, press, release and slide-out steps as the
 * cleared panel, offering home and retry. onlevelFailed is called each frame to move and draw the
 * panel and, once both slide flags are false, to carry out the button chosen at release.
 * onTouchDown marks a button pressed so its alternate bitmap shows; onTouchUp starts the exit
 * slide and counts retries for ads. Outcomes are written to ApplicationView static flags, and hit
 * rects are rebuilt from slideY at each touch to match the drawn bitmaps.
 */
package com.galrolin.motupatlu.bullet.train;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;

public class LevelFailed {

	int x, y;
	Paint paint = new Paint();
	Paint outlinePaint = new Paint();
	Paint textPaint = new Paint();
	RectF rectBack = new RectF();
	Paint dimPaint = new Paint();
	float blockW, blockH;
	Paint strokePaint = new Paint();
	/**
	 * First slide lasts until a button release; second slide runs the exit; both false means the
	 * chosen action is due.
	 */
	boolean isFirstSliding = true, isSecondSliding;
	Activity activityRef;
	/**
	 * Offset subtracted from every drawn y: positive keeps the panel above its resting spot, and
	 * it keeps dropping during the exit slide.
	 */
	int slideY;
	Rect home;
	Rect retry;
	/**
	 * Retries released since the last ad call that returned normally.
	 */
	int failedCounter = 0;

	public LevelFailed() {
		// Starts the panel just above the screen, its image top drawn at minus its own height.
		slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);
	}

	public LevelFailed(Activity a) {
		this();
		activityRef = a;

	}

	public void onlevelFailed(Canvas c) {

		blockW = ApplicationView.displayH / 11;
		blockH = blockW;

		paint.setColor(Color.BLACK);
		paint.setAlpha(150);
		c.drawRect(new Rect(0, 0, (int) ApplicationView.displayW,
				(int) ApplicationView.displayH), paint);

		paint.setColor(Color.WHITE);
		paint.setAlpha(150);
		strokePaint.setStyle(Style.STROKE);
		strokePaint.setStrokeWidth(3);
		strokePaint.setColor(Color.BLUE);

		// Moves the panel down a thirty-second of the screen height per frame; e.g. displayH 800
		// and image height 300 start at 380 and rest at -20 after 16 steps of 25.
		if (isFirstSliding) {
			if (slideY > 0) {
				slideY -= ApplicationView.displayH * 0.03125f;
			}
		}
		if (isSecondSliding) {
			// Exit ends once the panel is its own height plus one and a half blocks past the start
			// line, which clears the flag and lets the action below run.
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

		// draw the Levelcomp image
		c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * 0.2f,
				(float) (ApplicationView.displayH * 0.1 - slideY), null);

		outlinePaint.setTextSize(ApplicationView.displayH / 15);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Style.STROKE);
		outlinePaint.setStrokeWidth(2);
		outlinePaint.setColor(Color.BLACK);

		textPaint.setTextSize(ApplicationView.displayH / 15);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		outlinePaint.setTextSize(ApplicationView.displayH / 15);
		textPaint.setTextSize(ApplicationView.displayH / 15);
		textPaint.setTypeface(AppActivity.typeface);
		outlinePaint.setTypeface(AppActivity.typeface);
		// Localised titles longer than 18 chars drop to a twenty-fifth of the screen height to fit
		// the panel.
		if (ApplicationView.ctx.getString(R.string.LevelFailed).length() > 18) {
			outlinePaint.setTextSize(ApplicationView.displayH / 25);
			textPaint.setTextSize(ApplicationView.displayH / 25);
		}

		c.drawText(
				ApplicationView.ctx.getString(R.string.LevelFailed),
				(int) (ApplicationView.displayW * 0.5 - outlinePaint.measureText(ApplicationView.ctx
						.getString(R.string.LevelFailed)) * 0.5),
				(float) (ApplicationView.displayH * 0.32 - slideY), outlinePaint);

		c.drawText(
				ApplicationView.ctx.getString(R.string.LevelFailed),
				(int) (ApplicationView.displayW * 0.5 - textPaint.measureText(ApplicationView.ctx
						.getString(R.string.LevelFailed)) * 0.5),
				(float) (ApplicationView.displayH * 0.32 - slideY), textPaint);

		outlinePaint.setTextSize(ApplicationView.displayH / 20);
		textPaint.setTextSize(ApplicationView.displayH / 20);

		c.drawText(
				ApplicationView.ctx.getString(R.string.Level) + ": "
						+ (ApplicationView.levelno),
				(int) (ApplicationView.displayW * 0.5 - outlinePaint.measureText(ApplicationView.ctx
						.getString(R.string.Level)
						+ ": " + (ApplicationView.levelno)) * 0.5),
				(float) (ApplicationView.displayH * 0.43 - slideY), outlinePaint);

		c.drawText(
				ApplicationView.ctx.getString(R.string.Level) + ": "
						+ (ApplicationView.levelno),
				(int) (ApplicationView.displayW * 0.5 - outlinePaint.measureText(ApplicationView.ctx
						.getString(R.string.Level)
						+ ": " + (ApplicationView.levelno)) * 0.5),
				(float) (ApplicationView.displayH * 0.43 - slideY), textPaint);

		if (!ApplicationView.isMenuBtnPressed) {
			c.drawBitmap(LoadImage.home, ApplicationView.displayW * 0.45f
					- LoadImage.home.getWidth(),
					(float) (ApplicationView.displayH * 0.6 - slideY), null);
		} else {
			c.drawBitmap(LoadImage.home1, ApplicationView.displayW * 0.45f
					- LoadImage.home.getWidth(),
					(float) (ApplicationView.displayH * 0.6 - slideY), null);
		}

		// A pressed retry swaps in its alternate bitmap at the same spot, left edge at 0.55 of the
		// width.
		if (!ApplicationView.isRetryBtnPressed) {

			c.drawBitmap(LoadImage.retry, ApplicationView.displayW * 0.55f,
					(float) (ApplicationView.displayH * 0.6 - slideY), null);
		} else {
			c.drawBitmap(LoadImage.retry1, ApplicationView.displayW * 0.55f,
					(float) (ApplicationView.displayH * 0.6 - slideY), null);
		}

		// Nothing happens while a slide runs; home and retry are only non-null here after
		// onTouchUp has built them and ended the first phase.
		if (isSecondSliding || isFirstSliding) {

		} else {

			if (home.contains(x, y)) {

				// Home leaves play for the home page and restores the panel's start state for its
				// next showing.
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.isTouchEnable = true;
				ApplicationView.isPlayingMode = false;
				ApplicationView.ishomepage = true;
				ApplicationView.backmove = false;

				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);

				isFirstSliding = true;

				isSecondSliding = false;

			} else if (retry.contains(x, y)) {

				// Retry clears the failed state and asks for a reset, leaving the play mode and
				// page flags as they are.
				ApplicationView.isLevelFailed = false;
				ApplicationView.resetGameLevel = true;
				ApplicationView.backmove = false;
				ApplicationView.isTouchEnable = true;

				slideY = (int) (LoadImage.levelcomp.getHeight() + ApplicationView.displayH * 0.1f);

				isFirstSliding = true;
				isSecondSliding = false;

			}

		}

	}

	/**
	 * Press handler, active only in the first phase: records the point, rebuilds hit rects at the
	 * current offset and flags the hit button pressed.
	 */
	public void onTouchDown(int x_dn, int y_dn) {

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

				retry = new Rect(
						(int) (ApplicationView.displayW * 0.55f),
						(int) (ApplicationView.displayH * 0.6 - slideY),
						(int) (ApplicationView.displayW * 0.55f + LoadImage.next
								.getWidth()),
						(int) (ApplicationView.displayH * 0.6 - slideY)
								+ LoadImage.next.getHeight());

				if (home.contains(x_dn, y_dn)) {

					ApplicationView.isMenuBtnPressed = true;
				} else {

					if (retry.contains(x_dn, y_dn)) {

						ApplicationView.isRetryBtnPressed = true;

					}

				}

			}

		}

	}

	/**
	 * Release handler: clears one pressed flag, retry before menu, and a release over a button
	 * starts the exit slide; the action waits for onlevelFailed.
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

				retry = new Rect(
						(int) (ApplicationView.displayW * 0.55f),
						(int) (ApplicationView.displayH * 0.6 - slideY),
						(int) (ApplicationView.displayW * 0.55f + LoadImage.next
								.getWidth()),
						(int) (ApplicationView.displayH * 0.6 - slideY)
								+ LoadImage.next.getHeight());

				ApplicationView.backmove = true;

				if (ApplicationView.isRetryBtnPressed) {

					ApplicationView.isRetryBtnPressed = false;
				} else if (ApplicationView.isMenuBtnPressed) {
					ApplicationView.isMenuBtnPressed = false;
				}

				if (home.contains(x_up, y_up)) {

					isFirstSliding = false;

					isSecondSliding = true;

				} else if (retry.contains(x_up, y_up)) {

					isFirstSliding = false;

					isSecondSliding = true;
					// E.g. the fifth retry gives 5 % 5 == 0, calls the ad and resets to 0; if the
					// call throws, the count stays at 5, so the next check that passes is at 10.
					failedCounter++;
					// show an interstitial ad on every fifth retry
					if (failedCounter % 5 == 0) {
						try {
							AppActivity.callingAdmobInterstitial();
							failedCounter = 0;
						} catch (Exception e) {

						}
					}

				}
			}
		}

	}
}
