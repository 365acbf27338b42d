/*
 * Launches the app through its launcher intent and checks that the splash screen comes first
 * without an action bar, then polls with the real clock until it starts MainActivity, at least two
 * seconds after launch.
 */
package com.cyterix.shreeram.livewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherShowsSplashWithoutTitleThenMainActivityAfterTwoSeconds() throws Exception {
		// Resolves the launcher entry from the manifest, so this also checks that the splash
		// screen is the declared launch activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cyterix.shreeram.livewall");
		long start = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		assertNull(splash.getActionBar());

		Intent next = shadowOf(splash).getNextStartedActivity();
		// Polls in 50 ms steps and gives up after 10 seconds of wall-clock time.
		while (next == null && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// Measured from before the splash was built, so the hand-off can't have happened sooner
		// than two seconds.
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}
}
