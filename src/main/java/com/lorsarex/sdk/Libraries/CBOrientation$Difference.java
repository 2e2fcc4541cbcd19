package com.lorsarex.sdk.Libraries;

/**
 * How far the forced orientation is turned from the device's natural one.
 */
public enum CBOrientation$Difference {
	ANGLE_0, ANGLE_90, ANGLE_180, ANGLE_270
}
