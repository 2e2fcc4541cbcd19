/*
 * Builds a promotional splash dialog from an image file already cached on disk, in one of three
 * layouts chosen by ad type and screen orientation, and reports the result to a SplashAdListener.
 * All layout work happens in the constructor, so the listener hears onAdShown or onAdClicked(null)
 * before show() is ever called. The image comes either from an explicit URL or from the app's
 * splash info, and in both cases maps to a file named by a string hash under
 * AdApplication2.imageDir. onCreate only installs the prebuilt root view and, for a found simple
 * layout, schedules a timed task. Back press either dismisses at once or fades the content layer
 * first.
 */
package com.briribex.commons.ads.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briribex.commons.AdApplication2;
import com.briribex.commons.AdSettings;
import com.briribex.commons.GameInfo;
import com.briribex.commons.ads.SplashAdListener;
import com.briribex.commons.ads.AdScreenMetrics;
import com.briribex.commons.ads.dialog.listener.OnMoreListener;
import com.briribex.commons.util.ResourceUtils;
import com.briribex.commons.util.anim.FadeOutAnimation;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.Timer;

public class PromoDialog extends Dialog {
  OnMoreListener moreListener;
  private RelativeLayout rootLayout = null;
  private Context context = null;
  /**
   * Stays null for the simple layout and is set by the framed and featured builders once their
   * image file is found; onBackPressed uses null to choose an instant dismiss over a fade.
   */
  RelativeLayout contentLayout = null;
  /**
   * True only after createSimpleLayout finds its image; the other two builders never set it.
   */
  private boolean loaded = false;
  /**
   * Receives onAdShown when a layout is built and onAdClicked(null) on every failure path,
   * including adType "0".
   */
  private SplashAdListener listener = null;
  /**
   * Splash info from AdApplication2, fetched again by each builder whenever no explicit imageUrl
   * was given.
   */
  private GameInfo adInfo;
  
  /**
   * Milliseconds before the auto-close task runs; zero or less turns auto-close off in
   * scheduleAutoClose.
   */
  private int autoCloseDelay = 5000;
  
  /**
   * Gives six-digit yyMMdd strings, so a plain string comparison with AdSettings.splashExpireDate
   * follows date order, provided that setting uses the same format.
   */
  @SuppressLint("SimpleDateFormat")
  private static DateFormat dateFormat = new SimpleDateFormat("yyMMdd");
  /**
   * A null imageUrl makes every builder take image and link from the splash info instead; clickUrl
   * is only used together with a non-null imageUrl.
   */
  private String imageUrl;
  private String clickUrl;
  
  /**
   * Layout building runs here, before the dialog is shown, so the listener is notified during
   * construction.
   */
  public PromoDialog(Context context, String adType, OnMoreListener moreListener, SplashAdListener listener,String imageUrl,String clickUrl) {
    super(context, ResourceUtils.getStyleId(context, "dialog_splash"));
    this.context = context;
    this.listener = listener;
    this.moreListener = moreListener;
    this.imageUrl = imageUrl;
    this.clickUrl = clickUrl;

    loaded = false;
    
    // Type "0" builds nothing and reports failure at once, leaving rootLayout null; "1" and any
    // unknown type get the simple layout.
    if(adType.equalsIgnoreCase("0")){
      listener.onAdClicked(null);
    }else if(adType.equalsIgnoreCase("1")){
      rootLayout = createSimpleLayout(this.context);
    }else if(adType.equalsIgnoreCase("2")){
      // Type "2" picks by orientation: the featured layout with text and buttons in landscape, the
      // framed image in portrait.
      if(AdScreenMetrics.isLandscape()){
        rootLayout = createFeaturedLayout(this.context);
      }else{
        rootLayout = createFramedLayout(this.context);
      }
    }else{
      rootLayout = createSimpleLayout(this.context);
    }
  }
  
