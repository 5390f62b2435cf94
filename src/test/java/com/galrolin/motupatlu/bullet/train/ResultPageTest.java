/*
 * Drives the cleared and failed result panels through their buttons. Next moves on, raises and
 * saves progress and shows one ad. Home returns to the home page. Retry reloads the level and asks
 * for an ad on every fifth retry. Each button is tapped at its current slide position.
 */
package com.galrolin.motupatlu.bullet.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Point;
import android.view.MotionEvent;

import org.junit.Test;

public class ResultPageTest extends GameTestBase {

	private void clearLevel1() {
		openLevel(1);
		solveLevel1();
		tapCell(4, 0);
		runUntilResult();
	}

	/**
	 * Expects an open level whose pieces do not lead to the destination.
	 */
	private void failLevel1() {
		tapCell(4, 0);
		runUntilResult();
	}

	@Test
	public void nextMovesToLevelTwoAndSavesProgress() {
		clearLevel1();
		tapResultButton(true, true);
		assertEquals(2, ApplicationView.levelno);
		assertEquals(2, AppActivity.gameLevel);
		// Next also writes the new level to the "game" preferences that getState reads.
		assertEquals(2, activity.getSharedPreferences("game", Context.MODE_PRIVATE).getInt("gameLevel", 1));
		assertFalse(ApplicationView.islevelCleared);
		assertEquals(11, ApplicationView.tempGameMatrix[0][0]);
		// The ad object is created in onCreate, so its count starts at 0 in each test.
		assertEquals(1, AppActivity.interstitialAd.getShownCount());
		frames(3);
		// Three frames after Next, updates are running again and backmove is cleared.
		assertTrue(ApplicationView.isUpdate);
		assertFalse(ApplicationView.backmove);
	}

	@Test
	public void nextWaitsForTheFrameBeingDrawn() throws InterruptedException {
		clearLevel1();
		frames(40);
		Point next = resultButton(true, true);
		touch(MotionEvent.ACTION_DOWN, next.x, next.y);
		// The release runs on its own thread so that this thread can hold the lock while it waits.
		Thread release = new Thread(() -> touch(MotionEvent.ACTION_UP, next.x, next.y));
		// AppThread holds the holder's lock while it draws a frame
		synchronized (view.getHolder()) {
			release.start();
			// The join gives up after 500 ms; the release is still blocked on the lock, so the
			// level has not changed yet.
			release.join(500);
			assertEquals(1, ApplicationView.levelno);
		}
		// Once the lock is free, the release goes through and loads level 2.
		release.join();
		assertEquals(2, ApplicationView.levelno);
	}

	@Test
	public void homeFromClearedRaisesProgressOnlyPastTheSavedLevel() {
		clearLevel1();
		tapResultButton(false, true);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
		assertEquals(2, AppActivity.gameLevel);

		// Clearing level 1 again gives 2, which is not above 5, so the saved progress stays at 5.
		AppActivity.gameLevel = 5;
		clearLevel1();
		tapResultButton(false, true);
		assertEquals(5, AppActivity.gameLevel);
	}

	@Test
	public void retryReloadsTheLevelAndEveryFifthAsksForAnAd() {
		openLevel(1);
		for (int retry = 1; retry <= 5; retry++) {
			// One tap turns a piece away from the level's start value each round, so the reload
			// shows up in the check after the loop.
			tapCell(4, 2);
			failLevel1();
			tapResultButton(true, false);
			assertFalse(ApplicationView.isLevelFailed);
			assertEquals(1, ApplicationView.levelno);
			// Retries 1 to 4 show no ad; the fifth shows one.
			assertEquals(retry == 5 ? 1 : 0, AppActivity.interstitialAd.getShownCount());
		}
		// the turned piece is back as the level has it
		frame();
		assertEquals(15, ApplicationView.tempGameMatrix[4][2]);
		assertTrue(ApplicationView.trainlist.isEmpty());
	}

	@Test
	public void homeFromFailedShowsHomePage() {
		openLevel(1);
		failLevel1();
		tapResultButton(false, false);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isLevelFailed);
		assertFalse(ApplicationView.isPlayingMode);
	}
}
