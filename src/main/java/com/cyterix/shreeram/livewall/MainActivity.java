/*
 * Keeps the main screen open beneath Settings by taking over the back key.
 */
package com.cyterix.shreeram.livewall;

import android.content.Intent;

/**
 * The main screen: shows the shreeram_main layout. Back opens Settings, the exit screen, whose
 * Cancel comes back here.
 */
public class MainActivity extends ShreeRamLiveWallpaperActivity {

	@Override
	public void onBackPressed() {
		// No call to super, so this activity is not finished and stays on the stack under
		// Settings.
		startActivity(new Intent(this, Settings.class));
	}
}
