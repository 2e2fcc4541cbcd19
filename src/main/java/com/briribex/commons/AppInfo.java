/*
 * A promoted app entry holding display, layout and opt-in data, whose natural order sorts by
 * sortOrder in ascending order.
 */
package com.briribex.commons;

public class AppInfo implements Comparable {
	
	public String[] tagList;
	
	public String[] screenshots;

	
	public int weight;

	
	public int sortWeight;

	
	public String name;

	
	public String description;

	
	public String iconUrl;

	
	public String thumbUrl;

	
	public String imageUrl;

	
	public boolean active;

	
	public boolean pinned;

	
	public boolean visible;

	
	public boolean clickable;

	
	public boolean tracked;

	
	public String[] categories;

	
	public int columns = 2;

	
	public int rows = 3;

	
	public int sortOrder = 0;

	public String action;
	
	public String optInUrl;

	public String optOutUrl;

	
	/**
	 * Subtracting the sortOrder values gives the sign, e.g. 2 against 5 gives -3, so the lower
	 * sortOrder comes first.
	 */
	public int compareRank(AppInfo other) {
		return sortOrder - other.sortOrder;
	}

	
	public int compareTo(Object other) {
		return compareRank((AppInfo) other);
	}

	/**
	 * Lists and log output show the app name, or null if none is set.
	 */
	@Override
	
	public String toString() {
		return name;
	}

}
