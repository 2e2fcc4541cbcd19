/* Stand-in for the qwxvfg ad SDK's banner sizes. */
package com.qwxvfg.ads;

public enum AdSize {
	SMART_BANNER, BANNER
}
