/*
 * Covers the five guns, numbered by getImageno from 0 to 4. LEFT and RIGHT cycle round them,
 * wrapping at both ends. OK fires: most guns fire once, while two keep firing until OK comes
 * again, with the istouch flag and their sound running meanwhile. The setup enters play once and
 * cancels the timer, and firstGun brings each test back to gun 0 with no shot in progress.
 */
package com.valvavik.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valvavik.MainCanvas.Constants;
import com.valvavik.MainCanvas.GameMidlet;
import com.valvavik.MainCanvas.MainCanvas;
import com.valvavik.MainCanvas.Phone;

import javax.microedition.media.Player;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The five guns, their fire and their sounds, one frame of the game's timer at a time. */
public class GunTest {

	static MainGameCanvas canvas;

	@BeforeClass
	public static void startAndPlay() throws Exception {
		Phone.start("No", "Yes", "");
		GameMidlet.midlet.callMainCanvas();
		Phone.shows(MainCanvas.class).keyPressed(Constants.OK_KEY);
		canvas = Phone.shows(MainGameCanvas.class);
		canvas.t.cancel();
		// The first OK leaves the start screen for gamescreen, which the assert checks before any
		// gun test runs.
		press(Constants.OK_KEY);
		assertEquals(canvas.gamescreen, canvas.screen);
	}

	/** The first gun, at rest. */
	@Before
	public void firstGun() throws Exception {
		GameMidlet.midlet.callGameCanvas();
		Phone.shows(MainGameCanvas.class);
		// Makes up to 50 attempts, pressing RIGHT only while the gun is idle, because a gun that
		// is firing ignores a change; since the guns cycle, repeated RIGHTs come back round to gun
		// 0.
		for (int i = 0; i < 50 && (canvas.gun == null || canvas.gun.getImageno() != 0 || canvas.gun.spriteIndex != 0); i++) {
			if (canvas.gun != null && canvas.gun.spriteIndex == 0) {
				press(Constants.RIGHT_KEY);
			}
			tick();
		}
	}

	static void tick() throws Exception {
		new Timerclass(canvas).run();
		Phone.flush();
	}

	static void press(int key) throws Exception {
		canvas.keyPressed(key);
		Phone.flush();
	}

	static boolean playing(SoundHandler sound) {
		// player is not null here because these sounds loaded; STARTED means the sound is still
		// playing.
		return sound.player.getState() == Player.STARTED;
	}

	@Test
	public void leftAndRightGoRoundTheFiveGuns() throws Exception {
		// LEFT from gun 0 wraps round to 4, and RIGHT goes back to 0 and then on to 1.
		press(Constants.LEFT_KEY);
		tick();
		assertEquals(4, canvas.gun.getImageno());
		press(Constants.RIGHT_KEY);
		tick();
		assertEquals(0, canvas.gun.getImageno());
		press(Constants.RIGHT_KEY);
		tick();
		assertEquals(1, canvas.gun.getImageno());
	}

	@Test
	public void aGunFiresOnceWithItsSoundAndDoesNotChangeMeanwhile() throws Exception {
		Gun gun = canvas.gun;
		press(Constants.OK_KEY);
		tick();
		tick();
		assertEquals(1, gun.spriteIndex);
		assertTrue(playing(canvas.handler1));
		// Pressing RIGHT while gun 0 fires leaves the same Gun object in place.
		press(Constants.RIGHT_KEY);
		assertSame(gun, canvas.gun);
		for (int i = 0; i < 10; i++) {
			tick();
		}
		assertEquals(0, gun.spriteIndex);
		assertFalse(MainGameCanvas.istouch);
	}

	@Test
	public void theRifleAndTheMachineGunFireOnUntilSelectAgain() throws Exception {
		// Matches the order LEFT reaches the guns from 0: gun 4 goes with handler5 and gun 3 with
		// handler3.
		SoundHandler[] sounds = { canvas.handler5, canvas.handler3 };
		for (int g = 0; g < 2; g++) {
			press(Constants.LEFT_KEY);
			tick();
			assertEquals(4 - g, canvas.gun.getImageno());
			press(Constants.OK_KEY);
			// 20 ticks is twice the 10 in which a single shot settles, so still firing after them
			// shows the gun keeps on.
			for (int i = 0; i < 20; i++) {
				tick();
			}
			assertTrue(MainGameCanvas.istouch);
			assertTrue(canvas.gun.spriteIndex != 0);
			assertTrue(playing(sounds[g]));
			press(Constants.OK_KEY);
			assertFalse(MainGameCanvas.istouch);
			assertFalse(playing(sounds[g]));
		}
	}

	@Test
	public void aSoundThatDidNotLoadPlaysNothing() {
		SoundHandler sound = new SoundHandler(GameMidlet.midlet);
		// A path that loads nothing; playing and stopping must still return without throwing.
		sound.loadSound("/res/sound/none.wav", 2);
		sound.playSound(1);
		sound.stopSound();
	}

	@Test
	public void backGoesToTheMenu() throws Exception {
		press(Constants.RIGHT_SOFT_KEY);
		assertSame(GameMidlet.midlet.mainCanvas, Phone.shows(MainCanvas.class));
	}
}
