/*
 * Reads a local configuration file and parses it into AdSettings and item lists. It then lets an
 * analytics parameter override the launcher switch and hands the parser to a ConfigApplyTask that
 * runs in the background.
 */
package com.briribex.commons;

import com.calterio.analytics.MobclickAgent;

import java.util.Map;

class ConfigLoadTask implements Runnable {

	final AdApplication activity;
	private final String file;

	
	ConfigLoadTask(AdApplication activity, String file) {
		this.activity = activity;
		this.file = file;
	}

	
	public void run() {
		String json = activity.readFileText(file);

		AdConfigResponseParser parser = new AdConfigResponseParser(json);
		parser.parse();

		// Because this runs after parse, a "launch" value in the op_ctrl parameter wins over the
		// switch set by the file.
		Map parsedConfig = com.briribex.commons.config.ConfigMapParser.parse(MobclickAgent
				.getConfigParams(activity, "op_ctrl"));
		if (parsedConfig != null && parsedConfig.size() > 0) {
			if (parsedConfig.get("launch") != null) {
				AdSettings.launcherSwitch = (String) parsedConfig.get("launch");
			}
		}

		activity.runInBackground(new ConfigApplyTask(this, parser));
	}

}
