package com.galrolin.motupatlu.bullet.train;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Pause page drawn over the frozen game: Resume goes on playing, Home leaves the level for the
 * home page.
 */
public class BackButtonPress {
	ApplicationView view;
	Paint dimPaint = new Paint();
	DrawString drawString = new DrawString();
	boolean isResumePressed = false, isHomePressed = false;

	public BackButtonPress(ApplicationView view) {
		this.view = view;
	}

	Rect buttonRect(float top) {
		// Both buttons take their size from homeBtn.
		return DrawString.buttonRect(LoadImage.homeBtn, top);
	}

	public void drawbutton(Canvas c) {
		dimPaint.setColor(Color.BLACK);
		dimPaint.setAlpha(150);
		c.drawRect(0, 0, ApplicationView.displayW, ApplicationView.displayH, dimPaint);
		// These tops must match those in backtouch, or taps miss the drawn buttons.
		Rect resume = buttonRect(0.35f), home = buttonRect(0.55f);
		drawString.drawButton(c, isResumePressed ? LoadImage.homeBtn1 : LoadImage.homeBtn, resume,
				ApplicationView.ctx.getString(R.string.resume));
		drawString.drawButton(c, isHomePressed ? LoadImage.homeBtn1 : LoadImage.homeBtn, home,
				ApplicationView.ctx.getString(R.string.home));
	}

	public boolean backtouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		Rect resume = buttonRect(0.35f), home = buttonRect(0.55f);
		// The press only sets the pressed look; the release acts.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			isResumePressed = resume.contains(x, y);
			isHomePressed = home.contains(x, y);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// The pressed look is cleared on any release, even one outside the buttons.
			isResumePressed = false;
			isHomePressed = false;
			if (resume.contains(x, y)) {
				ApplicationView.isBackButtonPress = false;
				ApplicationView.isUpdate = true;
				ApplicationView.isTouchEnable = true;
				ApplicationView.backmove = false;
				// The grid handler reads the press that came before the pause on this release,
				// so it is cleared here: a press on the start cell must not start a second train.
				ApplicationView.downX = -1;
				ApplicationView.downY = -1;
			} else if (home.contains(x, y)) {
				ApplicationView.isBackButtonPress = false;
				// The home page shows once cleanUp has run and the next frame is drawn.
				ApplicationView.resetGameLevel = true;
				view.cleanUp();
			}
		}
		return true;
	}
}
