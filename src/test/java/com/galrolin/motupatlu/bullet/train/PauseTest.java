/*
 * Pauses a running level with the back key and with the pause icon. It checks that the train and
 * the board stand still under the pause page, and that Resume and Home leave it as they should.
 */
package com.galrolin.motupatlu.bullet.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest extends GameTestBase {

	@Test
	public void trainStandsWhilePausedAndMovesAfterResume() {
		openLevel(1);
		solveLevel1();
		tapCell(4, 0);
		frames(5);
		// the back key pauses as the pause icon does
		activity.onBackPressed();
		frame();
		assertTrue(ApplicationView.isBackButtonPress);
		float x = ApplicationView.trainlist.get(0).x_cor;
		// While paused, touches go to the pause page, so this cell keeps the value level 1 gives
		// it.
		tapCell(4, 5);
		frames(10);
		assertEquals(x, ApplicationView.trainlist.get(0).x_cor, 0);
		assertEquals(15, ApplicationView.tempGameMatrix[4][5]);

		tapCentre(view.backButtonPage.buttonRect(0.35f));
		frames(5);
		assertFalse(ApplicationView.isBackButtonPress);
		assertNotEquals(x, ApplicationView.trainlist.get(0).x_cor, 0);
		// Still the count that one start gives in PlayTest: releasing Resume did not start a
		// second train from the press on the start cell made before the pause.
		assertEquals(3, ApplicationView.trainlist.size());
	}

	@Test
	public void homeFromPauseShowsHomePage() {
		openLevel(1);
		// The pause icon at the top right opens the same page as the back key.
		tap(720, 30);
		frame();
		assertTrue(ApplicationView.isBackButtonPress);
		tapCentre(view.backButtonPage.buttonRect(0.55f));
		frame();
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
		assertFalse(ApplicationView.isBackButtonPress);
	}
}
