/*
 * Blocks 800 ms, then posts code 104; run it off the UI thread.
 */
package com.briribex.commons;

class DelayedHideRunnable implements Runnable {
    @Override
    public void run() {
        try {
            Thread.sleep(800L);
        } catch (Exception ignored) {}
        AdManager.handler.sendEmptyMessage(104);
    }
}
