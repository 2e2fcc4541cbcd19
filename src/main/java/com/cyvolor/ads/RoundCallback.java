package com.cyvolor.ads;

/**
 * One mixing round over a CipherState. CyvolorRound supplies permute and CyvolorRound2 supplies
 * apply; a round that does not supply one of them refuses it.
 */
interface RoundCallback {
    default void permute(byte[] input, byte[] output) {
        throw new UnsupportedOperationException();
    }

    default void apply(byte[] input, byte[] output) {
        throw new UnsupportedOperationException();
    }
}
