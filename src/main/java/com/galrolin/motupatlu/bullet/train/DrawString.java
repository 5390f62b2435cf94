/*
 * Draws outlined text on a canvas by writing each string twice at one spot with two shared paints:
 * first a stroked outline in the stroke colour, then a white fill. Both paints are reused and
 * retuned by setPaints at the start of each draw, so the size from one call never carries into the
 * next. The level label, button labels and centred button placement all read screen size and
 * context from ApplicationView statics.
 */
package com.galrolin.motupatlu.bullet.train;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class DrawString {
	Paint outlinePaint = new Paint();
	Paint textPaint = new Paint();

	public void drawlevelandmovetext(Canvas c) {
		// Text height is one twenty-fourth of the display height, e.g. 40 px on a 960 px tall
		// screen.
		setPaints(ApplicationView.displayH / 24);
		// Centres the label on a quarter of the screen width by moving left half its measured
		// width; the outline goes first so the fill drawn next sits on top of it.
		c.drawText(
				ApplicationView.ctx.getString(R.string.Level) + ":"
						+ ApplicationView.levelno,
				(int) (ApplicationView.displayW * 0.25 - outlinePaint
						.measureText(ApplicationView.ctx
								.getString(R.string.Level)
								+ ":"
								+ ApplicationView.levelno) * 0.5),
				(float) (ApplicationView.displayH * 0.08), outlinePaint);

		c.drawText(
				ApplicationView.ctx.getString(R.string.Level) + ":"
						+ ApplicationView.levelno,
				(int) (ApplicationView.displayW * 0.25 - outlinePaint
						.measureText(ApplicationView.ctx
								.getString(R.string.Level)
								+ ":"
								+ ApplicationView.levelno) * 0.5),
				(float) (ApplicationView.displayH * 0.08), textPaint);
	}

	/**
	 * Draws a label centred on a button in the same outline-and-fill style, sized to the button.
	 */
	public void drawLabel(Canvas c, String label, Rect button) {
		setPaints(button.height() * 0.4f);
		float x = button.centerX() - outlinePaint.measureText(label) * 0.5f;
		// The baseline sits 0.14 of the height below the centre so the glyphs land roughly
		// mid-button, e.g. a 100 px button gets 40 px text with its baseline 14 px under the
		// centre.
		float y = button.centerY() + button.height() * 0.14f;
		c.drawText(label, x, y, outlinePaint);
		c.drawText(label, x, y, textPaint);
	}

	/**
	 * Draws a button bitmap at its place with its label on it.
	 */
	public void drawButton(Canvas c, Bitmap face, Rect button, String label) {
		// A null paint draws the bitmap unscaled with its top-left at the rect corner, so the rect
		// should match the bitmap size, as buttonRect makes it.
		c.drawBitmap(face, button.left, button.top, null);
		drawLabel(c, label, button);
	}

	/**
	 * Place of a button bitmap centred across the screen, its top at the given share of the height.
	 */
	static Rect buttonRect(Bitmap button, float top) {
		// E.g. a 400 px wide bitmap on a 1080 px wide screen gets left 340; the rect takes the
		// bitmap's own width and height.
		int left = (int) (ApplicationView.displayW * 0.5f - button.getWidth() * 0.5f);
		int y = (int) (ApplicationView.displayH * top);
		return new Rect(left, y, left + button.getWidth(), y + button.getHeight());
	}

	/**
	 * Sets every property both draws rely on, so it must run before each pair of drawText calls.
	 */
	private void setPaints(float textSize) {
		outlinePaint.setTypeface(AppActivity.typeface);
		textPaint.setTypeface(AppActivity.typeface);
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.strokeColor));
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2);
		outlinePaint.setTextSize(textSize);
		textPaint.setTextSize(textSize);
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
	}

}
