/*
 * Runs one update check when executed, as calterioUpdateAgent.update does on a new thread. It
 * reports the outcome through calterioUpdateAgent.sendResult: 3 when the request returns null, 1
 * when the response has no update, and 0 when it has one.
 */
package com.calterio.update;

import android.content.Context;

class UpdateTask implements Runnable {

    Context context;

    public UpdateTask(Context context){
        this.context = context;
    }
    @Override
    public void run() {
        try {
            UpdateResponse ui = new UpdateRequest(context)
                    .request();
            // 3: no response, 1: no update, 0: update available
            if(null==ui){
                calterioUpdateAgent.sendResult(3,null);
            }
            else{
                if(!ui.hasUpdate){
                    calterioUpdateAgent.sendResult(1,ui);
                }
                else{
                    calterioUpdateAgent.sendResult(0,ui);
                }
            }

        } catch (Exception e) {
            // Any exception from the request is reported as status 1 with a null response, the
            // same code used for no update.
            calterioUpdateAgent.sendResult(1,null);
            com.calterio.common.Log.debug("update", "reques update error", e);
        } catch (Error e) {
            // An Error is only logged, and no status is sent for it.
            com.calterio.common.Log.debug("update", "reques update error"+e.getMessage());

        };
    }
}
