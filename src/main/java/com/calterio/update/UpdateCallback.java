/*
 * Callback interface with one method that receives a boolean result status.
 */
package com.calterio.update;

public interface UpdateCallback {
    void onResult(boolean status);
}
