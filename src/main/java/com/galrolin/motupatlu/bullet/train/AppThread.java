package com.galrolin.motupatlu.bullet.train;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Render thread: draws one frame after another with ApplicationView.onDraw on the surface's
 * canvas, holding the lock of the surface holder while it draws.
 */
public class AppThread extends Thread {
	private SurfaceHolder surfaceHolder;
	private ApplicationView view;
	private boolean running = false;

	public AppThread() {
	}

	public AppThread(SurfaceHolder holder, ApplicationView view) {
		surfaceHolder = holder;
		this.view = view;
		// Also hands the holder to ApplicationView, even when the thread is never started.
		ApplicationView.mSurfaceHolder = holder;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			Canvas canvas = null;
			try {
				// lockCanvas gives null while the surface cannot be drawn; that pass draws
				// nothing.
				canvas = surfaceHolder.lockCanvas();
				if (canvas != null) {
					// Touch handling that locks the same holder waits until this frame is drawn.
					synchronized (surfaceHolder) {
						view.onDraw(canvas);
					}
				}
			} finally {
				if (canvas != null) {
					// In finally, so the canvas is posted even if onDraw throws.
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}
}
