package com.cyterix.shreeram.livewall;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only shows the shreeram_main layout.
 */
public class ShreeRamLiveWallpaperActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shreeram_main);
	}
}
