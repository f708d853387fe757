/*
 * Holds game state in one shared instance: window size, a shop flag, a saved time split into year,
 * month, day, hour, minute and second fields, and a coin balance. export writes the balance and
 * the six time fields to the activity's SharedPreferences under keys named like the fields
 * ("Point" for the balance). load reads the same keys back through MainActivity's loaders, so the
 * key names in both methods must match. Window size and the shop flag are never saved.
 */
package com.solriria.logic;

import android.content.SharedPreferences;

import com.solriria.doodleslotschamppro.MainActivity;

import org.cocos2d.nodes.CCDirector;

public class UserOptions {

	private static UserOptions instance;
	private int winWidth;
	private int winHeight;
	private boolean inShop;
	private int yyyy;
	private int MM;
	private int dd;
	private int HH;
	private int mm;
	private int ss;
	private long point;

	public static UserOptions getInstance() {
		if (instance == null) {
			instance = new UserOptions();
		}
		return instance;
	}

	public void setWinWidth(int width) {
		winWidth = width;
	}
	public void setWinHeight(int height) {
		winHeight = height;
	}
	public boolean isInShop() {
		return inShop;
	}
	public void setInShop(boolean inShop) {
		this.inShop = inShop;
	}
	public void Setyyyy(int year) {
		yyyy = year;
	}
	public void SetMM(int month) {
		MM = month;
	}
	public void Setdd(int day) {
		dd = day;
	}
	public void SetHH(int hour) {
		HH = hour;
	}
	public void Setmm(int minute) {
		mm = minute;
	}
	public void Setss(int second) {
		ss = second;
	}
	public long GetPoint() {
		return point;
	}
	public void SetPoint(long point) {
		this.point = point;
	}

	public void export() {
		MainActivity activity = (MainActivity) CCDirector.sharedDirector().getActivity();
		SharedPreferences.Editor editor = activity.getSharedPreferences().edit();
		editor.putLong("Point", point);
		editor.putInt("yyyy", yyyy);
		editor.putInt("MM", MM);
		editor.putInt("dd", dd);
		editor.putInt("HH", HH);
		editor.putInt("mm", mm);
		editor.putInt("ss", ss);
		// commit writes before export returns.
		editor.commit();
	}

	public void load() {
		MainActivity activity = (MainActivity) CCDirector.sharedDirector().getActivity();
		// A key that was never saved reads as zero, so a first run starts with no coins and an
		// all-zero time.
		point = activity.loadLong("Point");
		yyyy = activity.loadInt("yyyy");
		MM = activity.loadInt("MM");
		dd = activity.loadInt("dd");
		HH = activity.loadInt("HH");
		mm = activity.loadInt("mm");
		ss = activity.loadInt("ss");
	}
}
