package com.valvavik.MainCanvas;

import java.util.TimerTask;

/**
 * Redraws the splash screen on each tick of its timer.
 */
public class LoadingAnimation extends TimerTask {

	private LoadingCanvas canvas;

	public LoadingAnimation(LoadingCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.myPaint();
	}
}
