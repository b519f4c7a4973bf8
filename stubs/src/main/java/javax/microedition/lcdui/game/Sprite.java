/*
 * Stand-in for MicroEmulator 2.0.4's Sprite, whose pixel-level collidesWith
 * reads outside the image for any frame after the first of a one-row strip
 * (../shared/NOTES.md). Only the members the parts call; no transforms, the
 * reference pixel stays at (0,0) and the collision rectangle is the frame.
 * It must come before the emulator's jar on the class path.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

	private Image image;
	private int frameWidth, frameHeight, columns, frameCount;
	private int frame;

	public Sprite(Image image) {
		this(image, image.getWidth(), image.getHeight());
	}

	public Sprite(Image image, int frameWidth, int frameHeight) {
		super(0, 0, frameWidth, frameHeight, true);
		setImage(image, frameWidth, frameHeight);
	}

	public void setImage(Image image, int frameWidth, int frameHeight) {
		if (frameWidth < 1 || frameHeight < 1
				|| image.getWidth() % frameWidth != 0
				|| image.getHeight() % frameHeight != 0) {
			throw new IllegalArgumentException();
		}
		this.image = image;
		this.frameWidth = frameWidth;
		this.frameHeight = frameHeight;
		columns = image.getWidth() / frameWidth;
		frameCount = columns * (image.getHeight() / frameHeight);
		if (frame >= frameCount) {
			frame = 0;
		}
		setSize(frameWidth, frameHeight);
	}

	public void setFrame(int index) {
		if (index < 0 || index >= frameCount) {
			throw new IndexOutOfBoundsException("frame " + index);
		}
		frame = index;
	}

	public void setRefPixelPosition(int x, int y) {
		setPosition(x, y);
	}

	public final void paint(Graphics g) {
		if (isVisible()) {
			g.drawRegion(image, frameX(), frameY(), frameWidth, frameHeight,
					0, getX(), getY(), Graphics.TOP | Graphics.LEFT);
		}
	}

	public final boolean collidesWith(Sprite other, boolean pixelLevel) {
		if (!isVisible() || !other.isVisible()) {
			return false;
		}
		int left = Math.max(getX(), other.getX());
		int top = Math.max(getY(), other.getY());
		int right = Math.min(getX() + getWidth(), other.getX() + other.getWidth());
		int bottom = Math.min(getY() + getHeight(), other.getY() + other.getHeight());
		if (left >= right || top >= bottom) {
			return false;
		}
		if (!pixelLevel) {
			return true;
		}
		int w = right - left, h = bottom - top;
		int[] mine = pixels(left, top, w, h);
		int[] theirs = other.pixels(left, top, w, h);
		for (int i = 0; i < mine.length; i++) {
			if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
				return true;
			}
		}
		return false;
	}

	/** ARGB of the current frame's pixels under the screen area (x, y, w, h). */
	private int[] pixels(int x, int y, int w, int h) {
		int[] argb = new int[w * h];
		image.getRGB(argb, 0, w, frameX() + x - getX(), frameY() + y - getY(), w, h);
		return argb;
	}

	private int frameX() {
		return (frame % columns) * frameWidth;
	}

	private int frameY() {
		return (frame / columns) * frameHeight;
	}
}
