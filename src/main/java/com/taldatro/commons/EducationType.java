/*
 * Three education brackets plus UNKNOWN; IMUserInfo stores one as its education value.
 */
package com.taldatro.commons;

public enum EducationType {
    HIGHSCHOOLORLESS,
    COLLEGEORGRADUATE,
    POSTGRADUATEORABOVE,
    UNKNOWN
}
