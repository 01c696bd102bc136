package com.autonavi.xmgd.shell;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.autonavi.xmgd.navigator.android.hondadacompanion.R;
import com.autonavi.xmgd.phoneacompany.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShotShellTest extends ShellTestBase {
	static void shot(View v, String name) throws Exception {
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream o = new FileOutputStream("target/shot_" + name + ".png")) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
	static void shot(Activity a, String name) throws Exception { shot(a.getWindow().getDecorView(), name); }

	@Test
	public void shots() throws Exception {
		shot(open(WarnActivity.class, new Intent()), "warn");
		login(PHONE);
		HomePageActivity page = home();
		startService();
		waitFor(() -> text(page.findViewById(R.id.rl_homepage_weather), R.id.tv_homepage_temperature).length() > 0);
		shot(page, "home");
		prefs.setShowDebugMode(true);
		shot(open(DaSettingActivity.class, new Intent()), "settings");
		AboutActivity about = open(AboutActivity.class, new Intent());
		shot(about, "about");
		about.findViewById(R.id.about_call_btn).performClick();
		idle();
		shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "dialog");
		shot(open(ServiceClauseActivity.class, new Intent()), "clause");
	}
}
