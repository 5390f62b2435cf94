/*
 * Drives the activity through the helpers of GameTestBase. It checks the first home frame, the
 * level kept in shared preferences from one start to the next, and the back key on each page. It
 * also checks the exit dialog's buttons and the home page's right-hand icons, by the flags they
 * set and the intents they start.
 */
package com.galrolin.motupatlu.bullet.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppActivityTest extends GameTestBase {

	@Test
	public void startShowsHomePage() {
		frame();
		assertTrue(ApplicationView.ishomepage);
		assertNotNull(LoadImage.homebg);
		assertNotNull(LoadImage.groundTiles[3]);
		assertEquals(60, ApplicationView.blockW, 0);
		assertEquals(1, AppActivity.gameLevel);
	}

	@Test
	public void gameLevelSavedByOneStartIsReadByTheNext() {
		// The new activity's onCreate calls getState after the static was set back to 1, so 7 can
		// only come from the value saved here.
		AppActivity.gameLevel = 7;
		activity.saveState();
		controller.pause().stop().destroy();
		AppActivity.gameLevel = 1;
		Robolectric.buildActivity(AppActivity.class).setup();
		assertEquals(7, AppActivity.gameLevel);
	}

	@Test
	public void backOnHomeOpensExitDialogWhoseCancelClosesAndOkFinishes() {
		activity.onBackPressed();
		frame();
		assertTrue(ApplicationView.isexitpage);
		// The exit dialog's buttons sit at x 400: y 340 closes it without finishing, and y 196
		// finishes the activity.
		tap(400, 340);
		assertFalse(ApplicationView.isexitpage);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// The dialog was closed, so the back key has to open it again before its finishing button
		// can be tapped.
		tap(400, 196);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateItOpensTheStorePageAndEnds() {
		activity.onBackPressed();
		tap(400, 268);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Data.RateUrl, intent.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnLevelPageGoesHomeAndDuringPlayPauses() {
		tap(196, 300);
		// Play at (196, 300) opened the level page; onBackPressed sets the home flags itself, so
		// no frame is needed before the asserts.
		activity.onBackPressed();
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPageLevel);
		frame();
		openLevel(1);
		activity.onBackPressed();
		frame();
		assertTrue(ApplicationView.isBackButtonPress);
		assertFalse(ApplicationView.isUpdate);
		assertFalse(ApplicationView.isexitpage);
	}

	@Test
	public void moreAppsOpensDeveloperPageAndShareOffersRateUrl() {
		frame();
		// The home page's icons at x 758: y 174 opens the developer page, and y 354 shares the
		// rate link through a chooser.
		tap(758, 174);
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Data.defaultUrl, more.getDataString());
		tap(758, 354);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Data.RateUrl, share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
