/*
 * Stand-in for JSON ME (org.json.me, not served), handing on to org.json.
 */
package org.json.me;

public class JSONArray {

	private final org.json.JSONArray json;

	public JSONArray(String source) throws JSONException {
		try {
			json = new org.json.JSONArray(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public int length() {
		return json.length();
	}

	public JSONObject getJSONObject(int index) throws JSONException {
		try {
			return new JSONObject(json.getJSONObject(index));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}
}
