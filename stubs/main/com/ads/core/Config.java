/* Stand-in for the vxluowre SDK's server settings: baseUrl (ending in "/") comes from the system property
 * ads.base.url, which a run or test points at a server on this machine. */
package com.ads.core;

public class Config {
	public static String baseUrl = System.getProperty("ads.base.url", "");
	public static String adFile = "fullscreen.json";
	public static String downloadButtonImage = "download.png";
	public static String bottomImageName = "bottom.png";
}
