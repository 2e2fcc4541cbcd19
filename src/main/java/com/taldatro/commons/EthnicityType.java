/*
 * Five ethnicity categories plus UNKNOWN; IMUserInfo stores one as its ethnicity value.
 */
package com.taldatro.commons;

public enum EthnicityType {
    HISPANIC,
    AFRICANAMERICAN,
    ASIAN,
    CAUCASIAN,
    OTHER,
    UNKNOWN
}
