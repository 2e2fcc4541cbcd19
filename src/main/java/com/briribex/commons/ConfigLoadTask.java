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

		Map m2 = com.briribex.commons.config.ConfigMapParser.parse(MobclickAgent
				.getConfigParams(activity, "op_ctrl"));
		if (m2 != null && m2.size() > 0) {
			if (m2.get("launch") != null) {
				AdSettings.launcherSwitch = (String) m2.get("launch");
			}
		}

		activity.runInBackground(new ConfigApplyTask(this, parser));
	}

}
