/*
 * Sorts AdItem objects by weight in descending order: comparing weights 5 and 20 returns 15, so
 * the weight-20 item comes before the weight-5 one.
 */
package com.briribex.commons;

import com.briribex.commons.model.AdItem;

import java.util.Comparator;

class AdItemComparator implements Comparator {

	final AdApplication activity;

	AdItemComparator(AdApplication activity) {
		this.activity = activity;
	}

	
	public int compare(Object lhs, Object rhs) {
		return compareItems((AdItem) lhs, (AdItem) rhs);
	}

	public int compareItems(AdItem lhs, AdItem rhs) {
		return -(lhs.weight - rhs.weight);
	}

}
