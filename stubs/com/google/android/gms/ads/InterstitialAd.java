package com.google.android.gms.ads;

/**
 * Stand-in for the interstitial ad of the ad SDK, which no registry here serves. It shows no ad:
 * it only counts the ads that the game asks it to show.
 */
public class InterstitialAd {
	private int shownCount = 0;

	/**
	 * Only counts calls, where the real show displays a loaded ad.
	 */
	public void show() {
		shownCount++;
	}

	public int getShownCount() {
		return shownCount;
	}
}
