/*
 * Shows an exit dialog whose content depends on a state code settled in onCreate: 101 by default,
 * 102 when the ad list has entries whose appChannel package is not installed, 103 when a cached
 * splash image exists. The splash info and ad list loaded along the way are static and readable
 * through the static getters. Cancel and back press both call the no-listener and then dismiss.
 */
package com.briribex.commons.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.briribex.commons.AdApplication2;
import com.briribex.commons.GameInfo;
import com.briribex.commons.ads.dialog.click.ExitDialogView;
import com.briribex.commons.ads.dialog.listener.OnExitListener;
import com.briribex.commons.ads.dialog.listener.OnMoreListener;
import com.briribex.commons.ads.dialog.listener.OnNoListener;
import com.briribex.commons.util.ResourceUtils;
import com.briribex.commons.model.PackageConfig;

import java.io.File;
import java.util.List;
import java.util.Random;

public class SplashDialog extends Dialog {
  /**
   * Stays 101 unless onCreate finds a cached image or a non-empty ad list; it is read only when
   * the view is built.
   */
  private int state = 101;
  private Context context = null;
  private OnExitListener exitListener = null;
  private OnMoreListener moreListener = null;
  OnNoListener noListener = null;

  private static GameInfo splashInfo = null;
  /**
   * Static, so it is fetched and filtered only on the first load and then shared by later dialogs.
   */
  private static List adList = null;
  private String adType = "0";
  
  public SplashDialog(Context context, String adType, OnExitListener exitListener, OnMoreListener moreListener, OnNoListener noListener) {
    super(context, ResourceUtils.getStyleId(context, "dialog_splash"));
    this.context = context;
    this.exitListener = exitListener;
    this.moreListener = moreListener;
    this.adType = adType;
    this.noListener = noListener;
  }
  
  public static GameInfo getSplashInfo(){
    return splashInfo;
  }

  public static List getAdList(){
    return adList;
  }

  private void resetState(){
    this.state = 101;
  }
  
  private void loadAdList(){
    if(adList == null){
	  adList = AdApplication2.getInstance().getAdItems();
      
      // getPackageInfo succeeds only for an installed package, so installed entries are removed
      // while the exception keeps the others; stepping i back rechecks the item that shifted into
      // the freed slot.
      for(int i=0; i<adList.size(); i++){
        try{
          context.getPackageManager().getPackageInfo(((PackageConfig)adList.get(i)).appChannel, 0);
          adList.remove(i);
          i = i-1;
        }catch(Exception e){}
      }
    }
    if(adList!=null && adList.size()>0){
      this.state=102;
    }else{
      resetState();
    }
  }
  
  /**
   * Prefers the cached splash image, found by the same title-hash rule as PromoDialog, and falls
   * back to the ad list when the file is absent.
   */
  private void loadCachedImage(){
    String path = null;
    
    try{
      splashInfo = AdApplication2.getInstance().getSplashInfo();
    }catch(Exception e){
      splashInfo=null;
    }
    
    if(splashInfo!=null && splashInfo.title!=null){
      path = AdApplication2.imageDir + File.separator+ "img-"+splashInfo.title.hashCode();
      
      int index = splashInfo.title.lastIndexOf('/'); 
      if(index>0){
        String fileString = splashInfo.title.substring(index+1);
        path = AdApplication2.imageDir + File.separator+ "img-"+fileString.hashCode();
      }
    }
    
    if((splashInfo!=null)&&(!TextUtils.isEmpty(path))&&(new File(path).exists())){
      // The found path is stored on the shared splash info, where callers of getSplashInfo can
      // read it.
      splashInfo.imagePath = path;
      this.state=103;
    }else{
      loadAdList();
    }
  }
  
  @Override
  public void onBackPressed(){
    noListener.onCancelEvent();
  	this.dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // Type "0" keeps 101, type "2" always tries the cached image first, and any other type chooses
    // at random below.
    if(adType.equalsIgnoreCase("0")){
      resetState();
    }else if(!adType.equalsIgnoreCase("2")){
      Random rdGenerator = new Random();
      int rdNumber = rdGenerator.nextInt();
      // Java's % keeps the sign, so this holds for odd multiples of 3, negative ones included,
      // about one number in six: 9 takes the cached image, 6 the ad list.
      if(rdNumber%2!=0 && rdNumber%3==0){
        loadCachedImage();
      }else{
        loadAdList();
      }
    }else{
      loadCachedImage();
    }
    // The state is passed as a value, so it must be settled before this view is made;
    // CancelListener stands in for the no-listener so that a cancel also dismisses.
    setContentView(new ExitDialogView(this.context, this.state, this.exitListener, new CancelListener(this), this.moreListener));
  }
}
