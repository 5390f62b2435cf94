/*
 * Draws the home screen's background and four image buttons (play, more apps, option, share),
 * turns touches on those buttons into actions, and draws an outlined label for play on the menu.
 * homeTouch rebuilds each button's Rect from the screen and bitmap sizes using the same formulas
 * as homepagedraw, so the two must be changed together or taps will miss the drawn images. A touch
 * down inside a rect sets that button's pressed flag, and the next draw shows its pressed bitmap.
 * On touch up the flags are cleared and the action for the rect under the lifted finger runs.
 * Touches are handled only while the static isHomeTouch is true.
 */
package com.galrolin.motupatlu.bullet.train;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class MainPage {

	/**
	 * Read by homepagedraw to choose between the normal bitmap and its pressed "1" variant. Set on
	 * ACTION_DOWN and cleared on ACTION_UP.
	 */
	boolean isPlayBtnPressed = false;
	boolean isMoreBtnPressed = false;
	boolean isOptionBtnPressed = false;
	boolean isShareBtnPressed = false;

	/**
	 * btnX, btnY and dist are scratch values, overwritten for each button in turn. dist is an
	 * extra vertical offset added to btnY.
	 */
	int btnX, btnY;
	Rect play, moreapp, option, share;

	int touchX, touchY;
	Paint outlinePaint = new Paint();
	Paint textPaint = new Paint();
	int angle = 1;
	int dist = 0;

	static boolean isAboutPage = false;
	/**
	 * Gates homeTouch. It starts true, and tapping option clears it.
	 */
	static boolean isHomeTouch = true;
	static boolean isHelpPage = false;
	static boolean isOptionPage = false;

	public void homepagedraw(Canvas canv) {

		canv.drawBitmap(LoadImage.homebg, 0, 0, null);

		// /play draw

		btnX = (int) (ApplicationView.displayW * 0.2);
		btnY = (int) (ApplicationView.displayH * 0.55);
		dist = 0;

		if (!isPlayBtnPressed) {

			canv.drawBitmap(LoadImage.play, btnX, btnY + dist, null);
		} else {
			canv.drawBitmap(LoadImage.play1, btnX, btnY + dist, null);
		}

		// /moreapp draw

		btnX = (int) (ApplicationView.displayW * 0.91);
		btnY = (int) (ApplicationView.displayH * 0.3);
		dist = 0;

		if (!isMoreBtnPressed) {

			canv.drawBitmap(LoadImage.moreapps, btnX, btnY, null);
		} else {
			canv.drawBitmap(LoadImage.moreapps1, btnX, btnY, null);
		}

		// /option draw

		btnX = (int) (ApplicationView.displayW * 0.91);
		// Option sits below moreapps. With displayH 1000 and an option height of 80, btnY is
		// 300+80=380 and dist is 40, so it is drawn at y 420. Share also uses option's height:
		// btnY 460 and dist 80 give y 540.
		btnY = (int) (ApplicationView.displayH * 0.3 + LoadImage.option
				.getHeight());
		dist = LoadImage.option.getHeight() / 2;

		if (!isOptionBtnPressed) {

			canv.drawBitmap(LoadImage.option, btnX , btnY + dist, null);
		} else {
			canv.drawBitmap(LoadImage.option1, btnX , btnY + dist, null);
		}
		
		// /share draw
		btnX = (int) (ApplicationView.displayW * 0.91);
		btnY = (int) (ApplicationView.displayH * 0.3 + 2 *LoadImage.option
				.getHeight());
		dist = LoadImage.option.getHeight();

		if (!isShareBtnPressed) {

			canv.drawBitmap(LoadImage.share, btnX , btnY + dist, null);
		} else {
			canv.drawBitmap(LoadImage.share1, btnX , btnY + dist, null);
		}
	}

	public boolean homeTouch(MotionEvent e) {
		btnX = (int) (ApplicationView.displayW * 0.2);
		btnY = (int) (ApplicationView.displayH * 0.55);
		dist = 0;

		// play
		play = new Rect(btnX, btnY + dist, btnX + LoadImage.play.getWidth(), btnY
				+ dist + LoadImage.play.getHeight());

		// more apps

		btnX = (int) (ApplicationView.displayW * 0.91);
		btnY = (int) (ApplicationView.displayH * 0.3);
		dist = 0;

		moreapp = new Rect(btnX, btnY + dist, btnX + LoadImage.moreapps.getWidth(),
				btnY + dist + LoadImage.moreapps.getHeight());

		// option

		btnX = (int) (ApplicationView.displayW * 0.91);
		btnY = (int) (ApplicationView.displayH * 0.3 + LoadImage.option
				.getHeight());
		dist = LoadImage.option.getHeight() / 2;

		option = new Rect(btnX, btnY + dist, btnX + LoadImage.option.getWidth(),
				btnY + dist + LoadImage.option.getHeight());
		
		//share
		
		btnX = (int) (ApplicationView.displayW * 0.91);
		btnY = (int) (ApplicationView.displayH * 0.3 + 2 * LoadImage.option
				.getHeight());
		dist = LoadImage.option.getHeight();

		share = new Rect(btnX, btnY + dist, btnX + LoadImage.share.getWidth(),
				btnY + dist + LoadImage.share.getHeight());

		if (isHomeTouch) {
			if (e.getAction() == MotionEvent.ACTION_DOWN) {
				touchX = (int) (e.getX());
				touchY = (int) (e.getY());

				// The else-if chain marks only the first rect that contains the point.
				if (play.contains(touchX, touchY)) {
					isPlayBtnPressed = true;

				} else if (moreapp.contains(touchX, touchY)) {
					isMoreBtnPressed = true;
				} else if (option.contains(touchX, touchY)) {
					isOptionBtnPressed = true;
				}
				else if (share.contains(touchX, touchY)) {
					isShareBtnPressed=true;
					
				}
			}
			if (e.getAction() == MotionEvent.ACTION_UP) {
				touchX = (int) (e.getX());
				touchY = (int) (e.getY());
				if (isPlayBtnPressed) {
					isPlayBtnPressed = false;
				} else if (isMoreBtnPressed) {
					isMoreBtnPressed = false;
				} else if (isOptionBtnPressed) {
					isOptionBtnPressed = false;
				} else if (isShareBtnPressed) {
					isShareBtnPressed = false;
				}

				// The action follows where the finger lifts, not where it went down.
				if (play.contains(touchX, touchY)) {

					// Leaves the home page and switches to playing mode with a level reset.
					ApplicationView.ishomepage = false;
					ApplicationView.resetGameLevel = true;
					ApplicationView.isPlayingMode = true;
					ApplicationView.isPageLevel=true;

				} else if (moreapp.contains(touchX, touchY)) {
					// Opens Data.defaultUrl in a viewing activity through ApplicationView.ctx.
					Intent in = new Intent(Intent.ACTION_VIEW, Uri
							.parse(Data.defaultUrl));
					ApplicationView.ctx.startActivity(in);

				} else if (option.contains(touchX, touchY)) {
					// Hands touch input to Options and stops home touches until isHomeTouch is set
					// true again.
					ApplicationView.isOptionPage = true;

					Options.isOptionTouch = true;
					isHomeTouch = false;

				} else if (share.contains(touchX, touchY)) {
					shareTextUrl();
				}
			}
		}

		// Returns true for every event, including those ignored while isHomeTouch is false.
		return true;

	}
	
	/**
	 * Builds a plain-text ACTION_SEND with a subject and Data.RateUrl as the body, then shows it
	 * through a chooser titled "Share".
	 */
	private void shareTextUrl() {
	          Intent share = new Intent(Intent.ACTION_SEND);
	          share.setType("text/plain");
	          // Marks the launched activity to be cleared from the task when the task is reset.
	          share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

	          share.putExtra(Intent.EXTRA_SUBJECT, "Play real character of motu patlu");
	          share.putExtra(Intent.EXTRA_TEXT, Data.RateUrl);

	          ApplicationView.ctx.startActivity(Intent.createChooser(share, "Share"));
	      }


	
	/**
	 * Sets up both paints on every call, then draws the play string centred on btnX, with the
	 * stroke drawn first and the fill on top.
	 */
	public void menudraw(Canvas canvas)
	{
		outlinePaint.setAntiAlias(true);
		outlinePaint.setSubpixelText(true);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(2);
	

		textPaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);

		// outlinePaint draws the stroke outline and textPaint the white fill with the same typeface
		// and size. Both must stay in step, or the outline will not line up with the fill.
		outlinePaint.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		outlinePaint.setTypeface(AppActivity.typeface);
		textPaint.setTypeface(AppActivity.typeface);

		// The text scales with screen height. A displayH of 1000 gives a size of 50.
		outlinePaint.setTextSize(ApplicationView.displayH/20.0F);
		textPaint.setTextSize(ApplicationView.displayH/20.0F);

		// With displayW 1000 and a menubar width of 200, btnX is 600+100=700. The baseline sits at
		// 0.7 of the height plus 0.65 of the menubar height.
		btnX = (int) (ApplicationView.displayW * 0.6)+LoadImage.menubar.getWidth()/2;
		btnY= (int) (ApplicationView.displayH * 0.7+ LoadImage.menubar.getHeight() * 0.65);
		dist = 0;
		
		// Subtracting half of the measured width centres the text on btnX. Both calls share one x
		// and y, so the fill lands exactly on the outline.
		canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float)(btnX-outlinePaint.measureText(ApplicationView.ctx.getString(R.string.play))*0.5), (btnY + dist), outlinePaint);
		canvas.drawText(ApplicationView.ctx.getString(R.string.play), (float)(btnX-outlinePaint.measureText(ApplicationView.ctx.getString(R.string.play))*0.5), (btnY + dist), textPaint);

        
	}

}
