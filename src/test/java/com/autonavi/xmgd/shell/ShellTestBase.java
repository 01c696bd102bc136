package com.autonavi.xmgd.shell;

import android.content.Intent;

import com.autonavi.xmgd.AppTestBase;
import com.autonavi.xmgd.phoneacompany.HomePageActivity;

/** The shell tests open the home page as LogoActivity does. */
public abstract class ShellTestBase extends AppTestBase {

	HomePageActivity home() {
		return open(HomePageActivity.class, new Intent("com.autonavi.xmgd.navigator.android.ACTION_HOME")
				.setPackage(app.getPackageName()));
	}
}
