package com.galrolin.motupatlu.bullet.train;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Settings page over the options page: a tap on the sound icon turns the sound on or off, OK goes
 * back to the options page. Bitmaps are read when drawing, as this page is created before
 * LoadImage runs.
 */
public class SettingPage {
	boolean isOkPressed = false;
	Paint dimPaint = new Paint();
	Paint soundPaint = new Paint();
	DrawString drawString = new DrawString();

	Rect soundRect() {
		// The sound icon's top sits at 30% of the height and OK's top at 60%; taps are tested
		// against the same rects.
		return DrawString.buttonRect(LoadImage.soundon, 0.3f);
	}

	Rect okRect() {
		return DrawString.buttonRect(LoadImage.menubar, 0.6f);
	}

	public void settingpageDraw(Canvas c) {
		dimPaint.setColor(Color.BLACK);
		// Darker than the options page below it, as the exit dialog is, so its buttons fade out
		dimPaint.setAlpha(220);
		c.drawRect(0, 0, ApplicationView.displayW, ApplicationView.displayH, dimPaint);
		Rect sound = soundRect(), ok = okRect();
		// Sound off shows the icon faded and struck through
		soundPaint.setAlpha(ApplicationView.isSoundOn ? 255 : 90);
		c.drawBitmap(LoadImage.soundon, sound.left, sound.top, soundPaint);
		if (!ApplicationView.isSoundOn) {
			// setColor also sets alpha, so the stroke is opaque red even though the icon is faded.
			soundPaint.setColor(Color.RED);
			// The line is 8% of the icon width: a 100-pixel icon gets an 8-pixel line.
			soundPaint.setStrokeWidth(sound.width() * 0.08f);
			c.drawLine(sound.left, sound.bottom, sound.right, sound.top, soundPaint);
		}
		drawString.drawLabel(c, ApplicationView.ctx.getString(R.string.sound),
				new Rect(sound.left, sound.top - sound.height() / 2, sound.right, sound.top));
		drawString.drawButton(c, isOkPressed ? LoadImage.menubar1 : LoadImage.menubar, ok,
				ApplicationView.ctx.getString(R.string.ok));
	}

	public boolean settingtouch(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Only OK gets a pressed look; the sound icon acts on release alone.
			isOkPressed = okRect().contains(x, y);
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			isOkPressed = false;
			// Each release inside the icon flips the sound, so two taps leave it as it was.
			if (soundRect().contains(x, y)) {
				ApplicationView.isSoundOn = !ApplicationView.isSoundOn;
			} else if (okRect().contains(x, y)) {
				ApplicationView.isSettingPage = false;
			}
		}
		return true;
	}
}
