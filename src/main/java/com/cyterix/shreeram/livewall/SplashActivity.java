/*
 * Shows the splash layout with no title bar, then a background thread waits 2000 ms and starts
 * MainActivity.
 */
package com.cyterix.shreeram.livewall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);

		Thread splash_thread = new Thread() {
			public void run() {
				try {
					int splashTime = 2000;	// splash screen display time in milliseconds
					sleep(splashTime);
				} catch (Exception e) {
					return;
				} finally {
					// The finally block also runs after the catch's return, so MainActivity opens
					// whether the sleep finishes or is interrupted.
					Intent i = new Intent(SplashActivity.this,MainActivity.class);
					startActivity(i);
				}
			}
		};
		splash_thread.start();
	}
}
