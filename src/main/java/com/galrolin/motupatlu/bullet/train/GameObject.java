package com.galrolin.motupatlu.bullet.train;

import android.graphics.Bitmap;

/**
 * Plain holder for a position and bitmap; fields start at 0, 0 and null until set.
 */
public class GameObject {
	/** Position of the object. */
	public int x;
	public int y;
	/** Object image. */
	public Bitmap image;

	public GameObject() {

	}

}
