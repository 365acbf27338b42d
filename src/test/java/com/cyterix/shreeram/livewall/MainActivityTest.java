/*
 * Robolectric tests of how the main screen and Settings lead to each other: the main layout's
 * background colour, back opening Settings while the main screen stays open, and Settings' Cancel
 * returning to the main screen.
 */
package com.cyterix.shreeram.livewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsMainLayoutAndBackOpensSettings() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup content = main.findViewById(android.R.id.content);
		// The first child of the content frame is the inflated layout root, and the cast requires
		// its background to be a plain ColorDrawable.
		assertEquals(main.getColor(R.color.main_background),
				((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

		main.onBackPressed();
		assertEquals(Settings.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Back must only start Settings, not finish the main screen.
		assertFalse(main.isFinishing());
	}

	@Test
	public void settingsCancelReturnsToMainActivityClearingTop() {
		Activity settings = Robolectric.buildActivity(Settings.class).setup().get();
		settings.findViewById(R.id.cancelBtn).performClick();
		Intent next = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Masking with the flag checks that the clear-top bit is set whatever other flags the
		// intent carries.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}
}
