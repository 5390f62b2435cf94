package com.galrolin.motupatlu.bullet.train;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Options page over the home page: Settings opens the settings page, Cancel gives the home page
 * its touches back.
 */
public class Options {
	// Set by the home page when it opens this page; touches are taken only while it is set
	static boolean isOptionTouch = false;
	boolean isSettingsPressed = false, isCancelPressed = false;
	Paint dimPaint = new Paint();
	DrawString drawString = new DrawString();

	Rect buttonRect(float top) {
		// Both buttons take their size from menubar.
		return DrawString.buttonRect(LoadImage.menubar, top);
	}

	public void drawOptionPage(Canvas c) {
		dimPaint.setColor(Color.BLACK);
		dimPaint.setAlpha(150);
		c.drawRect(0, 0, ApplicationView.displayW, ApplicationView.displayH, dimPaint);
		// These tops must match those in optionTouch.
		Rect settings = buttonRect(0.35f), cancel = buttonRect(0.55f);
		drawString.drawButton(c, isSettingsPressed ? LoadImage.menubar1 : LoadImage.menubar, settings,
				ApplicationView.ctx.getString(R.string.settings));
		drawString.drawButton(c, isCancelPressed ? LoadImage.menubar1 : LoadImage.menubar, cancel,
				ApplicationView.ctx.getString(R.string.cancle));
	}

	public boolean optionTouch(MotionEvent event) {
		if (!isOptionTouch) {
			// The touch is still taken, so nothing below this page acts on it.
			return true;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		Rect settings = buttonRect(0.35f), cancel = buttonRect(0.55f);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isSettingsPressed = settings.contains(x, y);
			isCancelPressed = cancel.contains(x, y);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			isSettingsPressed = false;
			isCancelPressed = false;
			if (settings.contains(x, y)) {
				// This page stays open under the settings page, whose OK comes back here.
				ApplicationView.isSettingPage = true;
			} else if (cancel.contains(x, y)) {
				ApplicationView.isOptionPage = false;
				// Both flags are cleared and home touch is restored together, or the home page
				// stays deaf.
				isOptionTouch = false;
				MainPage.isHomeTouch = true;
			}
		}
		return true;
	}
}
