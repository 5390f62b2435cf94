package com.galrolin.motupatlu.bullet.train;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Launches the game as Android does, on an 800x480 landscape screen, where a board cell is 60
 * pixels and the board starts at (100, 60). A frame is the onDraw call that AppThread makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase {
	ActivityController<AppActivity> controller;
	AppActivity activity;
	ApplicationView view;

	@Before
	public void launch() {
		// Reset before the activity is built, so its onCreate and first frame see the defaults.
		resetStatics();
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		view = (ApplicationView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// As surfaceCreated does, without starting the thread: it hands the holder on
		new AppThread(view.getHolder(), view);
	}

	// The game keeps its state in statics, which outlive a test in this JVM
	static void resetStatics() {
		ApplicationView.levelno = 1;
		ApplicationView.backmove = false;
		ApplicationView.goToNextLevel = false;
		ApplicationView.isexitpage = false;
		ApplicationView.isSettingPage = false;
		ApplicationView.isBackButtonPress = false;
		ApplicationView.resetGameLevel = false;
		ApplicationView.isPlayingMode = false;
		ApplicationView.isPageLevel = false;
		ApplicationView.islevelCleared = false;
		ApplicationView.isLevelFailed = false;
		ApplicationView.isNextBtnPressed = false;
		ApplicationView.isMenuBtnPressed = false;
		ApplicationView.isRetryBtnPressed = false;
		ApplicationView.isOptionPage = false;
		ApplicationView.isUpdate = true;
		ApplicationView.isSoundOn = true;
		ApplicationView.isTrainMove = true;
		ApplicationView.isTrainStart = false;
		ApplicationView.isEnemyTrainStart = true;
		ApplicationView.isTouchEnable = true;
		ApplicationView.trainlist.clear();
		ApplicationView.enemyTrain.clear();
		MainPage.isHomeTouch = true;
		Options.isOptionTouch = false;
		Train.lastX = 0;
		Train.lastY = 0;
	}

	// A new canvas each frame: the recording canvas of Robolectric slows down as it fills
	void frame() {
		view.onDraw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)));
	}

	void frames(int n) {
		for (int i = 0; i < n; i++) {
			frame();
		}
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The same time is used for down time and event time; no meta keys are held.
		view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tapCell(int row, int col) {
		// Aims at the centre of a cell: row 4, column 2 gives (250, 330).
		tap(100 + 60 * col + 30, 60 + 60 * row + 30);
	}

	void tapCentre(Rect r) {
		tap(r.centerX(), r.centerY());
	}

	// Home's Play, then the level on the level page; the next frame loads it
	void openLevel(int level) {
		tap(196, 300);
		frame();
		// One right-arrow tap per full page: level 17 needs (17 - 1) / 15 = 1 tap, then button 1
		// on that page.
		for (int page = 0; page < (level - 1) / AppLevelPage.PER_PAGE; page++) {
			tapCentre(view.levelPage.rightRect());
		}
		tapCentre(view.levelPage.levelRect((level - 1) % AppLevelPage.PER_PAGE));
		frame();
	}

	// Level 1's pieces turned so that the track leads from the start to the destination
	void solveLevel1() {
		// Three taps each, as four bring a piece back to its first state.
		int[][] cells = {{4, 2}, {1, 2}, {1, 5}, {4, 7}, {1, 7}};
		for (int[] cell : cells) {
			for (int k = 0; k < 3; k++) {
				tapCell(cell[0], cell[1]);
			}
		}
	}

	int runUntilResult() {
		int n = 0;
		// Capped at 2000 frames, so a level that never ends cannot hang the test.
		while (!ApplicationView.islevelCleared && !ApplicationView.isLevelFailed && n < 2000) {
			frame();
			n++;
		}
		return n;
	}

	// Waits for the result panel to slide in, then taps its left (Home) or right (Next, Retry)
	// button, then waits for it to slide out
	void tapResultButton(boolean right, boolean cleared) {
		// 40 frames are enough for the panel to slide in and to slide out.
		frames(40);
		Point button = resultButton(right, cleared);
		tap(button.x, button.y);
		frames(40);
	}

	// Centre of the result panel's left (Home) or right (Next, Retry) button where it is now
	Point resultButton(boolean right, boolean cleared) {
		int slideY = cleared ? view.levelClearedPage.slideY : view.levelFailedPage.slideY;
		int size = LoadImage.home.getWidth();
		// The buttons sit on either side of an 80-pixel gap around x 400, with their tops at 288 -
		// slideY. With size 80 and slideY 0, the centres are (320, 328) and (480, 328).
		return new Point(right ? 440 + size / 2 : 360 - size / 2, 288 - slideY + size / 2);
	}
}
