/*
 * Checks that both text wrappers keep "go", the word after the "#" break, whole as its own row at
 * width 200. getTextRows2 measures with a Font, so the emulator is started headless with the
 * device file before Font.getDefaultFont is called.
 */
package com.valvavik.MainCanvas;

import static org.junit.Assert.assertArrayEquals;

import javax.microedition.lcdui.Font;

import org.junit.Test;
import org.microemu.app.Headless;

public class CommanFunctionsTest {

	@Test
	public void aWordAfterALineBreakNearTheEndIsKeptWhole() {
		String[] rows = { "Up", "go" };
		assertArrayEquals(rows, CommanFunctions.getTextRows("Up # go", 200, 6));
		Headless.main(new String[] { "--device", "device/device.xml" });
		assertArrayEquals(rows, CommanFunctions.getTextRows2("Up # go", Font.getDefaultFont(), 200));
	}
}
