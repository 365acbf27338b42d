/*
 * Robolectric tests of the Settings screen: both app grids with their icons and store links, the
 * rate button, and the three ways to exit, which are checked by catching System.exit through a
 * temporary SecurityManager.
 */
package com.cyterix.shreeram.livewall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import java.security.Permission;
import java.util.List;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** The first grid's order: name, icon and store package of each app. */
	static final String[] NAMES = { "Phone Details", "Flow Connection Free", "Super Sound Bubbles",
			"Transparent Wallpaper", "Video To Image", "Holi Live Wallpaper", "Tattoos on Photo",
			"Shake Camera" };
	/**
	 * Parallel to NAMES and PACKAGES: entry i of each array describes the same app.
	 */
	static final int[] ICONS = { R.drawable.icon_1, R.drawable.icon_2, R.drawable.icon_3,
			R.drawable.icon_4, R.drawable.icon_5, R.drawable.icon_6, R.drawable.icon_7,
			R.drawable.icon_8 };
	static final String[] PACKAGES = { "phone.details", "flowfree", "supersoundbubbles",
			"transparent.wall", "grabber.video", "holi.livewall", "tattoos.photo", "shake.camera" };

	/**
	 * Carries the requested exit status out of checkExit, so the exit is stopped and its status
	 * can still be read.
	 */
	static class ExitException extends SecurityException {
		final int status;

		ExitException(int status) {
			this.status = status;
		}
	}

	/**
	 * JUnit makes a new test instance for each test method, so every test starts with a freshly
	 * set-up Settings activity.
	 */
	Settings settings = Robolectric.buildActivity(Settings.class).setup().get();

	@Test
	public void gridsListTheSameAppsInOppositeOrderAndOpenTheirStorePages() {
		GridView[] grids = { settings.findViewById(R.id.grid1), settings.findViewById(R.id.grid2) };
		for (int g = 0; g < 2; g++) {
			assertEquals(8, grids[g].getChildCount());
			for (int i = 0; i < 8; i++) {
				// The second grid runs backwards: for g = 1 and i = 0, app is 7, so its first cell
				// must be "Shake Camera" with icon_8.
				int app = g == 0 ? i : 7 - i;
				View cell = grids[g].getChildAt(i);
				ImageButton icon = cell.findViewById(R.id.grid_image);
				assertEquals(NAMES[app], ((TextView) cell.findViewById(R.id.grid_text)).getText());
				assertEquals(ICONS[app], shadowOf(icon.getDrawable()).getCreatedFromResId());

				// getNextStartedActivity removes the intent it returns, so each click is checked
				// against its own intent only.
				icon.performClick();
				Intent browse = shadowOf(settings).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, browse.getAction());
				// Each link is built from the package suffix, e.g. app 0 gives
				// details?id=com.example.phone.details&hl=en.
				assertEquals("https://play.google.com/store/apps/details?id=com.example."
						+ PACKAGES[app] + "&hl=en", browse.getDataString());
			}
		}
	}

	@Test
	public void rateOpensTheAppsOwnStorePage() {
		settings.findViewById(R.id.rateBtn).performClick();
		Intent rate = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(settings.getString(R.string.ratelink_main), rate.getDataString());
		// The rate link must point at the running app's own package name, not at one of the grid
		// apps.
		assertTrue(rate.getDataString().contains("id=" + settings.getPackageName()));
	}

	@Test
	public void exitBackKeyAndOnBackPressedEndTheApp() {
		List<Consumer<Settings>> ways = List.of(
				s -> s.findViewById(R.id.exitBtn).performClick(),
				s -> s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)),
				Settings::onBackPressed);
		for (Consumer<Settings> way : ways) {
			// Each way gets its own activity, because the earlier one is already finishing after
			// its exit.
			Settings s = Robolectric.buildActivity(Settings.class).setup().get();
			// Status 0 means System.exit(0) was called; null would mean no exit was attempted.
			assertEquals(Integer.valueOf(0), exitStatus(() -> way.accept(s)));
			assertTrue(s.isFinishing());
		}
	}

	@Test
	public void otherKeysGoToTheSystemWithoutEndingTheApp() {
		KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		// A null status shows System.exit was never called, and a false return from onKeyDown
		// shows the key was left unhandled for the system.
		assertNull(exitStatus(() -> assertFalse(settings.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume))));
		assertFalse(settings.isFinishing());
	}

	/** Runs the action with System.exit caught; returns the exit status, or null if none. */
	static Integer exitStatus(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		// checkPermission allows everything, including the later setSecurityManager call that
		// restores the old manager; only exits are blocked.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new ExitException(status);
			}
		});
		try {
			action.run();
			return null;
		} catch (ExitException e) {
			return e.status;
		} finally {
			// Runs on every path, so the blocking manager never outlives this call.
			System.setSecurityManager(before);
		}
	}
}
