/*
 * Stand-in for JSON ME (org.json.me, not served), handing on to org.json.
 * As in JSON ME, getString returns the text of any value, an array's too.
 */
package org.json.me;

public class JSONObject {

	private final org.json.JSONObject json;

	public JSONObject(String source) throws JSONException {
		try {
			json = new org.json.JSONObject(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	JSONObject(org.json.JSONObject json) {
		this.json = json;
	}

	public String getString(String key) throws JSONException {
		Object value = json.opt(key);
		if (value == null) {
			throw new JSONException("JSONObject[" + key + "] not found.");
		}
		return value.toString();
	}
}
