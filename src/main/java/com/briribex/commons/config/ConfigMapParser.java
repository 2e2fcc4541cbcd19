package com.briribex.commons.config;

import com.game.android.AlarmReceiver;

import java.util.Map;

/**
 * Online parameters are written as {key=value}{key2=value2}, the format AlarmReceiver.parseParams
 * reads; a null or empty text gives an empty map.
 */
public class ConfigMapParser {
	public static Map<String, String> parse(String text) {
		return AlarmReceiver.parseParams(text);
	}
}
