package com.mobilebox.acra;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Stand-in for the crash-reporting SDK's Application base class. Subclasses give the report
 * key (e()) and the texts (f(): RES_NOTIF_TICKER_TEXT, RES_NOTIF_TITLE, RES_NOTIF_TEXT,
 * RES_DIALOG_TEXT, RES_DIALOG_COMMENT_PROMPT). onCreate installs (once per process) a handler
 * for uncaught exceptions that writes a report (key, texts, thread, stack trace) to
 * files/crash-reports/crash-&lt;time&gt;.txt of the running application, logs the notification
 * text, and passes the exception on to the handler that was there before.
 */
public abstract class CrashReportingApplication extends Application {
	private static volatile CrashReportingApplication current;
	private static boolean installed;

	public abstract String e();

	public abstract Bundle f();

	@Override
	public void onCreate() {
		super.onCreate();
		current = this;
		synchronized (CrashReportingApplication.class) {
			if (installed) {
				return;
			}
			installed = true;
		}
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable error) {
				CrashReportingApplication app = current;
				if (app != null) {
					app.writeReport(thread, error);
				}
				if (previous != null) {
					previous.uncaughtException(thread, error);
				}
			}
		});
	}

	private void writeReport(Thread thread, Throwable error) {
		try {
			Bundle texts = f();
			File dir = new File(getFilesDir(), "crash-reports");
			dir.mkdirs();
			PrintWriter out = new PrintWriter(new FileWriter(
					new File(dir, "crash-" + System.currentTimeMillis() + ".txt")));
			out.println("key: " + e());
			for (String name : texts.keySet()) {
				out.println(name + ": " + texts.getString(name));
			}
			out.println("thread: " + thread.getName());
			error.printStackTrace(out);
			out.close();
			Log.e("CrashReporting", texts.getString("RES_NOTIF_TEXT", "crash"), error);
		} catch (Exception e) {
			Log.e("CrashReporting", "could not write the crash report", e);
		}
	}
}
