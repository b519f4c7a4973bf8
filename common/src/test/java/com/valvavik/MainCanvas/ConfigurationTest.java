/*
 * Tests Configuration against an in-memory record-store manager installed as the emulator, so no
 * phone has to be started. The first Set of a key adds record 1, a later Set overwrites it, and
 * each Get reopens the store.
 */
package com.valvavik.MainCanvas;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.util.MemoryRecordStoreManager;

public class ConfigurationTest {

	@BeforeClass
	public static void emulatorRecordStores() {
		Common emulator = new Common(null);
		emulator.setRecordStoreManager(new MemoryRecordStoreManager());
		MIDletBridge.setMicroEmulator(emulator);
	}

	@Test
	public void valueSetIsReadBackAfterItsStoreWasClosed() {
		Configuration.Set("HScore", "12");
		assertEquals("12", Configuration.Get("HScore"));
		// The store already holds a record, so this Set takes the setRecord path, and the read
		// returns only the new value.
		Configuration.Set("HScore", "30");
		assertEquals("30", Configuration.Get("HScore"));
	}

	@Test
	public void keyNeverSetReadsEmpty() {
		assertEquals("", Configuration.Get("NeverSet"));
	}
}
