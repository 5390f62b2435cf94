/*
 * Decodes the game's drawable resources into static Bitmap fields and rescales each one to a size
 * derived from the screen, so other code can draw them without scaling again. loadBitmap sizes the
 * menu and dialog images from ApplicationView.displayW and displayH. loadBitmap_playMode sizes the
 * board images from ApplicationView.blockH and blockW. Because the fields are static, every call
 * replaces the bitmaps seen by all readers, while an instance carries only the display sizes its
 * own loadBitmap computed. Most images are decoded at full size first and then replaced by a
 * filtered, scaled copy.
 */
package com.galrolin.motupatlu.bullet.train;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class LoadImage {
	
	/**
	 * Menu and dialog images, assigned only by loadBitmap; they stay null until it runs.
	 */
	public static Bitmap loading, play, pause,play1, level,levellock, menubar,menubar1, levelpage,levelcomp,
	homeBtn,homeBtn1,home, next, retry, left, right, soundon, option, share, moreapps,home1,next1,
	retry1 ,option1,share1,moreapps1 ,homebg,levelcompleted;
	/**
	 * loadBitmap sets displayW and displayH to the display size plus one pixel, and every menu
	 * image size is derived from them.
	 */
	public float screenHeight, displayW, displayH;
	/**
	 * Board images set by loadBitmap_playMode; most are squares whose side is blockH truncated to
	 * an int.
	 */
	public static Bitmap blank, lineborder, upperline, bottomline,
			tree, stone, vertical, fourway, footer, bottomleft,
			bluecoach, greencoach, enemycoach, engine, enemyengine, bb,fog,
			nine,fifteen,ninteen,thirty,thirty_three,fourty_eight,sixty,sixty_five,sixty_eight,
			fifty_eight,fifty_nine,twenty_nine,thirty_four,fourty_five,fifty_four,
			fifty_five,sixty_one, eleven, twenty_one, twenty_three, twenty_five, twenty_seven, thirty_seven,
			thirty_nine, thirty_six, thirty_eight, add, track;

	/**
	 * Both methods write these: loadBitmap derives a square cell from the display height, then
	 * loadBitmap_playMode overwrites both with ApplicationView's values.
	 */
	public static float blockW, blockH;
	/**
	 * Four board tiles, allocated with length 4 by loadBitmap and filled at indices 0 to 3 by
	 * loadBitmap_playMode.
	 */
	public static Bitmap[] groundTiles;

	/**
	 * Loads the menu and UI bitmaps, scaled as fractions of the display. It must run before
	 * loadBitmap_playMode because it allocates the array groundTiles.
	 */
	public void loadBitmap(Context context) {
		// Eleven cells fit the display height, so a height of 720 gives a cell side of roughly 65
		// px. blockH copies blockW, which makes the cells square.
		blockW = ApplicationView.displayH / 11; // no. of blocks
		blockH = blockW;
		
		// Reallocating here discards any tiles an earlier loadBitmap_playMode filled, so that
		// method must run again after each loadBitmap.
		groundTiles = new Bitmap[4];
		
		// One pixel is added to each dimension, so a 1280 by 720 display gives 1281 by 721, and
		// every size below is a fraction of these. ApplicationView's sizes must already be set: at
		// zero, displayW is 1, and 1 * 0.075 truncates to a width of 0, which createScaledBitmap
		// rejects.
		displayW = ApplicationView.displayW + 1;
		displayH = ApplicationView.displayH + 1;
		
		// The level-complete panel covers 60% of the width and 80% of the height, for example 768
		// by 576 on a 1281 by 721 base.
		levelcomp = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.levelcomplete);
		levelcomp = Bitmap.createScaledBitmap(levelcomp, (int) (displayW*.6),
				(int) (displayH*.8), true);
		
		// Both backgrounds are stretched to the full padded display, ignoring the drawable's own
		// aspect ratio.
		levelpage = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.gamebg);
		levelpage = Bitmap.createScaledBitmap(levelpage, (int) (displayW),
				(int) (displayH), true);
		
		homebg = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.homebg);
		homebg = Bitmap.createScaledBitmap(homebg,
				(int) (displayW), (int) (displayH), true);
		
         // Both dimensions use displayW, so the button stays square on any aspect ratio: 1281 *
         // 0.09 = 115.29, which truncates to 115 px.
         play = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.play);
		play = Bitmap.createScaledBitmap(play, (int) (displayW * 0.09),
				(int) (displayW * 0.09), true);
		
		// play1 gets exactly the same size as play, so either one can be drawn at the same
		// position.
		play1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.play1);
		play1 = Bitmap.createScaledBitmap(play1, (int) (displayW * 0.09),
				(int) (displayW * 0.09), true);
	

		// Level icons use 0.075 of the width for both sides, for example 96 px at a width of 1281.
		// Most of the icons that follow share this size.
		level = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.unlock_level);
		level = Bitmap.createScaledBitmap(level, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);
		
		
		levellock = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.levellock);
		levellock = Bitmap.createScaledBitmap(levellock, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);
     
		// Unlike the icons, the menu bars scale width and height separately: 1281 * 0.22 and 721 *
		// 0.12 give 281 by 86.
		menubar = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.btn);
		menubar = Bitmap.createScaledBitmap(menubar,
				(int) (displayW * 0.22), (int) (displayH * 0.12), true);
		
		
		menubar1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.btn1);
		menubar1 = Bitmap.createScaledBitmap(menubar1,
				(int) (displayW * 0.22), (int) (displayH * 0.12), true);
		
				
				
		// homeBtn decodes the same btn drawable as menubar but at 20% by 10% of the display, so it
		// is a separate, smaller bitmap rather than a shared one.
		homeBtn = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.btn);
		homeBtn = Bitmap.createScaledBitmap(homeBtn,
				(int) (displayW * 0.2), (int) (displayH * 0.1), true);
		
		// homeBtn1 likewise reuses btn1 at the homeBtn size.
		homeBtn1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.btn1);
		homeBtn1 = Bitmap.createScaledBitmap(homeBtn1,
				(int) (displayW * 0.2), (int) (displayH * 0.1), true);
		
		// home and home1 share the 0.075 icon square, so they are identical in size.
		home = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.home);
		home = Bitmap.createScaledBitmap(home, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);
		
		home1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.home1);
		home1 = Bitmap.createScaledBitmap(home1, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		next = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.next);
		next = Bitmap.createScaledBitmap(next, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);
		
		next1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.next1);
		next1 = Bitmap.createScaledBitmap(next1, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

	
		// The arrows are not square: 7% of the width by 9% of the height, for example 89 by 64.
		right = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.right);
		right = Bitmap.createScaledBitmap(right, (int) (displayW * 0.07),
				(int) (displayH * 0.09), true);
		
		// left uses the same size as right.
		left = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.left);
		left = Bitmap.createScaledBitmap(left, (int) (displayW * 0.07),
				(int) (displayH * 0.09), true);
	
		
		
		retry = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.retry);
		retry = Bitmap.createScaledBitmap(retry, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		
		retry1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.retry1);
		retry1 = Bitmap.createScaledBitmap(retry1, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		soundon = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.soundon);
		soundon = Bitmap.createScaledBitmap(soundon, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

				
	
		option = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.option);
		option = Bitmap.createScaledBitmap(option, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);
		
		option1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.option1);
		option1 = Bitmap.createScaledBitmap(option1, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);

		share = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.share);
		share = Bitmap.createScaledBitmap(share, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);
		
		share1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.share1);
		share1 = Bitmap.createScaledBitmap(share1, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);
	
		moreapps = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.moreapps);
		moreapps = Bitmap.createScaledBitmap(moreapps, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);
		
		
		moreapps1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.moreapps1);
		moreapps1 = Bitmap.createScaledBitmap(moreapps1, (int) (displayW * 0.075),
				(int) (displayW * 0.075), true);
	
		// pause is smaller than the other icons: 1281 * 0.05 gives a 64 px square.
		pause = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.pause);
		pause = Bitmap.createScaledBitmap(pause,
				(int) (displayW * 0.05), (int) (displayW * 0.05), true);

	}

	/**
	 * Loads the board images, sized from ApplicationView's cell size rather than from the display,
	 * so ApplicationView.blockH must be set before this runs.
	 */
	public void loadBitmap_playMode(Context context) {

		// Replaces the cell size that loadBitmap computed; every size in this method derives from
		// these two values.
		blockH = ApplicationView.blockH;
		blockW = ApplicationView.blockW;
		
		// The ground tiles are all square at blockH; (int) truncates, so a blockH of 65.4 gives 65
		// px tiles.
		groundTiles[0] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.a);
		groundTiles[0] = Bitmap.createScaledBitmap(groundTiles[0], (int) blockH, (int) blockH, true);
		
		groundTiles[1] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.b);
		groundTiles[1] = Bitmap.createScaledBitmap(groundTiles[1], (int) blockH, (int) blockH, true);
		
		groundTiles[2] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.c);
		groundTiles[2] = Bitmap.createScaledBitmap(groundTiles[2], (int) blockH, (int) blockH, true);
		
		// Index 3 decodes the same stone drawable as the stone field below, producing two separate
		// bitmaps of equal size.
		groundTiles[3] = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.stone);
		groundTiles[3] = Bitmap.createScaledBitmap(groundTiles[3], (int) blockH, (int) blockH, true);
		
		stone = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.stone);
		stone = Bitmap.createScaledBitmap(stone, (int) blockH, (int) blockH, true);
		
		// blank is one pixel larger on each side than the other tiles, for example 66 px when
		// blockH truncates to 65.
		blank = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.blank);
		blank = Bitmap.createScaledBitmap(blank, (int) blockH + 1,
				(int) blockH + 1, true);
		
		
		tree = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.tree);
		tree = Bitmap.createScaledBitmap(tree, (int) blockH, (int) blockH, true);
		
		vertical = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.vertical);
		vertical = Bitmap.createScaledBitmap(vertical, (int) blockH, (int) blockH, true);
		
		fourway = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fouwray);
		fourway = Bitmap.createScaledBitmap(fourway, (int) blockH, (int) blockH, true);

		
		// The engine and coach images, player and enemy alike, are all scaled to the same blockH
		// square.
		engine = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.engin);
		engine = Bitmap.createScaledBitmap(engine, (int) blockH, (int) blockH, true);
		
		greencoach = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.greencoach);
		greencoach = Bitmap.createScaledBitmap(greencoach, (int) blockH, (int) blockH, true);
		
		bluecoach = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.bluecoch);
		bluecoach = Bitmap.createScaledBitmap(bluecoach, (int) blockH, (int) blockH, true);
	
		
		enemyengine = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.enemyengin);
		enemyengine = Bitmap.createScaledBitmap(enemyengine, (int) blockH, (int) blockH, true);
		
		enemycoach = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.enemycoach);
		enemycoach = Bitmap.createScaledBitmap(enemycoach, (int) blockH, (int) blockH, true);
		
		
		// Each image from here through twenty_seven is scaled to the blockH square, the same size
		// as the ground tiles.
		nine = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.nine);
		nine = Bitmap.createScaledBitmap(nine, (int) blockH, (int) blockH, true);
		
		
		fifteen = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fifteen);
		fifteen = Bitmap.createScaledBitmap(fifteen, (int) blockH, (int) blockH, true);
		
		ninteen = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.ninteen);
		ninteen = Bitmap.createScaledBitmap(ninteen, (int) blockH, (int) blockH, true);
		
		
		thirty = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.thirty);
		thirty = Bitmap.createScaledBitmap(thirty, (int) blockH, (int) blockH, true);
		
		thirty_three = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.thirty_three);
		thirty_three = Bitmap.createScaledBitmap(thirty_three, (int) blockH, (int) blockH, true);
		
		fourty_eight = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fourty_eight);
		fourty_eight = Bitmap.createScaledBitmap(fourty_eight, (int) blockH, (int) blockH, true);
		
		sixty = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.sixty);
		sixty = Bitmap.createScaledBitmap(sixty, (int) blockH, (int) blockH, true);
		
		sixty_five = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.sixty_five);
		sixty_five = Bitmap.createScaledBitmap(sixty_five, (int) blockH, (int) blockH, true);
		
		sixty_eight = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.sixty_eight);
		sixty_eight = Bitmap.createScaledBitmap(sixty_eight, (int) blockH, (int) blockH, true);
	
		fifty_eight = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fifty_eight);
		fifty_eight = Bitmap.createScaledBitmap(fifty_eight, (int) blockH, (int) blockH, true);
		
		fifty_nine = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fifty_nine);
		fifty_nine = Bitmap.createScaledBitmap(fifty_nine, (int) blockH, (int) blockH, true);
	
		twenty_nine = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.twenty_nine);
		twenty_nine = Bitmap.createScaledBitmap(twenty_nine, (int) blockH, (int) blockH, true);
		
		thirty_four = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.thirty_four);
		thirty_four = Bitmap.createScaledBitmap(thirty_four, (int) blockH, (int) blockH, true);
		
		fourty_five = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fourty_five);
		fourty_five = Bitmap.createScaledBitmap(fourty_five, (int) blockH, (int) blockH, true);
		
		fifty_four = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fifty_four);
		fifty_four = Bitmap.createScaledBitmap(fifty_four, (int) blockH, (int) blockH, true);
		
		fifty_five = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fifty_five);
		fifty_five = Bitmap.createScaledBitmap(fifty_five, (int) blockH, (int) blockH, true);
		
		sixty_one = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.sixty_one);
		sixty_one = Bitmap.createScaledBitmap(sixty_one, (int) blockH, (int) blockH, true);
		
		eleven = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.eleven);
		eleven = Bitmap.createScaledBitmap(eleven, (int) blockH, (int) blockH, true);
		
		twenty_one = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.twenty_one);
		twenty_one = Bitmap.createScaledBitmap(twenty_one, (int) blockH, (int) blockH, true);
		
		twenty_three = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.twenty_three);
		twenty_three = Bitmap.createScaledBitmap(twenty_three,(int)blockH, (int)blockH, true);
		
		twenty_five = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.twenty_five);
		twenty_five = Bitmap.createScaledBitmap(twenty_five,(int)blockH, (int)blockH, true);
		
		twenty_seven = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.twenty_seven);
		twenty_seven = Bitmap.createScaledBitmap(twenty_seven,(int)blockH, (int)blockH, true);
		
		// bottomleft is the only image here that takes blockW as its width, so it is non-square
		// only when ApplicationView's blockW and blockH differ.
		bottomleft = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.bottomleft);
		bottomleft = Bitmap.createScaledBitmap(bottomleft, (int) blockW,
				(int) blockH, true);
		
		// bb is scaled to the blockH square like the tiles.
		bb = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.bb);
		bb = Bitmap.createScaledBitmap(bb, (int) blockH,
				(int) blockH, true);
		
		// fog is kept at its original size
		fog = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.fog);

		
		// track is stretched to 1.5 times a cell's width and shrunk to a cell's height divided by
		// 1.5: a blockH of 66 gives 99 by 44.
		track = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.track);
		track = Bitmap.createScaledBitmap(track, (int) (blockH * 1.5F),
				(int) (blockH / 1.5F), true);
		
		
		
	}

}
