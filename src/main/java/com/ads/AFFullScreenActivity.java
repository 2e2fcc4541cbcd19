/*
 * Shows a full-screen ad as an activity whose views are all built in code, in one of two layouts
 * chosen by the "isPortrait" extra. onCreate locks the orientation, builds the views with
 * rootLayout hidden, and then creates a FullScreenController over the main image, passing this
 * activity as its last argument. The two ScreenListener methods handle what happens next:
 * onShowResult either reveals the layout with a zoom-and-fade or reports an error and closes, and
 * showBanner fills the portrait text and icon views from a JSON object. The close button, the BACK
 * key and a failed show all end in closeScreen, which detaches the listener before finishing.
 */
package com.ads;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.core.Config;
import com.ads.core.Dispatcher;
import com.ads.core.FullScreenController;
import com.ads.core.Tracker;
import com.ads.image.ImageLoader;
import com.ads.util.AdError;
import com.ads.util.DeviceInfo;
import com.ads.util.Utils;
import com.ads.view.BorderView;

import org.json.JSONObject;

public class AFFullScreenActivity extends Activity implements FullScreenController.ScreenListener {
	/**
	 * Created last in onCreate and cleared by closeScreen; the portrait click handler reads it
	 * only when a view is clicked.
	 */
	FullScreenController controller = null;
	private RelativeLayout rootLayout = null;
	/**
	 * Placeholder sizes; onCreate overwrites both from the display metrics so that screenWidth is
	 * always the longer side.
	 */
	private float screenWidth = 480.0f;
	private float screenHeight = 800.0f;
	private ImageView mainImage = null;
	private TextView descText = null;
	private ImageView bottomImage = null;
	private ImageView iconImage = null;
	private TextView nameText = null;
	private TextView devNameText = null;
	private ImageView closeButton = null;
	private ImageView downloadButton = null;
	private ImageView backCorner = null;
	private View divider = null;
	/**
	 * Factor that maps the portrait design units to pixels; it stays 1.0 in landscape, where sizes
	 * come straight from the screen width.
	 */
	private float scale = 1.0f;
	private int nameTextSize = 15;
	private int devNameTextSize = 13;
	private int descTextSize = 13;
	/**
	 * Read from the intent extras in onCreate. It picks both the layout and whether showBanner
	 * does anything.
	 */
	private boolean portrait = false;

	/**
	 * Tear-down shared by the close button, BACK and a failed show. Nulling controller.listener
	 * stops later controller callbacks from reaching this finishing activity.
	 */
	final void closeScreen() {
		if (rootLayout != null) {
			rootLayout.removeAllViews();
		}
		if (controller != null) {
			controller.listener = null;
			controller = null;
		}
		finish();
		// The close is reported after finish(), so it is sent even though the activity is already
		// on its way out.
		Tracker.getInstance().report(false, Utils.params("type", 4));
	}

	@Override
	public final void showBanner(JSONObject jsonObject) {
		if(portrait){
		try {
			if (jsonObject == null) {
				return;
			}
			String adName = Utils.getString(jsonObject, "name", "");
			String adDevName = Utils.getString(jsonObject, "dev_name", "");
			String adDesc = Utils.getString(jsonObject, "desc", "");
			String iconUrl = Utils.getString(jsonObject, "icon_url", "");
			
				if(nameText!=null){
					nameText.setText(adName);
				}
				if(devNameText!=null){
					devNameText.setText(adDevName);
				}
				if(descText!=null){
					descText.setText(adDesc);
				}
				if(iconImage!=null){
					// Each call starts a new loader for the icon URL. Calling it again replaces
					// the image with whichever load finishes last.
					ImageLoader imageLoader = new ImageLoader(iconUrl, true);
					imageLoader.load(iconImage, false, true);
				}
			
		} catch (Exception e) {
			Utils.logException(e, "showBanner");
		}
		}
	}

