package com.lorsarex.sdk.Libraries;

public class CBOrientation {
	/**
	 * How far the forced orientation is turned from the device's natural one.
	 */
	public enum Difference {
		ANGLE_0, ANGLE_90, ANGLE_180, ANGLE_270
	}
}
