package com.galrolin.motupatlu.bullet.train;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns bitmaps for the rail pieces and coaches.
 */
public class RotateRail {

	/**
	 * Returns a copy of the bitmap turned clockwise by the angle about its centre.
	 */
	public Bitmap getOrientedPhoto(Bitmap bitmap, float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		// Angles that are not multiples of 90 give a larger bitmap, to hold the turned corners.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
