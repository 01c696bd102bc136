package com.autonavi.xmgd;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * An Activity's managed dialogs as the platform runs them (Robolectric's own shadow builds them
 * with onCreateDialog(id) only and does not dismiss on removeDialog): showDialog(id, args) builds
 * through onCreateDialog(id, args) once, removeDialog dismisses and forgets.
 */
@Implements(Activity.class)
public class PlatformDialogs extends ShadowActivity {
	@RealObject
	private Activity activity;
	private final Map<Integer, Dialog> dialogs = new HashMap<Integer, Dialog>();

	@Implementation
	protected boolean showDialog(int id, Bundle args) {
		Dialog dialog = dialogs.get(id);
		if (dialog == null) {
			dialog = ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onCreateDialog",
					ClassParameter.from(int.class, id), ClassParameter.from(Bundle.class, args));
			if (dialog == null) {
				return false;
			}
			dialogs.put(id, dialog);
		}
		dialog.show();
		return true;
	}

	@Implementation
	protected void showDialog(int id) {
		showDialog(id, null);
	}

	@Implementation
	protected void removeDialog(int id) {
		Dialog dialog = dialogs.remove(id);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	/** The dialog showDialog built for the id on the screen and still holds, or null. */
	public static Dialog shown(Activity screen, int id) {
		return ((PlatformDialogs) Shadow.extract(screen)).dialogs.get(id);
	}
}
