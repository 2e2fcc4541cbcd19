/*
 * Enumerates four animation settings: off, alpha, and rotation about either axis.
 */
package com.taldatro.commons;

public enum AnimationType {
    ANIMATION_OFF,
    ROTATE_HORIZONTAL_AXIS,
    ANIMATION_ALPHA,
    ROTATE_VERTICAL_AXIS,
}
