/*
 * Gender values with UNKNOWN listed first; IMUserInfo stores one as its gender.
 */
package com.taldatro.commons;

public enum GenderType {
    UNKNOWN,
    MALE,
    FEMALE
}
