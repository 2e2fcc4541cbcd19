/*
 * Three-valued flag of TRUE, FALSE or UNKNOWN, stored by IMUserInfo as hasChildren.
 */
package com.taldatro.commons;

public enum HasChildren {
    TRUE,
    FALSE,
    UNKNOWN
}
