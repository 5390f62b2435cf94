package com.galrolin.motupatlu.bullet.train;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Level page: the 60 levels as numbered buttons, fifteen a page, with arrows between the pages.
 * Levels up to AppActivity.gameLevel are open; a tap on one starts it. Bitmaps are read when
 * drawing, as this page is created before LoadImage runs.
 */
public class AppLevelPage {
	static final int LEVEL_COUNT = 60, COLUMNS = 5, ROWS = 3, PER_PAGE = COLUMNS * ROWS;
	int page = 0;
	DrawString drawString = new DrawString();

	// Button of the k-th level on the page; the gap between buttons is half a button
	Rect levelRect(int k) {
		int size = LoadImage.level.getWidth();
		// The row is seven buttons wide (five buttons and four half-button gaps) and is centred.
		// With size 80 on an 800 screen, column 0 starts at 120 and each column is 120 further on.
		int left = (int) (ApplicationView.displayW * 0.5f - (COLUMNS * size + (COLUMNS - 1) * size * 0.5f) * 0.5f
				+ (k % COLUMNS) * size * 1.5f);
		// Rows start at 22% of the height and are 1.5 buttons apart.
		int top = (int) (ApplicationView.displayH * 0.22f + (k / COLUMNS) * size * 1.5f);
		return new Rect(left, top, left + size, top + size);
	}

	Rect leftRect() {
		int top = (int) (ApplicationView.displayH * 0.45f);
		int left = (int) (ApplicationView.displayW * 0.05f);
		return new Rect(left, top, left + LoadImage.left.getWidth(), top + LoadImage.left.getHeight());
	}

	Rect rightRect() {
		int top = (int) (ApplicationView.displayH * 0.45f);
		// The arrow's right edge sits at 95% of the width.
		int left = (int) (ApplicationView.displayW * 0.95f) - LoadImage.right.getWidth();
		return new Rect(left, top, left + LoadImage.right.getWidth(), top + LoadImage.right.getHeight());
	}

	public void Level_Canvas(Canvas c) {
		c.drawBitmap(LoadImage.levelpage, 0, 0, null);
		for (int k = 0; k < PER_PAGE; k++) {
			// The level number runs on across pages: page 1, k 1 gives level 17.
			int level = page * PER_PAGE + k + 1;
			drawString.drawButton(c, level <= AppActivity.gameLevel ? LoadImage.level : LoadImage.levellock,
					levelRect(k), String.valueOf(level));
		}
		if (page > 0) {
			Rect left = leftRect();
			c.drawBitmap(LoadImage.left, left.left, left.top, null);
		}
		// There are 60 levels at 15 a page, so pages 0 to 3; page 3 has no right arrow.
		if ((page + 1) * PER_PAGE < LEVEL_COUNT) {
			Rect right = rightRect();
			c.drawBitmap(LoadImage.right, right.left, right.top, null);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Only the release acts, so a press that slides off a button does nothing.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int x = (int) event.getX();
			int y = (int) event.getY();
			// An arrow takes taps only while it is drawn, so a tap where a hidden arrow would be
			// falls through to the level buttons.
			if (page > 0 && leftRect().contains(x, y)) {
				page--;
			} else if ((page + 1) * PER_PAGE < LEVEL_COUNT && rightRect().contains(x, y)) {
				page++;
			} else {
				for (int k = 0; k < PER_PAGE; k++) {
					int level = page * PER_PAGE + k + 1;
					// A locked level ignores the tap; an open one is loaded on the next frame
					if (levelRect(k).contains(x, y) && level <= AppActivity.gameLevel) {
						ApplicationView.levelno = level;
						ApplicationView.isPageLevel = false;
					}
				}
			}
		}
		return true;
	}
}
