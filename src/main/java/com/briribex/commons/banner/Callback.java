/*
 * Declares a single no-argument action that runs when invoke is called.
 */
package com.briribex.commons.banner;

public interface Callback {
    void invoke();
}
