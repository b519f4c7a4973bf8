/*
 * Stand-in for MicroEmulator 2.0.4's player of sampled sound (see Manager): plays
 * a wav file through a Java Sound Clip, from its start again once it has ended,
 * and counts as started for as long as the sound lasts. It has no controls:
 * getControl answers null, as MicroEmulator's player does.
 */
package javax.microedition.media;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.UnsupportedAudioFileException;

class ClipPlayer implements Player {

	private final AudioInputStream audio;
	private final String type;
	private Clip clip;
	private int state = UNREALIZED;
	private int loopCount = 1;
	private long endsAt;

	ClipPlayer(InputStream stream, String type) throws IOException, MediaException {
		try {
			audio = AudioSystem.getAudioInputStream(new BufferedInputStream(stream));
		} catch (UnsupportedAudioFileException e) {
			throw new MediaException(type + ": " + e.getMessage());
		}
		this.type = type;
	}

	public void realize() {
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	public void prefetch() throws MediaException {
		realize();
		if (clip == null) {
			try {
				clip = AudioSystem.getClip();
				clip.open(audio);
			} catch (Exception e) {
				throw new MediaException(e.toString());
			}
			state = PREFETCHED;
		}
	}

	public void start() throws MediaException {
		prefetch();
		if (getState() != STARTED) {
			if (clip.getFramePosition() >= clip.getFrameLength()) {
				clip.setFramePosition(0);
			}
			clip.loop(loopCount == -1 ? Clip.LOOP_CONTINUOUSLY : loopCount - 1);
			endsAt = loopCount == -1 ? Long.MAX_VALUE
					: System.currentTimeMillis() + loopCount * clip.getMicrosecondLength() / 1000;
			state = STARTED;
		}
	}

	public void stop() {
		if (getState() == STARTED) {
			state = PREFETCHED;
			clip.stop();
		}
	}

	public void setLoopCount(int count) {
		if (count == 0) {
			throw new IllegalArgumentException("loop count 0");
		}
		loopCount = count;
	}

	public int getState() {
		if (state == STARTED && System.currentTimeMillis() >= endsAt) {
			state = PREFETCHED;
		}
		return state;
	}

	public Control getControl(String name) {
		return null;
	}

	public void close() {
		if (clip != null) {
			clip.close();
		}
		state = CLOSED;
	}

	/**
	 * Only stops the clip, so the state stays PREFETCHED and the clip stays open; in MIDP,
	 * deallocate releases resources and returns to REALIZED.
	 */
	public void deallocate() {
		stop();
	}

	public String getContentType() {
		return type;
	}

	public long getDuration() {
		return TIME_UNKNOWN;
	}

	public long getMediaTime() {
		return TIME_UNKNOWN;
	}

	public long setMediaTime(long now) throws MediaException {
		throw new MediaException("setMediaTime");
	}

	public Control[] getControls() {
		return new Control[0];
	}

	/**
	 * Listeners are ignored, so no events such as END_OF_MEDIA ever arrive, unlike MIDP players,
	 * which report events to registered listeners.
	 */
	public void addPlayerListener(PlayerListener listener) {
	}

	public void removePlayerListener(PlayerListener listener) {
	}
}
