/*
 * Orders key strings by where each first appears as "key": in the stored JSON text, which gives
 * document order. A key that is not found gets -1 and so sorts before every key that is found.
 */
package com.briribex.commons;

import java.util.Comparator;

class JsonKeyOrderComparator implements Comparator {

	final AdApplication2 application;
	private final String json;

	JsonKeyOrderComparator(AdApplication2 application, String json) {
		this.application = application;
		this.json = json;
	}

	
	public int compare(Object lhs, Object rhs) {
		return compareKeyPosition((String) lhs, (String) rhs);
	}

	public int compareKeyPosition(String lhs, String rhs) {
		int k1 = json.indexOf("\"" + lhs + "\":");
		int k2 = json.indexOf("\"" + rhs + "\":");

		return (k1 - k2);
	}
}