  /**
   * Shows the cached image as the whole background with an invisible corner hit area; it always
   * returns a layout, an empty one on any failure, and reports that failure as onAdClicked(null).
   */
  @SuppressWarnings("deprecation")
  private RelativeLayout createSimpleLayout(Context context){
    String imagePath;
    String clickLink;
    
    RelativeLayout imgLayout = new RelativeLayout(context);
    try{
      // Without an explicit URL the ad comes from the splash info, which must exist, have a title,
      // and not be past the expire date.
      if(imageUrl==null){
    	  adInfo = AdApplication2.getInstance().getSplashInfo();
    	  if ((adInfo != null) && (adInfo.title != null)) {
    		  String currentDate = dateFormat.format(new Date());
    		  // Expiry is checked only when the setting is non-empty; a current date string
    		  // greater than it means the ad has expired.
    		  if ((AdSettings.splashExpireDate != null) && (!"".equals(AdSettings.splashExpireDate)) && (currentDate.compareTo(AdSettings.splashExpireDate) > 0)) {
    			  listener.onAdClicked(null);
    			  return imgLayout;
    		  }
    		  imagePath = null;
    		  if ((adInfo != null) && (adInfo.title != null)) {
    			  // The file name is "img-" plus the hash of the text after the last slash, or of
    			  // the whole title when there is no slash or the only one is at index 0; for
    			  // example a title "ads/b" gives index 3, "b".hashCode() is 98, so the path ends
    			  // in img-98.
    			  imagePath = AdApplication2.imageDir + File.separator + "img-" + adInfo.title.hashCode();
    			  int index = adInfo.title.lastIndexOf('/');
    			  if (index > 0) {
    				  String fileString = adInfo.title.substring(index + 1);
    				  imagePath = AdApplication2.imageDir + File.separator + "img-" + fileString.hashCode();
    			  }
    		  }
    		  // Only an image already on disk is used; nothing is downloaded here, so a missing
    		  // file counts as a failure.
    		  if ((TextUtils.isEmpty(imagePath)) || (!new File(imagePath).exists())) {
    			  listener.onAdClicked(null);
    			  return imgLayout;
    		  }
    		  // The splash info's subtitle serves as the click target for this ad.
    		  clickLink = adInfo.subtitle;
    	  } else {
    		  listener.onAdClicked(null);
    		  return imgLayout;
    	  } 
      }else{
        // An explicit URL maps to its cached file by the same hashing rule as the title above.
        imagePath = AdApplication2.imageDir + File.separator + "img-" + imageUrl.hashCode();
        int index = imageUrl.lastIndexOf('/');
        if (index > 0) {
          String fileString = imageUrl.substring(index + 1);
          imagePath = AdApplication2.imageDir + File.separator + "img-" + fileString.hashCode();
        }
        if ((TextUtils.isEmpty(imagePath)) || (!new File(imagePath).exists())) {
          listener.onAdClicked(null);
          return imgLayout;
        }
        clickLink = clickUrl;
      }
      
      // Marks the image as found, which onCreate later checks before scheduling auto-close.
      loaded = true;
      if(AdScreenMetrics.isLandscape()){
        // In landscape the decoded image is turned by -90 degrees before use.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        Matrix matrix = new Matrix();
        matrix.postScale(1, 1); //长和宽放大缩小的比例
        matrix.postRotate(-90);
        // Rotating swaps the sides, so a 720 by 1280 image becomes 1280 by 720; a null decode
        // result fails at getWidth and ends in the catch below.
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imgLayout.setBackgroundDrawable(new BitmapDrawable(resizeBitmap));
      }else{
        imgLayout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imagePath)));
      }
      // The whole background is the click area for the ad link.
      imgLayout.setOnClickListener(new LaunchClickListener0(this, context, clickLink));
      
      // A 60 dp square converted to pixels, for example 120 px at density 2.0.
      RelativeLayout.LayoutParams rLayoutParams2 = new RelativeLayout.LayoutParams((int)(60.0F * AdScreenMetrics.getDensity()), (int)(60.0F * AdScreenMetrics.getDensity()));
      if(!AdScreenMetrics.isLandscape()){
        // In landscape the target stays at the default top-left corner.
        rLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      }
      // A transparent button, so the image shows through while this corner still takes clicks for
      // DismissClickListener.
      Button button1 = new Button(context);
      button1.setBackgroundColor(Color.TRANSPARENT);
      imgLayout.addView(button1, rLayoutParams2);
      button1.setOnClickListener(new DismissClickListener(this));
      // The event name tells the layouts apart: op_launch0 here, op_launch1 for the framed and
      // featured ones.
      ResourceUtils.trackEvent(context, "op_launch0");
      // Through SplashListener this becomes message 101, which is what lets SplashAdManager.show()
      // display the dialog.
      listener.onAdShown(null);
    }catch(Exception e){
      // Any exception, such as a bitmap that could not be decoded, is reported the same way as a
      // missing image.
      listener.onAdClicked(null);  
    }
    
    return imgLayout;
  }
  
  /**
   * Portrait variant for type "2": dims the screen and shows the image inside a frame with a
   * random badge and a close button; it resolves the image the same way as createSimpleLayout but
   * never sets loaded.
   */
  private RelativeLayout createFramedLayout(Context context){
    String imagePath;
    String clickLink;

    RelativeLayout imgLayout = new RelativeLayout(context);
    try{
      if(imageUrl==null){
    	  adInfo = AdApplication2.getInstance().getSplashInfo();
    	  if ((adInfo != null) && (adInfo.title != null)) {
    		  String currentDate = dateFormat.format(new Date());
    		  if ((AdSettings.splashExpireDate != null) && (!"".equals(AdSettings.splashExpireDate)) && (currentDate.compareTo(AdSettings.splashExpireDate) > 0)) {
    			  listener.onAdClicked(null);
    			  return imgLayout;
    		  }
    		  imagePath = null;
    		  if ((adInfo != null) && (adInfo.title != null)) {
    			  imagePath = AdApplication2.imageDir + File.separator + "img-" + adInfo.title.hashCode();
    			  int index = adInfo.title.lastIndexOf('/');
    			  if (index > 0) {
    				  String fileString = adInfo.title.substring(index + 1);
    				  imagePath = AdApplication2.imageDir + File.separator + "img-" + fileString.hashCode();
    			  }
    		  }
    		  if ((TextUtils.isEmpty(imagePath)) || (!new File(imagePath).exists())) {
    			  listener.onAdClicked(null);
    			  return imgLayout;
    		  }
    		  clickLink = adInfo.subtitle;
    	  } else {
    		  listener.onAdClicked(null);
    		  return imgLayout;
    	  }
      }else{
        imagePath = AdApplication2.imageDir + File.separator + "img-" + imageUrl.hashCode();
        int index = imageUrl.lastIndexOf('/');
        if (index > 0) {
          String fileString = imageUrl.substring(index + 1);
          imagePath = AdApplication2.imageDir + File.separator + "img-" + fileString.hashCode();
        }
        if ((TextUtils.isEmpty(imagePath)) || (!new File(imagePath).exists())) {
          listener.onAdClicked(null);
          return imgLayout;
        }
        clickLink = clickUrl;
      }
      
      // Black at alpha 0x80, about half transparent, so the screen behind shows through dimmed.
      imgLayout.setBackgroundColor(0x80000000);
      
      // contentLayout holds everything visible, which makes it the layer that onBackPressed fades.
      RelativeLayout.LayoutParams relItemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      contentLayout = new RelativeLayout(context);
      imgLayout.addView(contentLayout, relItemParams);
      
      RelativeLayout.LayoutParams relItemParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      // The frame is inset 30 dp at the sides and 55 dp at top and bottom; at density 1.5 that is
      // 45 px and 82 px, since the int cast drops the .5.
      relItemParams2.setMargins((int)(30.0F * AdScreenMetrics.getDensity()), (int)(55.0F * AdScreenMetrics.getDensity()), 
        (int)(30.0F * AdScreenMetrics.getDensity()), (int)(55.0F * AdScreenMetrics.getDensity()));
      RelativeLayout layout2 = new RelativeLayout(context);
      layout2.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_dialog_frame"));
      contentLayout.addView(layout2, relItemParams2);
      
      RelativeLayout.LayoutParams relItemParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      ImageView imageView = new ImageView(context);
      layout2.addView(imageView, relItemParams3);
      imageView.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imagePath)));
      // Tapping the image opens the ad link through LaunchClickListener1.
      imageView.setOnClickListener(new LaunchClickListener1(this, context, clickLink));
      
      // A 70 dp badge pinned to the frame's top right corner.
      RelativeLayout.LayoutParams relItemParams4 = new RelativeLayout.LayoutParams((int)(70.0F * AdScreenMetrics.getDensity()), (int)(70.0F * AdScreenMetrics.getDensity()));
      relItemParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      ImageView layout3 = new ImageView(context);
      layout2.addView(layout3, relItemParams4);
      Random rand = new Random();
      // nextInt(3) returns 0, 1 or 2, so exactly one of the three badges is always set.
      switch(rand.nextInt(3)){
        case 0:
          layout3.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_dialog_new"));
          break;
        case 1:
          layout3.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_dialog_hot"));
          break;
        case 2:
          layout3.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_dialog_free"));
          break;
      }
      
      // The close button sits on contentLayout, not the frame: a 30 dp square placed 35 dp from
      // the top and 15 dp from the right spans 35 to 65 dp down, so it straddles the frame's top
      // edge at 55 dp and its right edge at 30 dp.
      ImageButton imageButton = new ImageButton(context);
      imageButton.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_btn_x"));
      RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams((int)(30.0F*AdScreenMetrics.getDensity()), (int)(30.0F*AdScreenMetrics.getDensity()));
      relParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      relParams.setMargins(0, (int)(35.0F*AdScreenMetrics.getDensity()), (int)(15.0F*AdScreenMetrics.getDensity()), 0);
      contentLayout.addView(imageButton, relParams);
      
      imageButton.setOnClickListener(new AnimatedCloseClickListener(this));
      ResourceUtils.trackEvent(context, "op_launch1");
      listener.onAdShown(null);
    }catch(Exception e){
      listener.onAdClicked(null);   
    }
    
    return imgLayout;
  }

  /**
   * Landscape variant for type "2": a dark backdrop with the framed image on the left and a column
   * on the right holding the title, a random tagline, stars, and get and more buttons, plus a
   * close button at the top right.
   */
  private RelativeLayout createFeaturedLayout(Context context){
    String imagePath;
    String clickLink;
    // This default heading is used only for an explicit URL; the splash-info path replaces it with
    // the info's category.
    String title = "Featured Game";

    RelativeLayout imgLayout = new RelativeLayout(context);

    try{
      if(imageUrl==null){
    	  adInfo = AdApplication2.getInstance().getSplashInfo();
    	  if ((adInfo != null) && (adInfo.title != null)) {
    		  String currentDate = dateFormat.format(new Date());
    		  if ((AdSettings.splashExpireDate != null) && (!"".equals(AdSettings.splashExpireDate)) && (currentDate.compareTo(AdSettings.splashExpireDate) > 0)) {
    			  listener.onAdClicked(null);
    			  return imgLayout;
    		  }
    		  imagePath = null;
    		  if ((adInfo != null) && (adInfo.title != null)) {
    			  imagePath = AdApplication2.imageDir + File.separator + "img-" + adInfo.title.hashCode();
    			  int index = adInfo.title.lastIndexOf('/');
    			  if (index > 0) {
    				  String fileString = adInfo.title.substring(index + 1);
    				  imagePath = AdApplication2.imageDir + File.separator + "img-" + fileString.hashCode();
    			  }
    		  }
    		  if ((TextUtils.isEmpty(imagePath)) || (!new File(imagePath).exists())) {
    			  listener.onAdClicked(null);
    			  return imgLayout;
    		  }
    		  clickLink = adInfo.subtitle;
    		  title = adInfo.category;
    	  } else {
    		  listener.onAdClicked(null);
    		  return imgLayout;
    	  } 
      }else{
        imagePath = AdApplication2.imageDir + File.separator + "img-" + imageUrl.hashCode();
        int index = imageUrl.lastIndexOf('/');
        if (index > 0) {
          String fileString = imageUrl.substring(index + 1);
          imagePath = AdApplication2.imageDir + File.separator + "img-" + fileString.hashCode();
        }
        if ((TextUtils.isEmpty(imagePath)) || (!new File(imagePath).exists())) {
          listener.onAdClicked(null);
          return imgLayout;
        }
        clickLink = clickUrl;
      }
      
      // Dark grey at alpha 0xD5 (213 of 255), nearly opaque.
      imgLayout.setBackgroundColor(0xD5303030);
      
      RelativeLayout.LayoutParams relParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      contentLayout = new RelativeLayout(context);
      imgLayout.addView(contentLayout, relParams1);
      
      // The row wraps its children's width and is centred horizontally, so the image and the text
      // column sit together in the middle.
      RelativeLayout.LayoutParams relParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      relParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
      LinearLayout layout2 = new LinearLayout(context);
      layout2.setGravity(Gravity.CENTER);
      layout2.setOrientation(LinearLayout.HORIZONTAL);
      contentLayout.addView(layout2, relParams2);
      
      // The image frame is sized from screen height, not width: at a height of 720 px it is 504 px
      // wide, and the text column below gets 504*7/8 = 441 px.
      int width = (int)(0.7D * AdScreenMetrics.getScreenHeight());
      // -1 is MATCH_PARENT, so the frame takes the row's full height.
      LinearLayout.LayoutParams relParams3 = new LinearLayout.LayoutParams(width, -1);
      RelativeLayout relativeLayout3 = new RelativeLayout(context);
      relativeLayout3.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_dialog_frame"));
      layout2.addView(relativeLayout3, relParams3);
      
      RelativeLayout.LayoutParams relItemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      ImageView iv = new ImageView(context);
      relativeLayout3.addView(iv, relItemParams);
      iv.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(imagePath)));
      iv.setOnClickListener(new LaunchClickListener1(this, context, clickLink));

      // A 45 dp badge, smaller than the framed layout's, at the frame's top right.
      RelativeLayout.LayoutParams relItemParams2 = new RelativeLayout.LayoutParams((int)(45.0F*AdScreenMetrics.getDensity()), (int)(45.0F*AdScreenMetrics.getDensity()));
      relItemParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      ImageView imageView2 = new ImageView(context);
      relativeLayout3.addView(imageView2, relItemParams2);
      Random rand = new Random();
      switch(rand.nextInt(3)){
       case 0:
        imageView2.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_dialog_new"));
        break;
       case 1:
        imageView2.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_dialog_hot"));
        break;
       case 2:
        imageView2.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_dialog_free"));
        break;
      }
      
      // -2 is WRAP_CONTENT, so the column is only as tall as its text, image and buttons.
      LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(width*7/8, -2);
      LinearLayout layout3 = new LinearLayout(context);
      layout3.setGravity(Gravity.CENTER);
      layout3.setOrientation(LinearLayout.VERTICAL);
      layout2.addView(layout3, linParams);
      
      TextView textView = new TextView(context);
      textView.setText(title);
      textView.setTextColor(Color.WHITE);
      textView.setTextSize(22.0F);
      textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
      textView.setGravity(Gravity.CENTER);
      layout3.addView(textView);
      
      // This one params object is reused for the tagline and the stars image, so both get the 10
      // dp top margin and any change here affects both.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.setMargins(0, (int)(10.0F * AdScreenMetrics.getDensity()), 0, 0);
      TextView textView2 = new TextView(context);
      // One of three fixed taglines is picked at random on each build.
      switch(new Random().nextInt(3)){
       case 0:
        textView2.setText("Come on,play with your friends!!");
        break;
       case 1:
        textView2.setText("Wow,can you break the record?");
        break;
       case 2:
        textView2.setText("Oh,Your friends break a new record!!");
        break;
      }
      textView2.setTextColor(Color.WHITE);
      textView2.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
      textView2.setTextSize(14.0F);
      textView2.setGravity(Gravity.CENTER);
      layout3.addView(textView2, params);

      ImageView imageView3 = new ImageView(context);
      imageView3.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_dialog_stars"));
      layout3.addView(imageView3, params);

      LinearLayout.LayoutParams linItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Puts 35 dp between the stars and the button row.
      linItemParams.setMargins(0, (int)(35.0F * AdScreenMetrics.getDensity()), 0, 0);
      LinearLayout layout4 = new LinearLayout(context);
      layout4.setGravity(Gravity.CENTER);
      layout4.setOrientation(LinearLayout.HORIZONTAL);
      layout3.addView(layout4, linItemParams);

      // The get button leads to the same link as tapping the image.
      ImageButton imgButton = new ImageButton(context);
      imgButton.setImageResource(ResourceUtils.getDrawableId(context, "demo2222_btns_get"));
      imgButton.setBackgroundColor(Color.TRANSPARENT);
      layout4.addView(imgButton);

      ImageButton imgButton2 = new ImageButton(context);
      imgButton2.setImageResource(ResourceUtils.getDrawableId(context, "demo2222_btns_more"));
      imgButton2.setBackgroundColor(Color.TRANSPARENT);
      layout4.addView(imgButton2);
      
      // Close button at the dialog's top right, 5 dp in from both edges, placed on contentLayout
      // so it lies outside the frame.
      ImageButton imgButton3 = new ImageButton(context);
      imgButton3.setBackgroundResource(ResourceUtils.getDrawableId(context, "demo2222_btn_x"));
      RelativeLayout.LayoutParams relParams4 = new RelativeLayout.LayoutParams((int)(30.0F*AdScreenMetrics.getDensity()), (int)(30.0F*AdScreenMetrics.getDensity()));
      relParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      relParams4.setMargins(0, (int)(5.0F*AdScreenMetrics.getDensity()), (int)(5.0F*AdScreenMetrics.getDensity()), 0);
      contentLayout.addView(imgButton3, relParams4);
      
      imgButton.setOnClickListener(new LaunchClickListener1(this, context, clickLink));
      imgButton2.setOnClickListener(new MoreClickListener(this));
      imgButton3.setOnClickListener(new AnimatedCloseClickListener(this));
      ResourceUtils.trackEvent(context, "op_launch1");
      listener.onAdShown(null);
    }catch(Exception e){
      listener.onAdClicked(null);   
    }
    
    return imgLayout;
  }

  /**
   * Each call makes a new Timer whose task runs on that timer's background thread after
   * autoCloseDelay ms.
   */
  public void scheduleAutoClose(){
    if(autoCloseDelay>0){
      DelayedDismissTask task = new DelayedDismissTask(this);
      Timer timer = new Timer();
      timer.schedule(task, autoCloseDelay);
    }
  }
  
  /**
   * Fixed 700 ms delay, giving the fade started in onBackPressed time to play before the dismiss
   * task runs.
   */
  public void scheduleFadeOut(){
    DismissTask task = new DismissTask(this);
    Timer timer = new Timer();
    timer.schedule(task, 700);
  }
  
  /**
   * With no contentLayout, as for the simple layout or a build that failed before it was set, the
   * dialog goes at once; otherwise the content fades and a dismiss task follows 700 ms later.
   */
  @Override
  public void onBackPressed(){
    if(contentLayout == null){
      dismiss();
    }else{
      contentLayout.startAnimation(new FadeOutAnimation());
      scheduleFadeOut();
    }
  }
  
  /**
   * Installs the root view built in the constructor at full size (-1 is MATCH_PARENT) instead of
   * building one here.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (-1, -1);
    setContentView(rootLayout, params);
    
    // onCreate runs when the dialog is first shown, so the auto-close delay counts from then, not
    // from construction.
    if(loaded){
      scheduleAutoClose();
    }
  }
}
