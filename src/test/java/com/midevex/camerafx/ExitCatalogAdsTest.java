/*
 * Tests the exit dialog, the app catalog it shows and the ad setup. loadCatalog serves four apps
 * from a local HTTP server and runs AppListXmlParser, which fills the static MainActivity.appList.
 * Because that list is static, reset clears it and stops the server after each test so the next
 * test starts empty. The exit dialog is opened with onBackPressed, and each icon click is checked
 * for the VIEW intent it starts.
 */
package com.midevex.camerafx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitCatalogAdsTest {
	/**
	 * Position n in both arrays belongs to catalog app n+1.
	 */
	static final int[] ICONS = {R.id.app1, R.id.app2, R.id.app3, R.id.app4};
	static final int[] NAMES = {R.id.app1name, R.id.app2name, R.id.app3name, R.id.app4name};
	HttpServer server;

	@After
	public void reset() {
		MainActivity.appList = null;
		if (server != null) {
			server.stop(0);
		}
	}

	// Serves a catalog of four apps from loopback; the third app's icon answers 404.
	void loadCatalog() throws Exception {
		// An 8 by 6 icon lets the test confirm the PNG was fetched and decoded by checking width
		// 8.
		Bitmap icon = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		icon.compress(Bitmap.CompressFormat.PNG, 100, png);
		Map<String, byte[]> files = new HashMap<>();
		// Port 0 lets the system pick a free port; the real one goes into every URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		StringBuilder xml = new StringBuilder("<apps>");
		for (int n = 1; n <= 4; n++) {
			xml.append("<app><image>" + base + "icon" + n + ".png</image><name>App " + n
					+ "</name><url>https://apps.example/" + n + "</url></app>");
			// App 3's icon is left out, so its request gets 404 and its image stays null.
			if (n != 3) {
				files.put("/icon" + n + ".png", png.toByteArray());
			}
		}
		files.put("/apps.xml", xml.append("</apps>").toString().getBytes("UTF-8"));
		server.createContext("/", exchange -> {
			byte[] body = files.get(exchange.getRequestURI().getPath());
			// A length of -1 sends headers with no body, used for the 404 case.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();

		// Assertions follow at once, so appList must be filled when this returns.
		new AppListXmlParser().parseXmlData(base + "apps.xml");
	}

	static Dialog openExitDialog(MainActivity activity) {
		activity.onBackPressed();
		// Lets the dialog show before it is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void exitDialogCancelKeepsRunningAndExitFinishes() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog dialog = openExitDialog(activity);
		assertTrue(dialog.isShowing());
		// The dialog is 450/480 of the screen width, in integer division; 1080 gives 1012.
		assertEquals(activity.screenWidth * 450 / 480, dialog.findViewById(R.id.rootLayout).getLayoutParams().width);

		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		dialog = openExitDialog(activity);
		dialog.findViewById(R.id.exit).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void catalogAppsShowInExitDialogAndOpenTheirUrls() throws Exception {
		loadCatalog();
		assertEquals(4, MainActivity.appList.size());
		assertEquals("App 2", MainActivity.appList.get(1).getAppName());
		assertEquals("https://apps.example/4", MainActivity.appList.get(3).getAppUrl());
		assertEquals(8, MainActivity.appList.get(0).getImage().getWidth());
		// The app whose icon got 404 is still listed, with no image.
		assertNull(MainActivity.appList.get(2).getImage());

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog dialog = openExitDialog(activity);
		for (int n = 0; n < 4; n++) {
			assertEquals("App " + (n + 1), ((TextView) dialog.findViewById(NAMES[n])).getText().toString());
			// performClick returns true only when a listener is attached; even the icon without an
			// image opens its URL.
			assertTrue(dialog.findViewById(ICONS[n]).performClick());
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("https://apps.example/" + (n + 1), intent.getDataString());
		}
	}

	@Test
	public void offlineStartLeavesCatalogIconsInert() throws Exception {
		loadCatalog();
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network makes ConnectionDetector report offline at start.
		shadowOf(manager).setActiveNetworkInfo(null);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Dialog dialog = openExitDialog(activity);
		assertEquals("App 1", ((TextView) dialog.findViewById(R.id.app1name)).getText().toString());
		dialog.findViewById(R.id.app1).performClick();
		// Names still show, but the icons start nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void adsShowAtStartAndOneBannerStaysAcrossResumes() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// One InterstitialAd log entry shows a single interstitial was shown at startup.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		ViewGroup banner = activity.findViewById(R.id.banner);
		assertTrue(banner.getChildAt(0) instanceof AdView);

		controller.pause().resume();
		// Pausing and resuming adds no second banner.
		assertEquals(1, banner.getChildCount());

		openExitDialog(activity);
		// Opening the exit dialog leaves the interstitial field null.
		assertNull(activity.interstitialAd);
	}
}
