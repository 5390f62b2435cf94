/*
 * Plays levels through board taps. It checks the cycle each tapped piece goes through, that only
 * the start cell starts a train, and the clear and fail outcomes, including a crash into an enemy
 * train. It also checks that level 60 is followed by level 1.
 */
package com.galrolin.motupatlu.bullet.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends GameTestBase {

	@Test
	public void tapTurnsAPieceToItsNextState() {
		openLevel(1);
		// Four taps bring the piece back to its first value; the cell at (4, 1) keeps its value
		// when tapped.
		int[] turns = {16, 17, 18, 15};
		for (int expected : turns) {
			tapCell(4, 2);
			assertEquals(expected, ApplicationView.tempGameMatrix[4][2]);
		}
		tapCell(4, 1);
		assertEquals(3, ApplicationView.tempGameMatrix[4][1]);

		// Raising gameLevel unlocks level 2, and cleanUp returns to the home page for openLevel.
		AppActivity.gameLevel = 2;
		view.cleanUp();
		frame();
		openLevel(2);
		tapCell(4, 2);
		assertEquals(20, ApplicationView.tempGameMatrix[4][2]);
		tapCell(4, 2);
		assertEquals(19, ApplicationView.tempGameMatrix[4][2]);
		// a tap in the margin left of the board turns nothing
		tap(70, 60 + 3 * 60 + 30);
		assertEquals(20, ApplicationView.tempGameMatrix[3][0]);
	}

	@Test
	public void trainReachesDestinationAndLevelClears() {
		openLevel(1);
		solveLevel1();
		// This cell is not the start cell, so no train appears.
		tapCell(3, 0);
		frames(5);
		assertTrue(ApplicationView.trainlist.isEmpty());
		tapCell(4, 0);
		frame();
		// a second tap on the start cell starts no second train
		tapCell(4, 0);
		frame();
		assertEquals(3, ApplicationView.trainlist.size());
		runUntilResult();
		assertTrue(ApplicationView.islevelCleared);
		assertFalse(ApplicationView.isLevelFailed);
		frame();
		// After the clear, updates stop and backmove is set while the result panel is shown.
		assertFalse(ApplicationView.isUpdate);
		assertTrue(ApplicationView.backmove);
	}

	@Test
	public void trainOffTheTrackFailsTheLevel() {
		openLevel(1);
		tapCell(4, 0);
		runUntilResult();
		assertTrue(ApplicationView.isLevelFailed);
		assertTrue(ApplicationView.trainlist.isEmpty());
	}

	@Test
	public void crashIntoEnemyTrainFailsTheLevel() {
		AppActivity.gameLevel = 43;
		openLevel(43);
		// Set true first, so the later false can only come from the crash.
		ApplicationView.isSound = true;
		assertEquals(10, ApplicationView.tempGameMatrix[5][0]);
		tapCell(2, 0);
		runUntilResult();
		assertTrue(ApplicationView.isLevelFailed);
		// only a crash turns the sound flag off
		assertFalse(ApplicationView.isSound);
		assertFalse(ApplicationView.enemyTrain.isEmpty());
	}

	@Test
	public void nextLevelAfterTheLastWrapsToLevelOne() {
		AppActivity.gameLevel = 60;
		openLevel(60);
		view.nextLevel();
		assertEquals(1, ApplicationView.levelno);
		// Level 1's row 4 begins with 14, as LevelPageTest shows.
		assertEquals(14, ApplicationView.tempGameMatrix[4][0]);
	}
}
