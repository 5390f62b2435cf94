/*
 * Checks the level page's lock rule. A tap on an open level loads that level with the next frame,
 * while a tap on a locked one leaves the page showing.
 */
package com.galrolin.motupatlu.bullet.train;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelPageTest extends GameTestBase {

	@Test
	public void playThenLevelOneLoadsLevelOne() {
		frame();
		tap(196, 300);
		frame();
		assertTrue(ApplicationView.isPageLevel);
		tapCentre(view.levelPage.levelRect(0));
		frame();
		assertFalse(ApplicationView.isPageLevel);
		assertTrue(ApplicationView.isPlayingMode);
		assertEquals(1, ApplicationView.levelno);
		assertArrayEquals(new int[] {14, 3, 15, 0, 0, 15, 3, 15, 0, 0}, ApplicationView.tempGameMatrix[4]);
	}

	@Test
	public void lockedLevelIgnoredUntilGameLevelRises() {
		tap(196, 300);
		frame();
		// Button 1 on page 0 is level 2, which is above gameLevel 1, so the tap is ignored.
		tapCentre(view.levelPage.levelRect(1));
		frame();
		assertTrue(ApplicationView.isPageLevel);
		assertEquals(1, ApplicationView.levelno);

		AppActivity.gameLevel = 17;
		tapCentre(view.levelPage.rightRect());
		frame();
		// On page 1, button 1 is level 1 * 15 + 1 + 1 = 17, which is now open.
		tapCentre(view.levelPage.levelRect(1));
		frame();
		assertFalse(ApplicationView.isPageLevel);
		assertEquals(17, ApplicationView.levelno);
	}
}
