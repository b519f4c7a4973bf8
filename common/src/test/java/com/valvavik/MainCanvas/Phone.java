package com.valvavik.MainCanvas;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import server.GameServer;

/**
 * Starts the part under test as the phone does: its GameMidlet in MicroEmulator,
 * headless, with the part's JAD, and the game's server stand-in beside it.
 */
public class Phone {

	/**
	 * @param adsWord what the ads switch answers, or null for no server at all
	 * @param iof the JAD's IOF
	 * @param board the leaderboard the server serves
	 */
	public static void start(String adsWord, String iof, String board) throws Exception {
		// A fresh directory on each start, so a board or JAD from an earlier start is never
		// reused.
		File dir = Files.createTempDirectory("phone").toFile();
		File boardFile = new File(dir, "board.json");
		Files.write(boardFile.toPath(), board.getBytes("UTF-8"));
		if (adsWord != null) {
			GameServer.start(adsWord, boardFile.getPath());
		}
		// The working directory is the module, and its JAD is named after it, as in
		// 003_valvavik.jad.
		File module = new File("").getAbsoluteFile();
		String jadText = new String(Files.readAllBytes(Paths.get(module.getPath(), module.getName() + ".jad")), "UTF-8");
		File jad = new File(dir, "game.jad");
		// Only the IOF line changes. replaceAll reads iof as a replacement string, so a '$' or '\'
		// in it would be treated specially.
		Files.write(jad.toPath(), jadText.replaceAll("IOF: .*", "IOF: " + iof).getBytes("UTF-8"));
		Headless.main(new String[] { "--appclassloader", "system", "--device", "device/device.xml",
				"com.valvavik.MainCanvas.GameMidlet", "--propertiesjad", jad.getPath() });
	}

	/** A private field of the part's code, for what the screen shows. */
	public static Object get(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		// These fields are private to the class under test.
		field.setAccessible(true);
		return field.get(owner);
	}

	/** Waits until the display's event thread has done what it was asked so far: screen changes, paints. */
	public static void flush() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		// callSerially runs after the events already queued, so once it runs they are done.
		Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		// Gives up after 5 seconds without failing, and the assertions that follow then see older
		// state.
		done.await(5, TimeUnit.SECONDS);
	}

	public static Displayable current() throws InterruptedException {
		flush();
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	/** The screen shown once the display has switched to one of this type (setCurrent is not at once). */
	public static <T> T shows(Class<T> type) throws InterruptedException {
		// Polls up to 100 times, 50 ms apart (5 s in all). After that it casts whatever is shown,
		// which throws ClassCastException for another screen, or gives null if nothing is shown.
		for (int i = 0; i < 100 && !type.isInstance(current()); i++) {
			Thread.sleep(50);
		}
		return type.cast(current());
	}
}
