/*
 * Holds one grid cell: one constructor sets row, column, screen position, index, bounds and active
 * flag; the other sets only ii, jj and index_1.
 */
package com.galrolin.motupatlu.bullet.train;

import android.graphics.Rect;

public class Block {
	int row, col, index;
	float x_cor, y_cor;
	boolean isMove = false;
	Rect rect;
	boolean isActive;

	int ii, jj, index_1;

	public Block(int r, int c, float x, float y, int index, Rect r1, boolean active) {
		row = r;
		col = c;
		x_cor = x;
		y_cor = y;
		this.index = index;
		this.rect = r1;
		this.isActive = active;
	}

	public Block(int i, int j, int q) {
		ii = i;
		jj = j;
		index_1 = q;

	}
}