	@Override
	public final void onShowResult(boolean shown) {
		try {
			Tracker.getInstance().report(shown, 4);
			if (shown) {
				AnimationSet animationSet = new AnimationSet(true);
				// Grows from 10% to full size around the view's centre, while the alpha animation
				// fades it in over the same 500 ms.
				ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f,
						0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
				animationSet.addAnimation(alphaAnimation);
				animationSet.addAnimation(scaleAnimation);
				animationSet.setStartOffset(0L);
				animationSet.setDuration(500L);
				animationSet
						.setInterpolator(new AccelerateInterpolator());
				// The animation is started before the view is made visible so that the first
				// visible frame is already the small, transparent one.
				rootLayout.startAnimation(animationSet);
				rootLayout.setVisibility(View.VISIBLE);
			} else {
				Dispatcher.dispatch(new AdError(this,
						"Failed to show screen activity"));
				closeScreen();
			}

		} catch (Throwable e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
		// Without any extras the screen is full-screen landscape. With extras, a missing key reads
		// as false from Bundle.getBoolean.
		boolean isFull = true;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			isFull = extras.getBoolean("isFull");
			portrait = extras.getBoolean("isPortrait");
		}
		if (portrait) {
			// Sensor portrait and sensor landscape exist only from API 9 on. Older devices get plain
			// portrait or landscape.
			if (DeviceInfo.sdkVersion >= 9) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			if (DeviceInfo.sdkVersion >= 15) {
				nameTextSize = 14;
			}
		} else {
			if (DeviceInfo.sdkVersion >= 9) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}
		// Must run before setContentView, because window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (isFull) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Normalises to landscape terms whatever orientation the metrics report; for example,
		// 480x800 becomes screenWidth 800 and screenHeight 480.
		if (screenWidth < screenHeight) {
			float temp = screenWidth;
			screenWidth = screenHeight;
			screenHeight = temp;
		}
		rootLayout = new RelativeLayout(this);
		rootLayout.setVisibility(View.INVISIBLE);
		mainImage = new ImageView(this);
		mainImage.setScaleType(ScaleType.CENTER_CROP);
		// The relative-layout rules refer to views by these fixed IDs, for example 122 in the
		// landscape close-button rules and as the anchor for bottomImage. Changing an ID means
		// updating every rule that uses it.
		mainImage.setId(122);
		if (portrait) {
			// The download button, the bottom image and the icon all forward clicks to the
			// controller.
			View.OnClickListener clickHandler = new View.OnClickListener() {
				public void onClick(View view) {
					controller.handleClick();
				}
			};
			downloadButton = new ImageView(this);
			downloadButton.setScaleType(ScaleType.FIT_XY);
			ImageLoader downloadButtonLoader = new ImageLoader(Config.baseUrl
					+ Config.downloadButtonImage, true);
			downloadButtonLoader.load(downloadButton, false, false);
			downloadButton.setOnClickListener(clickHandler);
			backCorner = new ImageView(this);
			backCorner.setScaleType(ScaleType.CENTER);
			ImageLoader backCornerLoader = new ImageLoader(Config.baseUrl
					+ "backcorner.png", true);
			backCornerLoader.load(backCorner, false, false);
			
			bottomImage = new ImageView(this);
			bottomImage.setScaleType(ScaleType.FIT_XY);
			ImageLoader bottomImageLoader = new ImageLoader(Config.baseUrl
					+ Config.bottomImageName, true);
			bottomImageLoader.load(bottomImage, false, false);
			bottomImage.setOnClickListener(clickHandler);
			iconImage = new ImageView(this);
			iconImage.setScaleType(ScaleType.FIT_XY);
			iconImage.setOnClickListener(clickHandler);
			divider = new View(this);
		}
		closeButton = new ImageView(this);
		closeButton.setScaleType(ScaleType.FIT_XY);
		String closeImg = "closeBanner.png";
		if (portrait) {
			closeImg = "closeBannerPortait.png";
		}
		ImageLoader closeImageLoader = new ImageLoader(Config.baseUrl + closeImg,
				true);
		// Loads a different close image in each layout. The layout passes its portrait flag as the
		// second argument.
		closeImageLoader.load(closeButton, portrait, false);
		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				try {
					closeScreen();
				} catch (Throwable e) {
				}
			}
		});
		RelativeLayout.LayoutParams layoutParams;
		if (portrait) {
			// the portrait layout is laid out for an 800x480 design and scaled to the screen
			double maxScreenRatio = 1.3541666666666667;
			if ((screenWidth / screenHeight) < maxScreenRatio) {
				// If the screen is narrower than the ratio, the long side limits the scale;
				// otherwise the short side does. For example, 1280x720 gives a ratio of about 1.78
				// and a scale of 720/480 = 1.5, while 1024x768 gives about 1.33 and a scale of
				// 1024/800 = 1.28.
				scale = (screenWidth / 800.0f);
			} else {
				scale = (screenHeight / 480.0f);
			}
			// The top band is 208 design units tall and the bottom band below it is 442, so their
			// heights follow the scale just like the widths do.
			RelativeLayout layoutTop = new RelativeLayout(this);
			layoutTop.setId(100);
			layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					((int) (208.0f * scale)));
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			RelativeLayout iconLayoutBackground = new RelativeLayout(this);
			iconLayoutBackground.setId(104);
			RelativeLayout.LayoutParams iconBackgroundLayoutParams = new RelativeLayout.LayoutParams(
					((int) (134.0f * scale)), ((int) (133.0f * scale)));
			iconBackgroundLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			iconBackgroundLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			// RoundRectShape takes x/y radius pairs for the top-left, top-right, bottom-right and
			// bottom-left corners. This rounds only the top two corners, by 19 and 22 pixels;
			// these radii are not scaled.
			float[] corners = { 19.0f, 19.0f, 22.0f, 22.0f, 0.0f, 0.0f, 0.0f,
					0.0f };

			ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(
					corners, null, null));
			shapeDrawable.getPaint().setColor(Color.WHITE);
			iconLayoutBackground.setBackgroundDrawable(shapeDrawable);
			layoutTop.addView(iconLayoutBackground, iconBackgroundLayoutParams);

			iconImage.setId(101);
			iconImage.setScaleType(ScaleType.FIT_XY);
			RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(
					(int) (94.0f * scale), (int) (94.0f * scale));
			iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			iconLayoutParams.setMargins(0, (int) (19.0f * scale), 0, 0);
			iconLayoutBackground.addView(iconImage, iconLayoutParams);

			RelativeLayout nameAndDevNameLayoutBackground = new RelativeLayout(
					this);
			nameAndDevNameLayoutBackground.setId(105);
			RelativeLayout.LayoutParams nameAndDevnameLayoutBackgroundParams = new RelativeLayout.LayoutParams(
					(int) (333.0f * scale), (int) (90.0f * scale));
			nameAndDevnameLayoutBackgroundParams
					.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			nameAndDevnameLayoutBackgroundParams
					.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			nameAndDevnameLayoutBackgroundParams.addRule(
					RelativeLayout.RIGHT_OF, 104);
			// Rounds only the top-right corner, so the name block meets the icon box with a square
			// edge.
			float[] rounded = { 0.0f, 0.0f, 9.0f, 9.0f, 0.0f, 0.0f, 0.0f, 0.0f };

			ShapeDrawable roundedRectShape = new ShapeDrawable(
					new RoundRectShape(rounded, null, null));

			roundedRectShape.getPaint().setColor(Color.WHITE);
			nameAndDevNameLayoutBackground
					.setBackgroundDrawable(roundedRectShape);
			nameAndDevNameLayoutBackground.setPadding(0, (int) (8.0f * scale),
					0, (int) (15.0f * scale));
			layoutTop.addView(nameAndDevNameLayoutBackground,
					nameAndDevnameLayoutBackgroundParams);
			nameText = new TextView(this);
			nameText.setId(102);

			// The size is truncated to a whole number of sp; for example, 15 × 1.5 = 22.5 becomes
			// 22. The developer and description sizes below keep the fraction.
			nameText.setTextSize((int) (nameTextSize * scale));
			nameText.setTextColor(Color.BLACK);
			nameText.setTypeface(Typeface.DEFAULT_BOLD);
			RelativeLayout.LayoutParams nameTextLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, (int) (36.0f * scale));
			nameTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			nameTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			nameAndDevNameLayoutBackground.addView(nameText,
					nameTextLayoutParams);

			devNameText = new TextView(this);
			devNameText.setId(103);
			devNameText.setTextSize(scale * devNameTextSize);
			devNameText.setTextColor(Color.rgb(56, 56, 56));
			RelativeLayout.LayoutParams devNameLayoutParams = new RelativeLayout.LayoutParams(
					(int) (253.0f * scale), (int) (28.0f * scale));
			devNameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			devNameLayoutParams.addRule(RelativeLayout.BELOW, 102);
			nameAndDevNameLayoutBackground.addView(devNameText,
					devNameLayoutParams);

			closeButton.setId(106);
			closeButton.setPadding((int) (30.0f * scale), 0, 0,
					(int) (20.0f * scale));
			closeButton.setScaleType(ScaleType.FIT_XY);
			RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(
					(int) (56.0f * scale), (int) (46.0f * scale));
			closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 100);
			closeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			closeLayoutParams.setMargins(0, (int) (68.0f * scale),
					(int) (15.0f * scale), 0);
			layoutTop.addView(closeButton, closeLayoutParams);
			// Vertical gradient for the divider. Its height is a fixed 4 pixels, while its width
			// scales.
			int[] colors = { -1710619, -1447447, -1710619 };
			GradientDrawable dividerGradient = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, colors);

			divider.setBackgroundDrawable(dividerGradient);
			divider.setId(110);
			RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(
					(int) (440 * scale), 4);
			dividerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			dividerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutTop.addView(divider, dividerLayoutParams);

			downloadButton.setId(107);
			downloadButton.setScaleType(ScaleType.FIT_XY);
			RelativeLayout.LayoutParams downloadButtonLayoutParams = new RelativeLayout.LayoutParams(
					(int) (70.0f * scale), (int) (36.0f * scale));
			// The bottom margin of -1 pulls the button one pixel down onto the divider it sits
			// above.
			downloadButtonLayoutParams.addRule(RelativeLayout.ABOVE, 110);
			downloadButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			downloadButtonLayoutParams.setMargins(0, 0, (int) (18.0f * scale),
					-1);
			layoutTop.addView(downloadButton, downloadButtonLayoutParams);
			backCorner.setId(109);
			RelativeLayout.LayoutParams backcornerLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			backcornerLayoutParams.addRule(RelativeLayout.ABOVE, 105);
			backcornerLayoutParams.addRule(RelativeLayout.RIGHT_OF, 104);
			layoutTop.addView(backCorner, backcornerLayoutParams);
			rootLayout.addView(layoutTop, layoutParams);
			RelativeLayout layoutBottom = new RelativeLayout(this);
			layoutBottom.setId(120);
			RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, (int) (442.0f * scale));
			// Stacks the bottom band directly under the top band (ID 100) inside rootLayout.
			bottomLayoutParams.addRule(RelativeLayout.BELOW, 100);
			descText = new TextView(this);
			descText.setId(121);
			descText.setTextSize(scale * descTextSize);
			descText.setTextColor(-7171438);
			descText.setGravity(Gravity.CENTER_VERTICAL);
			RelativeLayout.LayoutParams descTextLayoutParams = new RelativeLayout.LayoutParams(
					(int) (440.0f * scale), (int) (57.0f * scale));
			descTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			descTextLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			descTextLayoutParams.setMargins(0, 0, 0, (int) (6.0f * scale));
			layoutBottom.addView(descText, descTextLayoutParams);

			int[] mainImageGradient = { -1, -1513240 };
			GradientDrawable mainImageLayoutBackground = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, mainImageGradient);

			mainImageLayoutBackground.setCornerRadius(16);
			mainImage.setBackgroundDrawable(mainImageLayoutBackground);
			RelativeLayout.LayoutParams mainImageLayoutParams = new RelativeLayout.LayoutParams(
					(int) (452.0f * scale), (int) (274.0f * scale));
			// Chain inside the bottom band: description (121) at the top, main image (122) below
			// it, then the bottom image (123) below that. Reordering the IDs would break the
			// stack.
			mainImageLayoutParams.addRule(RelativeLayout.BELOW, 121);
			mainImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			mainImage.setPadding((int) (6 * scale), (int) (6 * scale),
					(int) (6 * scale), (int) (6 * scale));

			layoutBottom.addView(mainImage, mainImageLayoutParams);
			bottomImage.setId(123);
			RelativeLayout.LayoutParams bottomImageLayoutParams = new RelativeLayout.LayoutParams(
					(int) (452.0f * scale), (int) (77.0f * scale));
			bottomImageLayoutParams.addRule(RelativeLayout.BELOW, 122);
			bottomImageLayoutParams.setMargins(0, (int) (8.0f * scale), 0, 0);
			bottomImageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layoutBottom.addView(bottomImage, bottomImageLayoutParams);
			// The radii follow the same corner order as above: only the two bottom corners are
			// rounded.
			float[] bottomLayoutRound = { 0f, 0f, 0f, 0f, 9f, 9f, 9f, 9f };
			ShapeDrawable bottomLayoutShape = new ShapeDrawable(
					new RoundRectShape(bottomLayoutRound, null, null));
			bottomLayoutShape.getPaint().setColor(Color.WHITE);
			layoutBottom.setBackgroundDrawable(bottomLayoutShape);
			rootLayout.addView(layoutBottom, bottomLayoutParams);
			rootLayout.setBackgroundColor(-939524096);
		} else {
			// The image takes 750/854 of the long side with a 750:450 aspect ratio, and is centred
			// by margins rather than by rules. On an 854x480 screen this gives 750x450 at x = 52,
			// y = 15.
			float rootLayoutWidth = 750.0f * screenWidth / 854.0f;
			float rootLayoutHeight = 450.0f * rootLayoutWidth / 750.0f;
			float rootLayoutXPosition = (screenWidth - rootLayoutWidth) / 2.0f;
			float rootLayoutYPosition = (screenHeight - rootLayoutHeight) / 2.0f;
			BorderView mainImageBorder = new BorderView(this);
			rootLayout.setBackgroundColor(855638016);
			RelativeLayout.LayoutParams mainImageLayoutParams = new RelativeLayout.LayoutParams(
					(int) rootLayoutWidth, (int) rootLayoutHeight);
			RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(
					FullScreenController.dp(this),
					FullScreenController.dp(this));
			// Pins the close button to the main image's top-right corner (ID 122), inset by 5
			// pixels.
			closeLayoutParams.addRule(RelativeLayout.ALIGN_TOP, 122);
			closeLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, 122);
			closeLayoutParams.topMargin = 5;
			closeLayoutParams.rightMargin = 5;
			// The border is 14 pixels larger than the image and offset by 7, framing it by 7
			// pixels on every side. It is added last, so it draws above the image and the close
			// button.
			RelativeLayout.LayoutParams mainImageBorderParams = new RelativeLayout.LayoutParams(
					(int) rootLayoutWidth + 14, (int) rootLayoutHeight + 14);
			mainImageLayoutParams.leftMargin = (int) rootLayoutXPosition;
			mainImageLayoutParams.topMargin = (int) rootLayoutYPosition;
			rootLayout.addView(mainImage, mainImageLayoutParams);
			rootLayout.addView(closeButton, closeLayoutParams);
			mainImageBorderParams.leftMargin = mainImageLayoutParams.leftMargin - 7;
			mainImageBorderParams.topMargin = mainImageLayoutParams.topMargin - 7;
			rootLayout.addView(mainImageBorder, mainImageBorderParams);
		}
		// The controller is created only after the content is set, so every view it may touch
		// already exists.
		setContentView(rootLayout);
		controller = new FullScreenController(mainImage, 10, true, portrait,
				20.0f, this);
		}catch(Throwable t){Utils.logThrowable(t, "onCreate");}
	}

	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		// BACK always closes the screen and is consumed, even if closing throws. Other keys get the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				closeScreen();
			} catch (Throwable e) {
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
