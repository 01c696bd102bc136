/*
 * Starts an in-process server on a free port before the test and stops it after. The test resolves
 * the package's launch intent and walks the chain of screens that each opens. If the resulting
 * screen shows the notice OK button, it dumps and saves that screen, clicks OK and walks on from
 * the intent the click started. It then prints the final screen's visible texts and hints, saves
 * its image, and asserts that the final screen is LoginActivity.
 */
package com.autonavi.xmgd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.autonavi.xmgd.misc.ApiConfig;
import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The app's start (README): launches the launcher activity of the manifest through the manifest's
 * Application, follows the screens it opens, prints what the last one shows and saves a PNG of it
 * under target/. The stand-in server runs in-process. Not part of the test run (pom.xml excludes
 * it); `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the server pick a free port; baseUrl carries the chosen one, so ApiConfig is
		// set after start and before any screen opens.
		server = StubServer.start(0);
		ApiConfig.setBaseUrl(server.baseUrl());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void startsFromLauncherToLogin() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = follow(launch);
		// Runs work that the last screen posted during setup before its views are read.
		shadowOf(Looper.getMainLooper()).idle();
		View ok = activity.findViewById(R.id.shell_warn_ensure_btn);
		if (ok != null) {
			// The start-up notice: show it, then go on as its OK button does.
			System.out.println("Screen: " + activity.getClass().getSimpleName());
			print(activity.getWindow().getDecorView(), "  ");
			save(activity);
			ok.performClick();
			activity = follow(shadowOf(activity).getNextStartedActivity());
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "  ");
		save(activity);
		assertEquals(LoginActivity.class, activity.getClass());
	}

	/** Starts the intent's activity and each one it opens in turn; returns the last. */
	static Activity follow(Intent intent) throws Exception {
		Activity activity = null;
		// At most five hops, and the loop ends early once a screen starts nothing; if the launcher
		// opens screen A and A starts nothing, two passes run and A is returned.
		for (int i = 0; i < 5 && intent != null; i++) {
			List<android.content.pm.ResolveInfo> infos = RuntimeEnvironment.getApplication()
					.getPackageManager().queryIntentActivities(intent, 0);
			// An intent naming its class is used as is; an implicit one takes the first activity
			// the package manager resolves for it.
			String name = intent.getComponent() != null ? intent.getComponent().getClassName()
					: infos.get(0).activityInfo.name;
			@SuppressWarnings("unchecked")
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(name);
			// setup() takes the activity through create, start and resume and makes it visible.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(c, intent).setup();
			shadowOf(Looper.getMainLooper()).idle();
			activity = controller.get();
			// Null here ends the loop with the current activity as the result.
			intent = shadowOf(activity).getNextStartedActivity();
		}
		return activity;
	}

	static void print(View v, String indent) {
		// A view that is not visible is skipped along with all its children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		// Text takes precedence over a hint, and children get the same indent, so the output is a
		// flat list.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			CharSequence text = ((TextView) v).getText();
			System.out.println(indent + v.getClass().getSimpleName() + ": " + text);
		} else if (v instanceof TextView && ((TextView) v).getHint() != null) {
			System.out.println(indent + v.getClass().getSimpleName() + " (hint): " + ((TextView) v).getHint());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i), indent);
			}
		}
	}

	static void save(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		// An unmeasured decor view reports 0, so a 480 by 800 bitmap is used; for example, width 0
		// gives 480.
		int w = root.getWidth() > 0 ? root.getWidth() : 480;
		int h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and a later screen of the same class
		// overwrites the file.
		File out = new File("target/screen-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream os = new FileOutputStream(out)) {
			// PNG is lossless, so the quality value has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		System.out.println("Saved " + out);
	}
}
