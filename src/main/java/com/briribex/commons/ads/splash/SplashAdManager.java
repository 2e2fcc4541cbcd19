/*
 * Call order: construct, setListener, then createDialog; show() does nothing until message 101 has
 * been handled and has set loaded.
 */
package com.briribex.commons.ads.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.briribex.commons.ads.SplashAdListener;
import com.briribex.commons.ads.AdResult;
import com.briribex.commons.ads.dialog.PromoDialog;
import com.briribex.commons.ads.dialog.listener.OnMoreListener;

/**
 * Wraps a PromoDialog and passes its shown, clicked and dismissed events to a SplashAdListener through
 * the handler below.
 */
public class SplashAdManager implements AdResult{
    private OnMoreListener moreListener;
    private Activity activity;
    private PromoDialog dialog;
    SplashAdListener listener = null;
    boolean loaded = false;
    private String adType = "0";
	private String imageUrl;
	private String clickUrl;

    public SplashAdManager(Activity context, String adType,OnMoreListener moreListener,String imageUrl,String clickUrl){
        this.activity = context;
        this.adType = adType;
        this.moreListener = moreListener;
        // An empty image URL drops the click URL too, so PromoDialog falls back to the cached
        // splash info.
        if(TextUtils.isEmpty(imageUrl)){
            this.imageUrl = null;
            this.clickUrl = null;
        }else{
            this.imageUrl = imageUrl;
            this.clickUrl = clickUrl;
        }
    }

    public void createDialog(){
        // loaded is cleared first because the new dialog posts its shown message while being built
        // here.
        loaded = false;
        dialog = new PromoDialog(activity, this.adType, moreListener, new SplashListener(this),imageUrl,clickUrl);
    }
    
    /**
     * Must be set before the queued messages are handled, or SplashHandler drops them, including
     * the one that sets loaded.
     */
    public void setListener(SplashAdListener listener){
        this.listener = listener;
    }
    
    public boolean isLoaded(){
        return loaded;
    }
    
    public void show(){
        if(dialog!=null && isLoaded()){
            dialog.show();
        }
    }
    

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * manager, so events arrive on that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new SplashHandler(this);
}
