/*
 * Singleton that loads level layouts from bundled JSON and stores per-level progress in the
 * "level" Preferences. Its constructor opens the preferences, marks levels 0 to 2 unlocked, and
 * then fills the static blockData and tileData tables and the collects list from three JSON files.
 * Each section catches its own exceptions, so one failing file still lets the others load. Later
 * calls read and write progress keys formed from the level id plus a suffix.
 */
package com.game.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.welnetia.scence.BoardElm;
import com.welnetia.scence.ElementAttr.eElementAttr;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LevelManager {
	public static LevelManager instance;
	/**
	 * Shared by all methods; it is assigned only in the constructor, so progress methods need an
	 * instance to have been created first.
	 */
	private static Preferences prefs = null;
	public static int[][][] blockData = new int[GameConfig.levelCount][][];
	public static int[][][] tileData = new int[GameConfig.levelCount][][];
	private ArrayList collects;

	public LevelManager() {
		prefs = Gdx.app.getPreferences("level");
		instance = this;
		
		// These writes run on every construction, so levels 0, 1 and 2 are always stored as
		// unlocked.
		prefs.putBoolean("0lock", false);
		prefs.putBoolean("1lock", false);
		prefs.putBoolean("2lock", false);
		
		prefs.flush();

		android.util.Log.i("MyLevelPre", "MyLevelPre Begin");

		try {
			FileHandle data = Gdx.files.internal("data/blockdata.json");
			// The buffer is one byte longer than the file and readBytes fills only the first
			// length bytes.
			byte[] strbuf = new byte[(int) data.length() + 1];
			data.readBytes(strbuf, 0, strbuf.length - 1);
			JSONTokener jsonTokener = new JSONTokener(new String(strbuf));
			JSONObject json = (JSONObject) jsonTokener.nextValue();
			for (int z = 0; z < GameConfig.levelCount; z++) {
				// Level z is read from key "lv" + (z + 1), so index 0 comes from "lv1" and index
				// 179 from "lv180".
				JSONArray levelObj = json.getJSONArray("lv" + (z+1));
				blockData[z] = new int[levelObj.length()][];
				for (int i = 0; i < levelObj.length(); i++) {
					JSONArray jsonArray = levelObj.getJSONArray(i);
					// JSON rows are stored upside down: JSON row 0 lands at index Row - 1, row 1
					// at Row - 2, and so on down to index 0.
					blockData[z][BoardElm.Row - 1 - i] = new int[jsonArray.length()];
					for (int j = 0; j < jsonArray.length(); j++) {
						Object element = jsonArray.get(j);
						// Each cell must be a JSON integer; any other value throws and aborts the
						// rest of the block data.
						blockData[z][BoardElm.Row - 1 - i][j] = (Integer) element;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			for (int z = 0; z < GameConfig.levelCount; z++) 
				for (int r = 0; r < BoardElm.Row; r++) {
					for (int c = 0; c < BoardElm.Column; c++) {
						// Reading every cell throws, and prints a trace, if a level array is
						// missing or has fewer than Row rows or Column cells.
						int value = blockData[z][r][c];
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// tiledata
		try {
			FileHandle data = Gdx.files.internal("data/tile.json");
			byte[] strbuf = new byte[(int) data.length() + 1];
			data.readBytes(strbuf, 0, strbuf.length - 1);
			JSONTokener jsonTokener = new JSONTokener(new String(strbuf));
			JSONObject json = (JSONObject) jsonTokener.nextValue();
			for (int z = 0; z < GameConfig.levelCount; z++) {
				JSONArray levelObj = json.getJSONArray("lv" + (z+1));
				tileData[z] = new int[levelObj.length()][];
				for (int i = 0; i < levelObj.length(); i++) {
					JSONArray jsonArray = levelObj.getJSONArray(i);
					tileData[z][BoardElm.Row - 1 - i] = new int[jsonArray.length()];
					for (int j = 0; j < jsonArray.length(); j++) {
						Object element = jsonArray.get(j);
						tileData[z][BoardElm.Row - 1 - i][j] = (Integer) element >= 1 ? 1 : 0;// 将第2种瓷砖改成第一种显示
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			for (int z = 0; z < GameConfig.levelCount; z++) 
				for (int r = 0; r < BoardElm.Row; r++) {
					for (int c = 0; c < BoardElm.Column; c++) {
						int value = tileData[z][r][c];
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// collectdata
		try {
			collects = new ArrayList();
			FileHandle data = Gdx.files.internal("data/collect.json");
			byte[] strbuf = new byte[(int) data.length() + 1];
			data.readBytes(strbuf, 0, strbuf.length - 1);
			JSONTokener jsonTokener = new JSONTokener(new String(strbuf));
			JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
			JSONArray collectObjs = jsonObject.getJSONArray("collect");

			for (int i = 0; i < collectObjs.length(); i++) {
				JSONObject obj = collectObjs.getJSONObject(i);
				// "lv" is 1-based in the file and stored 0-based, so "12" becomes level 11.
				int level = Integer.valueOf(obj.getString("lv")).intValue() - 1;
				int moves = Integer.valueOf(obj.getString("move")).intValue();
				CollectLevel cl = new CollectLevel(level, moves);

				// Optional keys j1 through j7 are checked. Each has its own try, so a bad value
				// skips only that attribute.
				for (int j = 1; j < 8; j++) {
					try {
						if (obj.has("j" + j)) {
							String ac = obj.getString("j" + j);
							if (ac != null) {
								// The attribute is the constant j places after BEGIN, so j1 is the
								// first constant after BEGIN and j7 the seventh.
								eElementAttr attr = eElementAttr.values()[eElementAttr.BEGIN.ordinal() + j];
								cl.entries.add(new AttrEntry(attr, Integer.valueOf(ac)));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				collects.add(cl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		android.util.Log.i("MyLevelPre", "MyLevelPre end");
	}
	
	public static LevelManager getInstance() { 
		if (instance == null) 
			new LevelManager();
		return instance; 
	 }
	
	public LevelProgress loadProgress(int level) {
		LevelProgress progress = new LevelProgress();
		progress.levelId = level;
		progress.score = prefs.getInteger(level + "score", 0);
		progress.bestScore = prefs.getInteger(level + "bestscore", 0);
		// Lock defaults to true, so any level never saved (apart from 0 to 2) reads as locked.
		progress.locked = prefs.getBoolean(level + "lock", true);
		progress.stars = prefs.getInteger(level + "star", 0);
		return progress;
	}
	
	/**
	 * Keys are the level id followed by a suffix: level 5 writes "5score", "5bestscore", "5lock"
	 * and "5star".
	 */
	public void saveProgress(LevelProgress progress) {
		prefs.putInteger(progress.levelId + "score", progress.score);
		prefs.putInteger(progress.levelId + "bestscore", progress.bestScore);
		prefs.putBoolean(progress.levelId + "lock", progress.locked);
		prefs.putInteger(progress.levelId + "star", progress.stars);
		prefs.flush();
	}
	
	public void saveFlag(LevelProgress progress, String key, boolean flag) {
		// Stores an arbitrary boolean under levelId + key in the same preferences, for example "3"
		// + "tip" as "3tip".
		prefs.putBoolean(progress.levelId + key, flag );
		prefs.flush();
	}
	
	public int getTotalScore() {
		return prefs.getInteger("all", 0);
	}
	
	public void addTotalScore(int score){
		// The running total lives under "all" and is flushed on every addition.
		prefs.putInteger("all", getTotalScore() + score );
		prefs.flush();
	}
	
	public ArrayList getCollects(){
		return collects;
	}
}
