package com.taldatro.androidsdk;

/**
 * A banner request; ErrorCode says why one failed.
 */
public class AdRequest {

    public enum ErrorCode {
        INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
    }
}
