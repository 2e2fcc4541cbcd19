/* Stand-in for the zw ad SDK's banner sizes. */
package com.zw.e.ads;

public enum AdSize {
	BANNER
}
