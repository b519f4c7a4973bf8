/*
 * Stand-in for JSON ME (org.json.me, not served): a checked exception, as in
 * JSON ME, for what org.json refuses.
 */
package org.json.me;

public class JSONException extends Exception {

	public JSONException(String message) {
		super(message);
	}
}
