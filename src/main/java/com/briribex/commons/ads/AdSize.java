/*
 * Banner width classes AdScreenMetrics picks from the screen width in dp.
 */
package com.briribex.commons.ads;

public enum AdSize {
    ADSIZE_UNIT_320,
    ADSIZE_UNIT_468,
    ADSIZE_UNIT_728
}
