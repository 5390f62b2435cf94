/*
 * Walks the options page opened from the home icon at (758, 264). Cancel hands touches back to the
 * home page, and Settings opens the page where sound is switched.
 */
package com.galrolin.motupatlu.bullet.train;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OptionsTest extends GameTestBase {

	@Test
	public void cancelGivesHomeItsTouchesBack() {
		frame();
		tap(758, 264);
		frame();
		assertTrue(ApplicationView.isOptionPage);
		assertFalse(MainPage.isHomeTouch);
		tapCentre(view.optionsPage.buttonRect(0.55f));
		assertFalse(ApplicationView.isOptionPage);
		// The home page takes this Play tap only because Cancel set MainPage.isHomeTouch again.
		tap(196, 300);
		assertTrue(ApplicationView.isPageLevel);
	}

	@Test
	public void settingsPageFlipsSoundAndOkReturnsToOptions() {
		tap(758, 264);
		tapCentre(view.optionsPage.buttonRect(0.35f));
		frame();
		assertTrue(ApplicationView.isSettingPage);
		tapCentre(view.settingPage.soundRect());
		frame();
		assertFalse(ApplicationView.isSoundOn);
		tapCentre(view.settingPage.okRect());
		assertFalse(ApplicationView.isSettingPage);
		assertTrue(ApplicationView.isOptionPage);
	}
}
