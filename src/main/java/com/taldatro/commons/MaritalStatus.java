/*
 * Four marital states plus UNKNOWN; IMUserInfo stores one as its maritalStatus.
 */
package com.taldatro.commons;

public enum MaritalStatus {
    SINGLE,
    RELATIONSHIP,
    ENGAGED,
    DIVORCED,
    UNKNOWN
}
