package com.galrolin.motupatlu.bullet.train;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The game's only activity: shows ApplicationView full screen, keeps the highest unlocked level
 * across starts and routes the back key to the page that is showing.
 */
public class AppActivity extends Activity {

	static Typeface typeface;
	static Paint iconPaint;
	// Highest unlocked level, 1 on a first start
	static int gameLevel = 1;
	static InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
		iconPaint = new Paint();
		iconPaint.setAntiAlias(true);
		interstitialAd = new InterstitialAd();
		// The saved level is read before the layout is set, so it is in gameLevel before the game
		// view is created.
		getState();
		setContentView(R.layout.main);
	}

	public void saveState() {
		// commit writes at once rather than in the background, so the level is stored before the
		// call returns.
		getSharedPreferences("game", MODE_PRIVATE).edit().putInt("gameLevel", gameLevel).commit();
	}

	public void getState() {
		SharedPreferences preferences = getSharedPreferences("game", MODE_PRIVATE);
		// A start with no saved level gets 1, the same as the field's default.
		gameLevel = preferences.getInt("gameLevel", 1);
	}

	public void exit() {
		finish();
	}

	public static void callingAdmobInterstitial() {
		interstitialAd.show();
	}

	/**
	 * During play the back key pauses as the pause icon does; on the level page it returns home;
	 * on the home page it opens the exit dialog.
	 */
	@Override
	public void onBackPressed() {
		// While the options page is open on the home page, the back key does nothing.
		if (ApplicationView.ishomepage) {
			if (!ApplicationView.isOptionPage) {
				ApplicationView.isexitpage = true;
			}
		} else if (ApplicationView.isPageLevel) {
			ApplicationView.isPageLevel = false;
			ApplicationView.isPlayingMode = false;
			ApplicationView.ishomepage = true;
		} else if (ApplicationView.isPlayingMode && !ApplicationView.backmove) {
			ApplicationView.isBackButtonPress = true;
			ApplicationView.isUpdate = false;
		}
	}
}
