/*
 * Builds the view shown as an exit-confirmation dialog in one of four layouts, all drawn in code
 * from density-scaled sizes and drawables that ResourceUtils looks up by name. The constructor
 * stores three listeners and chooses a builder from the id; the 103 case also depends on screen
 * orientation. The item and splash layouts read shared ad data from SplashDialog and report an
 * event through ResourceUtils before building. Every builder wraps its content in one full-size
 * RelativeLayout, adds it to this view, and only then attaches click listeners, each created with
 * this view as its first argument.
 */
package com.briribex.commons.ads.dialog.click;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briribex.commons.ads.AdScreenMetrics;
import com.briribex.commons.ads.dialog.SplashDialog;
import com.briribex.commons.ads.dialog.listener.OnExitListener;
import com.briribex.commons.ads.dialog.listener.OnMoreListener;
import com.briribex.commons.ads.dialog.listener.OnNoListener;
import com.briribex.commons.model.PackageConfig;
import com.briribex.commons.util.ResourceUtils;

import java.util.List;
import java.util.Random;

/**
 * A RelativeLayout whose single child is the tree one builder method creates, so the same object
 * is both the dialog content and the owner passed to every click listener.
 */
public class ExitDialogView extends RelativeLayout {

	/**
	 * These three callbacks are stored only by the constructor, and this file reads none of them,
	 * so the click listener classes that receive this view are the only shown route to them.
	 */
	OnExitListener exitListener;
	OnNoListener noListener;
	OnMoreListener moreListener;
	
	/**
	 * Only the id decides which layout appears, and the listeners must be given here because no
	 * builder takes them as arguments.
	 */
	public ExitDialogView(Context context, int id, OnExitListener exitListener, OnNoListener noListener, OnMoreListener moreListener) {
		super(context);
		this.exitListener = exitListener;
		this.noListener = noListener;
		this.moreListener = moreListener;
		
		// An id other than 101, 102 or 103 matches no case, so no child is added and the view
		// stays empty.
		switch(id) {
		case 101:
			buildConfirmLayout(context);
			break;
			
		case 102:
			buildItemsLayout(context);
			break;
			
		case 103:
			// The orientation is read once during construction, so rotating the screen later does
			// not swap between the promo and title layouts.
			if (AdScreenMetrics.isLandscape()) { 
				buildPromoLayout(context);
			} else {
				buildTitleLayout(context);
			}
			break;
		}
		
	}
	
	/**
	 * This layout shows no ad data and reports no event; it is a fixed 320 by 160 dp box with a
	 * prompt and three image buttons.
	 */
	public void buildConfirmLayout(Context context) {
		
		RelativeLayout rlt = new RelativeLayout(context);

		RelativeLayout.LayoutParams rtlParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		RelativeLayout dialogLayout = new RelativeLayout(context);
		
		dialogLayout.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_bg"));
		// Sizes are dp values times AdScreenMetrics.getDensity(); at a density of 2.0, for
		// example, the box is 640 by 320 pixels, and the cast to int truncates fractions.
		RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(
				(int)(320 * AdScreenMetrics.getDensity()), (int)(160 * AdScreenMetrics.getDensity()));
		dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		rlt.addView(dialogLayout, dialogParams);
		
		
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, (int)(50 * AdScreenMetrics.getDensity()));
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	    TextView title = new TextView(context);
	    title.setText("Are you sure want to exit?");
	    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	    title.setTextColor(Color.BLACK);
	    title.setTextSize(18.0f);
	    title.setGravity(Gravity.TOP);
	    dialogLayout.addView(title, titleParams);
	    
	    
	    RelativeLayout.LayoutParams blParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    // Because the button row fills the box and uses bottom gravity, these margins keep the
	    // buttons 20 dp from the left, right and bottom edges while the row still overlaps the
	    // title area.
	    blParams.setMargins((int)(20 * AdScreenMetrics.getDensity()), 0, (int)(20 * AdScreenMetrics.getDensity()), (int)(20 * AdScreenMetrics.getDensity()));
	    LinearLayout btnsLayout = new LinearLayout(context);
	    btnsLayout.setOrientation(LinearLayout.HORIZONTAL);
	    btnsLayout.setGravity(Gravity.BOTTOM);	    
	    dialogLayout.addView(btnsLayout, blParams);
	    
