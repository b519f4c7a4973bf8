package com.valvavik.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
		Phone.shows(MainCanvas.class).keyPressed(-5);
		canvas = Phone.shows(MainGameCanvas.class);
		canvas.t.cancel();
		press(-5);
		assertEquals(1, canvas.screen);
	}

	/** The first gun, at rest. */
	@Before
	public void firstGun() throws Exception {
		GameMidlet.midlet.callGameCanvas();
		Phone.shows(MainGameCanvas.class);
		for (int i = 0; i < 50 && (canvas.gun == null || canvas.gun.getImageno() != 0 || canvas.gun.spriteIndex != 0); i++) {
			if (canvas.gun != null && canvas.gun.spriteIndex == 0) {
				press(-4);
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
		return sound.animalSound.getState() == Player.STARTED;
	}

	@Test
	public void leftAndRightGoRoundTheFiveGuns() throws Exception {
		press(-3);
		tick();
		assertEquals(4, canvas.gun.getImageno());
		press(-4);
		tick();
		assertEquals(0, canvas.gun.getImageno());
		press(-4);
		tick();
		assertEquals(1, canvas.gun.getImageno());
	}

	@Test
	public void aGunFiresOnceWithItsSoundAndDoesNotChangeMeanwhile() throws Exception {
		Gun gun = canvas.gun;
		press(-5);
		tick();
		tick();
		assertEquals(1, gun.spriteIndex);
		assertTrue(playing(canvas.handler1));
		press(-4);
		assertSame(gun, canvas.gun);
		for (int i = 0; i < 10; i++) {
			tick();
		}
		assertEquals(0, gun.spriteIndex);
		assertFalse(MainGameCanvas.istouch);
	}

	@Test
	public void theRifleAndTheMachineGunFireOnUntilSelectAgain() throws Exception {
		SoundHandler[] sounds = { canvas.handler5, canvas.handler3 };
		for (int g = 0; g < 2; g++) {
			press(-3);
			tick();
			assertEquals(4 - g, canvas.gun.getImageno());
			press(-5);
			for (int i = 0; i < 20; i++) {
				tick();
			}
			assertTrue(MainGameCanvas.istouch);
			assertTrue(canvas.gun.spriteIndex != 0);
			assertTrue(playing(sounds[g]));
			press(-5);
			assertFalse(MainGameCanvas.istouch);
			assertFalse(playing(sounds[g]));
		}
	}

	@Test
	public void aSoundThatDidNotLoadPlaysNothing() {
		SoundHandler sound = new SoundHandler(GameMidlet.midlet);
		sound.loadSound("/res/sound/none.wav", 2);
		sound.playSound(1);
		sound.stopSound();
	}

	@Test
	public void backGoesToTheMenu() throws Exception {
		press(-7);
		assertSame(GameMidlet.midlet.mainCanvas, Phone.shows(MainCanvas.class));
	}
}
