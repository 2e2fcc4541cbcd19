/*
 * Drives the exit confirm box, the more-games dialog and the framed and simple promos under
 * Robolectric, finding controls by walking the view tree rather than by ID. setUp builds an
 * activity, initialises AdScreenMetrics, sets AdManager.mainActivity and, through reflection,
 * clears exitDialogShown and SplashDialog.adList so one test's state does not reach the next.
 * Fixture helpers add paired items to AdApplication's private lists, register app groups, build
 * PackageConfigs and pre-write cache images so nothing is downloaded. shown and started pump the
 * looper and return the latest dialog or the next ACTION_VIEW intent.
 */
package com.briribex.commons.ads.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.briribex.commons.AdApplication;
import com.briribex.commons.AdApplication2;
import com.briribex.commons.AdManager;
import com.briribex.commons.AdSettings;
import com.briribex.commons.GameInfo;
import com.briribex.commons.SDK;
import com.briribex.commons.ads.SplashAdListener;
import com.briribex.commons.ads.AdResult;
import com.briribex.commons.ads.AdScreenMetrics;
import com.briribex.commons.ads.dialog.click.SwipePager;
import com.briribex.commons.ads.dialog.click.TabBar;
import com.briribex.commons.ads.splash.SplashAdManager;
import com.briribex.commons.ads.util.StoreInfo;
import com.briribex.commons.model.AdItem;
import com.briribex.commons.model.PackageConfig;
import com.quavinix.sdk.impl.DimLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdDialogsTest {

	Activity act;
	AdApplication2 app;
	/**
	 * Callbacks set called[0] because a lambda cannot assign a local variable.
	 */
	boolean[] called = new boolean[1];

	@Before
	public void setUp() throws Exception {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		app = AdApplication2.getInstance();
		AdScreenMetrics.init(act);
		AdManager.mainActivity = act;
		setStatic(AdManager.class, "exitDialogShown", false);
		setStatic(SplashDialog.class, "adList", null);
	}

	@Test
	public void exitConfirmBoxExitsOpensMoreGamesAndCancels() {
		// With versionA "0", the box has three image buttons, in order: exit (runs the callback),
		// more games and cancel.
		AdSettings.versionA = "0";
		SDK.exit(act, () -> called[0] = true);
		Dialog d = shown();
		List<ImageButton> b = views(d.getWindow().getDecorView(), ImageButton.class);
		b.get(0).performClick();
		assertTrue(called[0]);
		b.get(1).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof MoreGamesDialog);
		b.get(2).performClick();
		assertFalse(d.isShowing());
		// After cancel, exit opens a new dialog, so the one-dialog guard was released when the box
		// closed.
		SDK.exit(act, () -> {});
		assertTrue(shown() != d);
	}

	@Test
	public void exitRowsShowOnlyUninstalledAppsAndOpenTheirLink() {
		// With versionA "2", the box lists app rows; b.pkg is installed and must be left out.
		AdSettings.versionA = "2";
		app.getAdItems().addAll(Arrays.asList(cfg("Alpha", "a.pkg", null), cfg("Beta", "b.pkg", null), cfg("Gamma", "c.pkg", null)));
		install("b.pkg");
		SDK.exit(act, () -> {});
		View root = shown().getWindow().getDecorView();
		List<String> texts = texts(root);
		assertTrue(texts.contains("Alpha") && texts.contains("Gamma") && !texts.contains("Beta"));
		// The test does not fix which uninstalled app fills the first row, so it reads that row's
		// label and expects that app's link.
		ImageButton free = views(root, ImageButton.class).get(0);
		String row = texts((View) free.getParent()).get(0);
		free.performClick();
		assertEquals("market://details?id=" + (row.equals("Alpha") ? "a.pkg" : "c.pkg"), started().getDataString());
	}

	@Test
	public void exitShowsCachedSplashImageWhichOpensThePromotedApp() throws Exception {
		AdSettings.versionA = "2";
		splash("Space Run");
		SDK.exit(act, () -> {});
		View root = shown().getWindow().getDecorView();
		clickImage(root);
		assertEquals("market://details?id=s.pkg", started().getDataString());
	}

	@Test
	public void moreGamesShowsOneTabPerGroupWithUninstalledApps() throws Exception {
		// Cards drops out because its only app is installed. Puzzle keeps just P1 because p2.pkg
		// is installed. That leaves the tabs Puzzle and Arcade.
		group("Puzzle", cfg("P1", "p1.pkg", "Puzzle"), cfg("P2", "p2.pkg", "Puzzle"));
		group("Cards", cfg("C1", "c1.pkg", "Cards"));
		group("Arcade", cfg("A1", "a1.pkg", "Arcade"));
		install("p2.pkg");
		install("c1.pkg");
		SDK.showMoreGames(act);
		View root = shown().getWindow().getDecorView();
		TabBar tabs = views(root, TabBar.class).get(0);
		assertEquals(Arrays.asList("Puzzle", "Arcade"), texts(tabs));
		tabs.getChildAt(1).performClick();
		assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
		// The first ListView in the tree is the Puzzle page, holding only P1.
		ListView list = views(root, ListView.class).get(0);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertTrue(texts(row).contains("P1"));
		// The icon comes from the cache file that group wrote for P1.
		assertNotNull(views(row, ImageView.class).get(0).getDrawable());
		list.performItemClick(row, 0, 0);
		assertEquals("market://details?id=p1.pkg", started().getDataString());
	}

	@Test
	public void moreGamesStoreLinkOpensWhenTheStoreHasNoLauncher() throws Exception {
		// The store package is installed without a launcher activity, and adManager is replaced
		// with a StoreInfo; the market link must still open.
		install("com.android.vending");
		Field f = AdApplication.class.getDeclaredField("adManager");
		f.setAccessible(true);
		f.set(app, new StoreInfo(app));
		group("Puzzle", cfg("P1", "p1.pkg", "Puzzle"));
		SDK.showMoreGames(act);
		ListView list = views(shown().getWindow().getDecorView(), ListView.class).get(0);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals("market://details?id=p1.pkg", started().getDataString());
	}

	@Test
	public void moreGamesDragsPastEitherEndStayOnTheEndTabs() throws Exception {
		group("Puzzle", cfg("P1", "p1.pkg", "Puzzle"));
		group("Cards", cfg("C1", "c1.pkg", "Cards"));
		SDK.showMoreGames(act);
		View root = shown().getWindow().getDecorView();
		TabBar tabs = views(root, TabBar.class).get(0);
		SwipePager pager = views(root, SwipePager.class).get(0);
		// Dragging from a quarter page back to 0 stays on the first tab, and dragging from three
		// quarters to a full page lands on the last tab, so a drag past either end stops on the
		// end tab.
		int page = act.getResources().getDisplayMetrics().widthPixels;
		drag(pager, page / 4, 0);
		assertTrue(tabs.getChildAt(0).isSelected());
		drag(pager, page * 3 / 4, page);
		assertTrue(tabs.getChildAt(1).isSelected());
	}

	/**
	 * The touch coordinates are fixed at 0,0, so only the scroll positions before DOWN and before
	 * UP tell the pager where the drag went.
	 */
	static void drag(SwipePager pager, int from, int to) {
		pager.scrollTo(from, 0);
		pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		pager.scrollTo(to, 0);
		pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
	}

	@Test
	public void shadeGradientIsCentredInTheView() {
		// After laying out the first child at 200×100, its gradient centre must sit at 0.5,0.5 in
		// relative coordinates.
		View shade = new DimLayout(act).getChildAt(0);
		shade.layout(0, 0, 200, 100);
		GradientDrawable g = (GradientDrawable) shade.getBackground();
		assertEquals(0.5f, g.getGradientCenterX(), 0);
		assertEquals(0.5f, g.getGradientCenterY(), 0);
	}

	@Test
	public void framedPromoFromInterstitialOpensLinkAndClosesWithFade() throws Exception {
		splash("Space Run");
		// Today's date still shows the promo, while the next test's yesterday hides it, so the
		// expiry day itself counts as valid.
		AdSettings.splashExpireDate = new SimpleDateFormat("yyMMdd").format(new Date());
		AdManager.showInterstitial();
		Dialog d = shown();
		View root = d.getWindow().getDecorView();
		clickImage(root);
		assertEquals("market://details?id=s.pkg", started().getDataString());
		views(root, ImageButton.class).get(0).performClick();
		// The close fades out, so the test waits 900 ms and then idles the looper before checking
		// that the dialog is gone.
		Thread.sleep(900);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
	}

	@Test
	public void expiredPromoIsNotShown() throws Exception {
		splash("Space Run");
		AdSettings.splashExpireDate = new SimpleDateFormat("yyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
		AdManager.showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void simplePromoFromUrlOpensClickUrlAndItsCornerCloses() throws Exception {
		// In the type "1" promo, clicking the Button's parent opens the click link and clicking
		// the Button itself closes the dialog.
		Dialog d = promo("1");
		((View) views(d.getWindow().getDecorView(), Button.class).get(0).getParent()).performClick();
		assertEquals("market://details?id=u.pkg", started().getDataString());
		views(d.getWindow().getDecorView(), Button.class).get(0).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void featuredPromoInLandscapeHasGetMoreAndClose() throws Exception {
		// Switches to landscape and rebuilds the activity and metrics so the landscape layout is
		// used.
		RuntimeEnvironment.setQualifiers("+land");
		act = Robolectric.buildActivity(Activity.class).setup().get();
		AdScreenMetrics.init(act);
		Dialog d = promo("2");
		assertTrue(texts(d.getWindow().getDecorView()).contains("Featured Game"));
		// The type "2" buttons are, in order: open the link, run the callback, and close with a
		// fade.
		List<ImageButton> b = views(d.getWindow().getDecorView(), ImageButton.class);
		b.get(0).performClick();
		assertEquals("market://details?id=u.pkg", started().getDataString());
		b.get(1).performClick();
		assertTrue(called[0]);
		b.get(2).performClick();
		Thread.sleep(900);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(d.isShowing());
	}

	/**
	 * Caches promo.png, then builds the manager with a type, a callback, an image URL and a click
	 * URL. The listener calls show from onAdShown, so the dialog appears only through that
	 * callback after createDialog.
	 */
	Dialog promo(String type) throws Exception {
		Files.write(new File(AdApplication2.imageDir, "img-" + "promo.png".hashCode()).toPath(), new byte[] { 1 });
		SplashAdManager m = new SplashAdManager(act, type, () -> called[0] = true, "http://127.0.0.1/promo.png", "market://details?id=u.pkg");
		m.setListener(new SplashAdListener() {
			public void onAdShown(AdResult r) { m.show(); }
			public void onAdClicked(AdResult r) {}
			public void onAdDismissed(AdResult r) {}
		});
		m.createDialog();
		return shown();
	}

	static void clickImage(View root) {
		for (ImageView v : views(root, ImageView.class)) {
			if (v.hasOnClickListeners() && !(v instanceof ImageButton)) {
				v.performClick();
			}
		}
	}

	/**
	 * Idles first so that posted show calls run, then requires the latest dialog to be showing.
	 */
	Dialog shown() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	/**
	 * Reads the next intent from the application's shadow and requires ACTION_VIEW.
	 */
	Intent started() {
		Intent i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i;
	}

	/**
	 * The image URL ends in s.png so it matches the pre-written cache file. category carries the
	 * display name, subtitle the click link and packageName the promoted app.
	 */
	void splash(String name) throws Exception {
		AdItem item = new AdItem();
		item.weight = 1;
		GameInfo info = new GameInfo();
		info.title = "http://127.0.0.1/promo/s.png";
		info.subtitle = "market://details?id=s.pkg";
		info.packageName = "s.pkg";
		info.category = name;
		info.content = "{}";
		field("adItems").add(item);
		field("adSources").add(info);
		Files.write(new File(AdApplication2.imageDir, "img-" + "s.png".hashCode()).toPath(), new byte[] { 1 });
	}

	/**
	 * Each icon file is named from appKey plus ".png", which matches the last segment of the appId
	 * URL that cfg builds.
	 */
	void group(String name, PackageConfig... items) throws Exception {
		for (PackageConfig c : items) {
			Files.write(new File(AdApplication2.imageDir, "img-" + (c.appKey + ".png").hashCode()).toPath(), new byte[] { 1 });
		}
		app.getAppGroups().put(name, new ArrayList<>(Arrays.asList(items)));
		app.getGroupNames().add(name);
	}

	/**
	 * appKey holds the name, appChannel the package, appName the market link, appId the icon URL,
	 * appVersion a blurb and adExtra the group.
	 */
	static PackageConfig cfg(String name, String pkg, String group) {
		PackageConfig c = new PackageConfig();
		c.appKey = name;
		c.appChannel = pkg;
		c.appName = "market://details?id=" + pkg;
		c.appId = "http://127.0.0.1/icons/" + name + ".png";
		c.appVersion = name + " is fun";
		c.adExtra = group;
		return c;
	}

	/**
	 * Registers the package with the shadow package manager so installed-app checks see it.
	 */
	void install(String pkg) {
		PackageInfo pi = new PackageInfo();
		pi.packageName = pkg;
		shadowOf(app.getPackageManager()).installPackage(pi);
	}

	/**
	 * Returns the live private list, so adding to it changes the app's state.
	 */
	List field(String name) throws Exception {
		Field f = AdApplication.class.getDeclaredField(name);
		f.setAccessible(true);
		return (List) f.get(app);
	}

	static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	/**
	 * Walks the tree depth first, parent before children; tests pick views by index in this order.
	 */
	static <T> List<T> views(View v, Class<T> type) {
		List<T> out = new ArrayList<>();
		if (type.isInstance(v)) {
			out.add(type.cast(v));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(views(((ViewGroup) v).getChildAt(i), type));
			}
		}
		return out;
	}

	/**
	 * Button extends TextView, so button labels appear here too.
	 */
	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		for (TextView t : views(v, TextView.class)) {
			out.add(t.getText().toString());
		}
		return out;
	}
}