	    LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    // With weight 1 on all three buttons, the row divides its width equally among yes, more
	    // and cancel. The one params object is reused for all three.
	    btnParams.weight = 1;
	    
	    ImageButton yes = new ImageButton(context);
	    yes.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_yes"));
	    yes.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(yes, btnParams);
	    
	    ImageButton more = new ImageButton(context);
	    more.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_more"));
	    more.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(more, btnParams);
	    
	    ImageButton cancel = new ImageButton(context);
	    cancel.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_cancel"));
	    cancel.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(cancel, btnParams);
	    
	    // This transparent 50 dp button in the box's top-right corner acts as a close area and
	    // gets the same cancel listener as the cancel button.
	    RelativeLayout.LayoutParams clParams = new RelativeLayout.LayoutParams(
	    		(int)(50 * AdScreenMetrics.getDensity()), (int)(50 * AdScreenMetrics.getDensity()));
	    clParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    Button cancelLayout = new Button(context);
	    cancelLayout.setBackgroundColor(Color.TRANSPARENT);
	    dialogLayout.addView(cancelLayout, clParams);
	    
	    
	    // The tree is attached to this view before any listener is set. Each listener then
	    // receives this view.
	    addView(rlt, rtlParams);
	    
	    yes.setOnClickListener(new ExitClickListener(this));
	    cancel.setOnClickListener(new CancelClickListener(this));
	    more.setOnClickListener(new MoreClickListener(this));
	    cancelLayout.setOnClickListener(new CancelClickListener(this));
	}
	
	/**
	 * Builds one or two ad cards from SplashDialog.getAdList(), above the prompt and the yes, more
	 * and cancel row.
	 */
	public void buildItemsLayout(Context context) {

		ResourceUtils.trackEvent(context, "op_exit0");
		
		RelativeLayout rtlTemp = new RelativeLayout(context);
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		
		// diff holds the height in dp taken off the base box when only one card is shown. It stays
		// 0 when two cards are drawn, and that 0 later gates building the second card.
		int diff = 0;
		
		PackageConfig config1 = null;
		PackageConfig config2 = null;
		List<PackageConfig> pks = SplashDialog.getAdList();
		
		// With exactly one entry, that entry fills the only card. config2 stays null, and diff =
		// 90 removes the height of the missing card.
		if (pks.size() == 1) {
			config1 = pks.get(0);
			diff = 90;
		} else {
			// With more entries, two indexes from the range 0 to size-1 are requested from
			// ResourceUtils.randomIndexes, and the two configs are read from those positions.
			int [] idxs = ResourceUtils.randomIndexes(0, pks.size()-1, 2);
			config1 = pks.get(idxs[0]);
			config2 = pks.get(idxs[1]);
		}

		//base
		RelativeLayout rlBase = new RelativeLayout(context);
		rlBase.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_bg"));
		// Height is 320 dp for two cards and 230 dp for one; at density 1.5 these are 480 and 345
		// pixels.
		RelativeLayout.LayoutParams rlBaseParams = new RelativeLayout.LayoutParams(
				(int)(320 * AdScreenMetrics.getDensity()), (int)((320 - diff) * AdScreenMetrics.getDensity()));
		rlBaseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		rtlTemp.addView(rlBase, rlBaseParams);
		
		//free1
		RelativeLayout rl1 = new RelativeLayout(context);
		rl1.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_itembg"));
		RelativeLayout.LayoutParams rl1Params = new RelativeLayout.LayoutParams(
				(int)(280 * AdScreenMetrics.getDensity()), (int)(90 * AdScreenMetrics.getDensity()));
		// The first card starts 35 dp from the top and is inset 20 dp on each side, so 280 + 20 +
		// 20 fills the 320 dp box exactly.
		rl1Params.setMargins((int)(20 * AdScreenMetrics.getDensity()), (int)(35 * AdScreenMetrics.getDensity()), (int)(20 * AdScreenMetrics.getDensity()), 0);
		rlBase.addView(rl1, rl1Params);
		
		// This single params object, centered vertically and aligned right, places the free button
		// in the first card and again in the second.
		RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btnParams.addRule(RelativeLayout.CENTER_VERTICAL);
		btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
				(int)(60 * AdScreenMetrics.getDensity()), (int)(60 * AdScreenMetrics.getDensity()));
		imgParams.setMargins((int)(10 * AdScreenMetrics.getDensity()), (int)(10 * AdScreenMetrics.getDensity()), (int)(10 * AdScreenMetrics.getDensity()), 0);
		
		RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Text starts 85 dp from the card's left edge: the 10 dp image margin, 60 dp image and
		// another 15 dp. The subtitle sits 30 dp below the title.
		txtParams.setMargins((int)(85 * AdScreenMetrics.getDensity()), (int)(10 * AdScreenMetrics.getDensity()), 0, 0);
		
		RelativeLayout.LayoutParams subParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		subParams.setMargins((int)(85 * AdScreenMetrics.getDensity()), (int)(40 * AdScreenMetrics.getDensity()), (int)(85 * AdScreenMetrics.getDensity()), 0);
		
		ImageButton btn1 = new ImageButton(context);
		btn1.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_free"));
		btn1.setBackgroundColor(Color.TRANSPARENT);
		rl1.addView(btn1, btnParams);
		
		// The first card's button gets StatExitClickListener with config1.appName, while the
		// second card uses OpenUrlClickListener with config2.appName.
		String adName = config1.appName;
		btn1.setOnClickListener(new StatExitClickListener(this, context, adName));
		
		ImageView img1 = new ImageView(context);
		// The cache key is "img-" plus the hash of appId. When appId has a '/' after its first
		// character, only the text after the last '/' is hashed. For "a/b/icon.png", for example,
		// only "icon.png" is hashed. Any exception here is swallowed, which leaves the image view
		// blank.
		try {
			String cacheKey = "img-" + config1.appId.hashCode();
			if (config1.appId.lastIndexOf('/') > 0) { // maybe an url
				cacheKey = "img-" + config1.appId.substring(config1.appId.lastIndexOf('/') + 1).hashCode();
			}
			img1.setImageBitmap(ResourceUtils.getCachedBitmap(cacheKey));
		} catch ( Exception ex ) {}
		rl1.addView(img1, imgParams);
		
		TextView txt1 = new TextView(context);
		// The bold line shows config1.appKey and the smaller single-line text shows
		// config1.appVersion, with both fields used as they stand.
		txt1.setText(config1.appKey);
		txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		txt1.setTextColor(Color.WHITE);
		txt1.setTextSize(16.0f);
		rl1.addView(txt1, txtParams);
		
		TextView txt2 = new TextView(context);
		txt2.setText(config1.appVersion);
		txt2.setSingleLine();
		txt2.setTextColor(Color.WHITE);
		txt2.setTextSize(12.0f);
		rl1.addView(txt2, subParams);
		
		
		// The second card is built only when diff is still 0, which means a second config was
		// chosen. config2 is read only inside this branch.
		if (diff == 0) {
			//free2
			RelativeLayout rl2 = new RelativeLayout(context);
			rl2.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_itembg"));
			RelativeLayout.LayoutParams rl2Params = new RelativeLayout.LayoutParams(
					(int)(280 * AdScreenMetrics.getDensity()), (int)(90 * AdScreenMetrics.getDensity()));
			// A top margin of 130 dp places this card under the first: 35 dp offset, plus 90 dp
			// height, plus a 5 dp gap.
			rl2Params.setMargins((int)(20 * AdScreenMetrics.getDensity()), (int)(130 * AdScreenMetrics.getDensity()), (int)(20 * AdScreenMetrics.getDensity()), 0);
			rlBase.addView(rl2, rl2Params);
			

			RelativeLayout.LayoutParams txtParams2 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			txtParams2.setMargins((int)(85 * AdScreenMetrics.getDensity()), (int)(10 * AdScreenMetrics.getDensity()), 0, 0);
			
			RelativeLayout.LayoutParams subParams2 = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			subParams2.setMargins((int)(85 * AdScreenMetrics.getDensity()), (int)(40 * AdScreenMetrics.getDensity()), (int)(85 * AdScreenMetrics.getDensity()), 0);
			
			ImageButton btn2 = new ImageButton(context);
			btn2.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_free"));
			btn2.setBackgroundColor(Color.TRANSPARENT);
			rl2.addView(btn2, btnParams);
			
			String url = config2.appName;
			btn2.setOnClickListener(new OpenUrlClickListener(this, context, url));
			
			ImageView img2 = new ImageView(context);
			try {
				String cacheKey = "img-" + config2.appId.hashCode();
				if (config2.appId.lastIndexOf('/') > 0) { // maybe an url
					cacheKey = "img-" + config2.appId.substring(config2.appId.lastIndexOf('/') + 1).hashCode();
				}
				img2.setImageBitmap(ResourceUtils.getCachedBitmap(cacheKey));
			} catch ( Exception ex ) {}
			rl2.addView(img2, imgParams);
			
			TextView txt4 = new TextView(context);
			txt4.setText(config2.appKey);
			txt4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			txt4.setTextColor(Color.WHITE);
			txt4.setTextSize(16.0f);
			rl2.addView(txt4, txtParams2);
			
			TextView txt5 = new TextView(context);
			txt5.setText(config2.appVersion);
			txt5.setSingleLine();
			txt5.setTextColor(Color.WHITE);
			txt5.setTextSize(12.0f);
			rl2.addView(txt5, subParams2);
		}
		
		// The prompt is anchored 45 dp above the base box's bottom edge, just above the button
		// row, so it follows the box whether the height is 320 or 230 dp.
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, (int)(50 * AdScreenMetrics.getDensity()));
		titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		titleParams.setMargins(0, 0, 0, (int)(45 * AdScreenMetrics.getDensity()));
	    TextView title = new TextView(context);
	    title.setText("Are you sure want to exit?");
	    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
	    title.setTextColor(Color.BLACK);
	    title.setTextSize(18.0f);
	    rlBase.addView(title, titleParams);
	    
	    
	    RelativeLayout.LayoutParams blParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    // The bottom margin here is 10 dp, compared with 20 dp in the confirm layout, which leaves
	    // more height in the taller box for the cards.
	    blParams.setMargins((int)(20 * AdScreenMetrics.getDensity()), 0, (int)(20 * AdScreenMetrics.getDensity()), (int)(10 * AdScreenMetrics.getDensity()));
	    LinearLayout btnsLayout = new LinearLayout(context);
	    btnsLayout.setOrientation(LinearLayout.HORIZONTAL);
	    btnsLayout.setGravity(Gravity.BOTTOM);	    
	    rlBase.addView(btnsLayout, blParams);
	    
	    LinearLayout.LayoutParams btnParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    btnParams2.weight = 1;
	    
	    ImageButton yes = new ImageButton(context);
	    yes.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_yes"));
	    yes.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(yes, btnParams2);
	    
	    ImageButton more = new ImageButton(context);
	    more.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_more"));
	    more.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(more, btnParams2);
	    
	    ImageButton cancel = new ImageButton(context);
	    cancel.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_cancel"));
	    cancel.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(cancel, btnParams2);
	    
	    // This is the same invisible top-right close button as in the confirm layout, wired to
	    // cancel.
	    RelativeLayout.LayoutParams clParams = new RelativeLayout.LayoutParams(
	    		(int)(50 * AdScreenMetrics.getDensity()), (int)(50 * AdScreenMetrics.getDensity()));
	    clParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    Button cancelLayout = new Button(context);
	    cancelLayout.setBackgroundColor(Color.TRANSPARENT);
	    rlBase.addView(cancelLayout, clParams);
	    
	    
	    // As in the other builders, the tree is attached before listeners are set. Both cards
	    // already received their click listeners above.
	    addView(rtlTemp, rlParams);
	    
	    yes.setOnClickListener(new ExitClickListener(this));
	    cancel.setOnClickListener(new CancelClickListener(this));
	    more.setOnClickListener(new MoreClickListener(this));
	    cancelLayout.setOnClickListener(new CancelClickListener(this));
		
	}	
	
	/**
	 * This builds the portrait variant for id 103. A title image sits at the top, the splash image
	 * fills a framed area, and the button row sits along the bottom.
	 */
	@SuppressWarnings("deprecation")
	public void buildTitleLayout(Context context) {
		
		// The portrait and landscape variants report the same event string, so the reported event
		// does not record which of the two was shown.
		ResourceUtils.trackEvent(context, "op_exit1");
		
		RelativeLayout rlTemp = new RelativeLayout(context);
		// ARGB color: alpha 0xd5 (213 of 255, about 84% opaque) over a dark gray, which dims
		// everything behind the dialog.
		rlTemp.setBackgroundColor(0xd5303030);
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT);
		
		//Title
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		
		ImageView title = new ImageView(context);
		title.setImageResource(ResourceUtils.getDrawableId(context, "acme_title_exit"));
		rlTemp.addView(title, titleParams);
		
		//Buttons
		RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, (int)(48 * AdScreenMetrics.getDensity()));
		btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    LinearLayout btnsLayout = new LinearLayout(context);
	    btnsLayout.setOrientation(LinearLayout.HORIZONTAL);
	    rlTemp.addView(btnsLayout, btnParams);
	    
	    LinearLayout.LayoutParams btnParams2 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    btnParams2.weight = 1;
	    btnParams2.setMargins((int)(15 * AdScreenMetrics.getDensity()), (int)(5 * AdScreenMetrics.getDensity()), 
	    		(int)(15 * AdScreenMetrics.getDensity()), (int)(5 * AdScreenMetrics.getDensity()));
	    
	    ImageButton yes = new ImageButton(context);
	    yes.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_yes"));
	    yes.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(yes, btnParams2);
	    
	    ImageButton more = new ImageButton(context);
	    more.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_more"));
	    more.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(more, btnParams2);
	    
	    ImageButton cancel = new ImageButton(context);
	    cancel.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_cancel"));
	    cancel.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(cancel, btnParams2);
	    
	    // Margins of 55 dp at the top and bottom keep the framed splash area clear of the title
	    // above and the 48 dp button strip below.
	    final RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
	    		LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    containerParams.setMargins((int)(30 * AdScreenMetrics.getDensity()), (int)(55 * AdScreenMetrics.getDensity()), 
	    		(int)(30 * AdScreenMetrics.getDensity()), (int)(55 * AdScreenMetrics.getDensity()));
	    RelativeLayout container = new RelativeLayout(context); 
	    container.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_frame"));
	    rlTemp.addView(container, containerParams);
	    
	    RelativeLayout.LayoutParams containerParams2 = new RelativeLayout.LayoutParams(
	    		LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    
	    ImageView splashImg = new ImageView(context);
	    container.addView(splashImg, containerParams2);
	    
	    // The image comes from the file at SplashDialog.getSplashInfo().imagePath and is decoded
	    // on every build. BitmapFactory.decodeFile returns null when the file cannot be decoded.
	    splashImg.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(SplashDialog.getSplashInfo().imagePath)));
	    
	    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
	    		(int)(70 * AdScreenMetrics.getDensity()), (int)(70 * AdScreenMetrics.getDensity()));
	    textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    
		ImageView img = new ImageView(context);
		container.addView(img, textParams);
		
		// A fresh Random picks one of three corner badge drawables with equal odds. nextInt(3)
		// only returns 0, 1 or 2, so one case always runs.
		Random r = new Random();
		switch( r.nextInt(3) ) {
		case 0:
			img.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_new"));
			break;
		case 1:
			img.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_hot"));
			break;
		case 2:
			img.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_free"));
			break;
		}
	    
		addView(rlTemp, rlParams);
		
		yes.setOnClickListener(new ExitClickListener(this));
	    cancel.setOnClickListener(new CancelClickListener(this));
	    more.setOnClickListener(new MoreClickListener(this));
	    // Tapping the splash image uses LaunchExitClickListener, which also gets the context. This
	    // layout has no invisible close button.
	    splashImg.setOnClickListener(new LaunchExitClickListener(this, context));
	}
	
	/**
	 * This builds the landscape variant for id 103. It shows a framed splash image beside a column
	 * with the category, a random tagline, stars and buttons.
	 */
	public void buildPromoLayout(Context context) {
		
		ResourceUtils.trackEvent(context, "op_exit1");
		
		RelativeLayout rlTemp = new RelativeLayout(context);
		rlTemp.setBackgroundColor(0xd5303030);
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, 
				LayoutParams.FILL_PARENT);
		
		//Promos
		RelativeLayout rlPromos = new RelativeLayout(context);
		// rlPromos fills the dimmed background and centers llPromos horizontally. llPromos holds
		// the image panel and the text column side by side.
		rlTemp.addView(rlPromos, rlParams);
	    
		RelativeLayout.LayoutParams promosParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
		promosParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		LinearLayout llPromos = new LinearLayout(context);
		llPromos.setGravity(Gravity.CENTER);
		llPromos.setOrientation(LinearLayout.HORIZONTAL);
	    rlPromos.addView(llPromos, promosParams);
	    
	    // Width comes from screen height, not density: 0.7 times the height. For a 720 pixel
	    // height, the panel is 504 pixels wide.
	    LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams((int)(0.7 * AdScreenMetrics.getScreenHeight()), LayoutParams.FILL_PARENT);
	    RelativeLayout container1 = new RelativeLayout(context); 
	    container1.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_frame"));
	    llPromos.addView(container1, adParams);
	    
	    final RelativeLayout.LayoutParams containerParams21 = new RelativeLayout.LayoutParams(
	    		LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    
	    ImageView splashImg = new ImageView(context);
	    container1.addView(splashImg, containerParams21);
	    // set the splash image
	    splashImg.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(SplashDialog.getSplashInfo().imagePath)));
	    splashImg.setOnClickListener(new LaunchExitClickListener(this, context));
	    
	    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
	    		(int)(45 * AdScreenMetrics.getDensity()), (int)(45 * AdScreenMetrics.getDensity()));
	    textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	    
	    //Decoration Label.(New,Hot,Free)
		ImageView img = new ImageView(context);
		container1.addView(img, textParams);
		
		Random r = new Random();
		switch( r.nextInt(3) ) {
		case 0:
			img.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_new"));
			break;
		case 1:
			img.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_hot"));
			break;
		case 2:
			img.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_free"));
			break;
		}
		
		// The column is seven eighths of the panel width. For a 720 pixel screen height, 504 * 7 /
		// 8 = 441 pixels.
		LinearLayout.LayoutParams promodesParams = new LinearLayout.LayoutParams(
				(int)(0.7 * AdScreenMetrics.getScreenHeight()) * 7 / 8, LayoutParams.FILL_PARENT);
		LinearLayout promodesLayout = new LinearLayout(context);
		promodesLayout.setOrientation(LinearLayout.VERTICAL);
		llPromos.addView(promodesLayout, promodesParams);
		
		// Both halves of the column share this params object with weight 1, so the column height
		// splits evenly between the heading block above and the exit block below.
		LinearLayout.LayoutParams promodesParams1 = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		promodesParams1.weight = 1;
		
		RelativeLayout rlPromodes1 = new RelativeLayout(context);
		// Bottom gravity places the heading block at the foot of the upper half, next to the exit
		// block.
		rlPromodes1.setGravity(Gravity.BOTTOM);
		promodesLayout.addView(rlPromodes1, promodesParams1);
		
		LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
	    LinearLayout adHeads = new LinearLayout(context);
	    adHeads.setGravity(Gravity.CENTER);
	    adHeads.setOrientation(LinearLayout.VERTICAL);
	    rlPromodes1.addView(adHeads, headParams);

	    TextView splashTitle = new TextView(context);
	    splashTitle.setText(SplashDialog.getSplashInfo().category);
	    splashTitle.setTextColor(Color.WHITE);
	    splashTitle.setTextSize(22.0f);
	    splashTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
	    splashTitle.setGravity(Gravity.CENTER);
		adHeads.addView(splashTitle);
	    
		LinearLayout.LayoutParams subParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		subParams2.setMargins(0, (int)(10 * AdScreenMetrics.getDensity()), 0, 0);
		TextView splashContent = new TextView(context);
		// The tagline is one of three fixed strings, picked with equal odds by a Random separate
		// from the one used for the badge.
		switch( new Random().nextInt(3) ) {
			case 0:
				splashContent.setText("Come on,play with your friends!!"); break;
			case 1:
				splashContent.setText("Wow,can you break the record?"); break;
			case 2:
				splashContent.setText("Oh,Your friends break a new record!!"); break;
		}
	    splashContent.setTextColor(Color.WHITE);
	    splashContent.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
	    splashContent.setTextSize(14.0f);
	    splashContent.setGravity(Gravity.CENTER);
	    adHeads.addView(splashContent, subParams2);
	    
	    
		
		ImageView splashStars = new ImageView(context);
		splashStars.setBackgroundResource(ResourceUtils.getDrawableId(context, "acme_dialog_stars"));
		// The stars image reuses subParams2, so it also gets the 10 dp top margin.
		adHeads.addView(splashStars, subParams2);
		
		
		
	    LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    btnParams.setMargins(0, (int)(20 * AdScreenMetrics.getDensity()), 0, 0);
	    LinearLayout btnsLayout2 = new LinearLayout(context); 
		btnsLayout2.setGravity(Gravity.CENTER);
		btnsLayout2.setOrientation(LinearLayout.HORIZONTAL);
	    adHeads.addView(btnsLayout2, btnParams);
	    
	    // Here the field named more shows the get image and launches through
	    // LaunchExitClickListener. The field named free shows the more image and uses
	    // MoreClickListener. These pairings are set near the end of this method.
	    ImageButton more = new ImageButton(context);
	    more.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_get"));
	    more.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout2.addView(more);
	    
	    ImageButton free = new ImageButton(context);
	    free.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_more"));
	    free.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout2.addView(free);
	    
	    RelativeLayout rlPromodes2 = new RelativeLayout(context);
	    promodesLayout.addView(rlPromodes2, promodesParams1);
	    
	    
	    RelativeLayout.LayoutParams btnsParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    btnsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    btnsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    // The yes and cancel row is pinned 20 dp above the bottom of the lower half.
	    btnsParams.setMargins(0, 0, 0, (int)(20 * AdScreenMetrics.getDensity()));
	    LinearLayout btnsLayout = new LinearLayout(context); 
		btnsLayout.setGravity(Gravity.CENTER);
		btnsLayout.setOrientation(LinearLayout.HORIZONTAL);
		rlPromodes2.addView(btnsLayout, btnsParams);
		
		ImageButton yes = new ImageButton(context);
	    yes.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_yes"));
	    yes.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(yes);
	    
	    ImageButton cancel = new ImageButton(context);
	    cancel.setImageResource(ResourceUtils.getDrawableId(context, "acme_btns_cancel"));
	    cancel.setBackgroundColor(Color.TRANSPARENT);
	    btnsLayout.addView(cancel);
	    
	    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    // The prompt sits 85 dp above the bottom so that it clears the yes and cancel row below
	    // it. The later TOP gravity replaces the CENTER gravity set first.
	    titleParams.setMargins(0, 0, 0, (int)(85 * AdScreenMetrics.getDensity()));
	    TextView title = new TextView(context);
	    title.setText("Are you sure want to exit?");
	    title.setGravity(Gravity.CENTER);
	    title.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
	    title.setTextColor(Color.GRAY);
	    title.setTextSize(16.0f);
	    title.setGravity(Gravity.TOP);
	    rlPromodes2.addView(title, titleParams);
	    
	    addView(rlTemp, rlParams);
	    
	    // The listeners are set after the tree is attached, as in the other builders. The splash
	    // image already received its launch listener above.
	    yes.setOnClickListener(new ExitClickListener(this));
	    cancel.setOnClickListener(new CancelClickListener(this));
		more.setOnClickListener(new LaunchExitClickListener(this, context));
		free.setOnClickListener(new MoreClickListener(this));
	}
	
}
