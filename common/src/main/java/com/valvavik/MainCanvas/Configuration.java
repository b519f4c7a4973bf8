package com.valvavik.MainCanvas;

import javax.microedition.rms.RecordStore;

/**
 * Keeps the application's settings in RMS, a record store for each key, so
 * that they outlive the MIDlet. A key never set reads "".
 */
public class Configuration {

	public static String Get(String key) {
		try {
			// false: a key never set has no store, and the exception gives "".
			RecordStore store = RecordStore.openRecordStore(key, false);
			try {
				return new String(store.getRecord(1), "UTF-8");
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			return "";
		}
	}

	public static void Set(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			try {
				byte[] data = value.getBytes("UTF-8");
				// Record 1 holds the value: the first addRecord on a new store gets id 1, and
				// later writes overwrite it.
				if (store.getNumRecords() == 0) {
					store.addRecord(data, 0, data.length);
				} else {
					store.setRecord(1, data, 0, data.length);
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
		}
	}
}
