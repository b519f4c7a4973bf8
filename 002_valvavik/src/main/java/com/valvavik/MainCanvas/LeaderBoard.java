/*
 * Downloads leaderboard JSON via HTTPPost and parses it. Each "score" entry becomes a fixed-width
 * line in leaderBoardNames, and the entry count goes to DrawLeaderBoard.infosize. The player's
 * position is stored in the static urAt. Both the constructor and callLB perform this same fetch
 * and parse.
 */
package com.valvavik.MainCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Font;

import org.json.me.JSONArray;
import org.json.me.JSONException;
import org.json.me.JSONObject;

public class LeaderBoard {
	Font font;
	String[] leaderBoardNames;
    /**
     * Stays "0" until a response is parsed, and becomes "" if "user-position" is absent.
     */
    public static String urAt ="0";
	public LeaderBoard()
	{
		try {
			String strn = HTTPPost.instanse().getLeaderBoard();
			System.out.println("stng" + strn);
			parseJson(strn);
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}
	public void  callLB()
	{
		try {
			String strn = HTTPPost.instanse().getLeaderBoard();
			System.out.println("stng" + strn);
			parseJson(strn);
		} catch (IOException ex) {
			ex.printStackTrace();
		}

	}
	private void parseJson(String str) {

		try {
			System.out.println("parseJson " +  str);
		JSONObject jSONObject	= new JSONObject(str);
		String ScoreValue = getJsonValue("score", jSONObject);
		urAt = getJsonValue("user-position", jSONObject);
		// The score text is parsed again as an array. If it is missing, the text is "" and the
		// JSONException is caught, so the earlier data is kept.
		JSONArray jSONArray	= new JSONArray(ScoreValue);
        int size = jSONArray.length();
		// The same size is used for the count and the array, keeping the paint loop in bounds.
		DrawLeaderBoard.infosize =size;
        leaderBoardNames = new String[size];
		for(int i = 0; i<size;i++)
		{
			JSONObject jSONObject1	= jSONArray.getJSONObject(i);
			
			// level, comment and datetime are fetched and then discarded.
			getJsonValue("level", jSONObject1); 
			String name = getJsonValue("name", jSONObject1);
			String score =  getJsonValue("score", jSONObject1);
			getJsonValue("comment", jSONObject1);
			getJsonValue("datetime", jSONObject1);
			String country = getJsonValue("country", jSONObject1);
			// Three 7-character columns joined by two spaces. For example, score "1500" becomes
			// "1500   ".
			String onLine = nameTill10(name)+"  " + nameTill10(score)+"  " +nameTill10(country);
			System.out.println("onLine  " +  onLine);
              leaderBoardNames[i] = onLine;
		}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		
	}
    /**
     * Returns the first 7 characters of the text, or the text padded with spaces to length 7.
     */
    private String nameTill10(String name)
    {	
    	try{
    		if(name.length()>=7)
    		{
    			return name.substring(0, 7);
    		}
    	int size = name.length();
    	for(int i = size;i<7;i++)
    	{
    		name = name+" ";
    	}
    		
    	}catch(Exception e){}
		return name;
    	
    }
	/**
	 * Gives "" when the key is missing or unreadable.
	 */
	private String getJsonValue(String key, JSONObject jSONObject)
			
	{
		String val = "";
		try{
			val =   jSONObject.getString(key);
		}catch(Exception e){}

		return val;
	}
}
