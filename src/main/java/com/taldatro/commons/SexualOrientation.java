/*
 * Three orientation values plus UNKNOWN; IMUserInfo stores one as its sexualOrientation.
 */
package com.taldatro.commons;

public enum SexualOrientation {
    STRAIGHT,
    GAY,
    BISEXUAL,
    UNKNOWN
}
