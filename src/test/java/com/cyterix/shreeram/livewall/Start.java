/*
 * Walks the two launch screens in order: it builds the launcher's activity, polls with no time
 * limit until that activity starts another, then builds that one too. show turns an intent into a
 * set-up activity and returns it, so the splash can be polled for its next intent.
 */
package com.cyterix.shreeram.livewall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test: does what a phone's launcher does, prints each activity that comes
 * to the front and writes its screen to target/<name>.png. Run by name (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cyterix.shreeram.livewall");
		Activity splash = show(intent);
		// Has no timeout: if the splash never starts another activity, this waits forever.
		while ((intent = shadowOf(splash).getNextStartedActivity()) == null) {
			Thread.sleep(50);
		}
		// The second screen is shown but not followed any further.
		show(intent);
	}

	static Activity show(Intent intent) throws Exception {
		// asSubclass throws ClassCastException if the intent names a class that is not an
		// Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println(type.getSimpleName());
		// The decor view covers the whole window, title and all, not just the content layout.
		View screen = activity.getWindow().getDecorView();
		// Sized from the laid-out decor view, so setup() must run before this.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target directory must already exist, otherwise FileOutputStream throws and nothing
		// is written.
		try (FileOutputStream out = new FileOutputStream("target/" + type.getSimpleName() + ".png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return activity;
	}
}
