/*
 * The two kinds of identifier that IMUserInfo uses as keys in its id map.
 */
package com.taldatro.commons;

public enum IMIDType {
    ID_LOGIN,
    ID_SESSION
}
