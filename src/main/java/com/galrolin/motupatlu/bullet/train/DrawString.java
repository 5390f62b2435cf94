package com.galrolin.motupatlu.bullet.train;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the level label twice at the same spot, first as a stroked outline, then as a filled white
 * pass on top.
 */
public class DrawString {
	Paint lp = new Paint();
	Paint wslp = new Paint();

	/**
	 * Reads ApplicationView.ctx, displayW, displayH and levelno, so these must be set before the
	 * first call.
	 */
	public void drawlevelandmovetext(Canvas c) {
		lp.setTypeface(AppActivity.text);
		wslp.setTypeface(AppActivity.text);
		lp.setAntiAlias(true);
		lp.setSubpixelText(true);
		lp.setColor(ApplicationView.ctx.getResources().getColor(
				R.color.strokeColor));
		lp.setStyle(Paint.Style.STROKE);
		lp.setStrokeWidth(2);
		// Text size scales with screen height; a 960-pixel-high screen gives 960 / 24 = 40.
		lp.setTextSize(ApplicationView.displayH / 24);
		wslp.setTextSize(ApplicationView.displayH / 24);
		wslp.setAntiAlias(true);
		wslp.setSubpixelText(true);
		wslp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		c.drawText(
				ApplicationView.ctx.getString(R.string.Level) + ":"
						+ ApplicationView.levelno,
				(int) (ApplicationView.displayW * 0.25 - lp
						.measureText(ApplicationView.ctx
								.getString(R.string.Level)
								+ ":"
								+ ApplicationView.levelno) * 0.5),
				(float) (ApplicationView.displayH * 0.08), lp);

		// Both passes center with the outline paint's width, which matches because both paints
		// share one text size.
		c.drawText(
				ApplicationView.ctx.getString(R.string.Level) + ":"
						+ ApplicationView.levelno,
				(int) (ApplicationView.displayW * 0.25 - lp
						.measureText(ApplicationView.ctx
								.getString(R.string.Level)
								+ ":"
								+ ApplicationView.levelno) * 0.5),
				(float) (ApplicationView.displayH * 0.08), wslp);
	}

}
