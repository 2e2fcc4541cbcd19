/*
 * Orders GameInfo entries by weight, highest first: comparing weight 10 with weight 40 returns 30,
 * which places the 40 entry ahead.
 */
package com.briribex.commons;

import java.util.Comparator;

class AdInfoComparator implements Comparator {

	final AdApplication activity;

	AdInfoComparator(AdApplication activity) {
		this.activity = activity;
	}

	
	public int compare(Object lhs, Object rhs) {
		return compareInfos((GameInfo) lhs, (GameInfo) rhs);
	}

	public int compareInfos(GameInfo lhs, GameInfo rhs) {
		return -(lhs.weight - rhs.weight);
	}

}
