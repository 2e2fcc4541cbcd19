/*
 * Blocks 2000 ms, then posts code 109, which starts splashAnimator on splashLayout.
 */
package com.briribex.commons;

class DelayedShowRunnable implements Runnable {
    @Override
    public void run() {
        try {
            Thread.sleep(2000L);
        } catch (Exception ignored) {}
        AdManager.handler.sendEmptyMessage(109);
    }
}
