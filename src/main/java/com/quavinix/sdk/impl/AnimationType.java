package com.quavinix.sdk.impl;

/**
 * fromValue maps 1 to the first constant here, through 6 to CBAnimationTypeNone. Reordering the
 * constants changes that mapping.
 */
public enum AnimationType {
    CBAnimationTypePerspectiveRotate,
    CBAnimationTypeBounce,
    CBAnimationTypePerspectiveZoom,
    CBAnimationTypeSlideFromBottom,
    CBAnimationTypeSlideFromTop,
    CBAnimationTypeNone;

    // Maps a 1-based value to a type, or null when out of range
    public static AnimationType fromValue(int value) {
        if (value != 0 && value > 0 && value <= AnimationType.values().length)
            return values()[value - 1];
        else
            return null;
    }
}
