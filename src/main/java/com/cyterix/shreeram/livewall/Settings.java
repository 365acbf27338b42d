/*
 * Builds a screen with two grids of the same eight promoted apps, the second in reverse order,
 * plus three pulsing buttons. Each grid tile opens a store page for its app through an ACTION_VIEW
 * intent. Exit and the back key both end the whole process, rate opens a link from resources, and
 * cancel returns to MainActivity. Both adapters write into the activity's shared grid_image,
 * grid_text and uri fields, so those fields only ever hold the last tile built or clicked.
 */
package com.cyterix.shreeram.livewall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class Settings extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		// grid is backed by the first icon and name arrays and grid1 by the reversed ones, so
		// position 0 shows icon_1 with "Phone Details" in grid but icon_8 with "Shake Camera" in
		// grid1.
		grid = findViewById(R.id.grid1);
		grid1 = findViewById(R.id.grid2);
				
		grid.setAdapter(new AppsAdapter());
		grid1.setAdapter(new AppsAdapter1());

		exit = findViewById(R.id.exitBtn);
		rateus = findViewById(R.id.rateBtn);
		cancel = findViewById(R.id.cancelBtn);

		// Scales between 100% and 90% around the view centre.
		Animation pulse = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF,
				0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

		// One ScaleAnimation object drives all three buttons, so the setters after each start
		// change that one shared object, and the three setter blocks all write the same values.
		// With REVERSE mode each 600 ms pass shrinks to 90% and the next grows back, endlessly.
		exit.startAnimation(pulse);
		pulse.setDuration(600);
		pulse.setInterpolator(new LinearInterpolator());
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);

		rateus.startAnimation(pulse);
		pulse.setDuration(600);
		pulse.setInterpolator(new LinearInterpolator());
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);
		
		cancel.startAnimation(pulse);
		pulse.setDuration(600);
		pulse.setInterpolator(new LinearInterpolator());
		pulse.setRepeatCount(Animation.INFINITE);
		pulse.setRepeatMode(Animation.REVERSE);

		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Besides finishing this activity, the process is killed and the VM exited, so
				// every activity and service running in this process ends at once.
				moveTaskToBack(true);
				finish();

				// or kill the process, that kills your whole app
				int p = android.os.Process.myPid();
				android.os.Process.killProcess(p);
				System.exit(0);
			}
		});

		rateus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The target comes from the ratelink_main string resource; if no installed app
				// handles ACTION_VIEW for it, startActivity throws ActivityNotFoundException.
				Intent ratelink = new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.ratelink_main)));
				startActivity(ratelink);
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent main = new Intent(getApplicationContext(),
						MainActivity.class);
				// With CLEAR_TOP, if a MainActivity already sits in the task, the activities above
				// it, this one included, are finished and that instance is reused instead of a new
				// copy being stacked.
				main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(main);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is caught here, before the default key handling that would call
		// onBackPressed, and it takes the same process-ending path as the exit button.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			keyCode = KeyEvent.KEYCODE_1;

			moveTaskToBack(true);
			finish();

			// or kill the process, that kills your whole app
			int p = android.os.Process.myPid();
			android.os.Process.killProcess(p);
			System.exit(0);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
		finish();

		// or kill the process, that kills your whole app
		int p = android.os.Process.myPid();
		android.os.Process.killProcess(p);
		System.exit(0);
	}

	ImageView exit;
	ImageView rateus;
	ImageButton grid_image;
	TextView grid_text;
	TextView grid_text1;
	ImageView cancel;
	AlertDialog levelDialog;
	Uri uri;
	GridView grid, grid1;
	/**
	 * Index i in app_icons, index i in app_names and case i in AppsAdapter's switch all describe
	 * the same app; the "1" arrays and AppsAdapter1 hold the same eight in reverse. Adding an app
	 * means an entry in both arrays and a new case, since the count comes from the icon array
	 * alone.
	 */
	int[] app_icons = { 
			R.drawable.icon_1, R.drawable.icon_2, R.drawable.icon_3, R.drawable.icon_4,
			R.drawable.icon_5, R.drawable.icon_6, R.drawable.icon_7, R.drawable.icon_8 };
	int[] app_icons1 = { 
			R.drawable.icon_8, R.drawable.icon_7, R.drawable.icon_6, R.drawable.icon_5,
			R.drawable.icon_4, R.drawable.icon_3, R.drawable.icon_2, R.drawable.icon_1 };
	String[] app_names = { 
			"Phone Details", "Flow Connection Free",
			"Super Sound Bubbles", "Transparent Wallpaper", 
			"Video To Image", "Holi Live Wallpaper", 
			"Tattoos on Photo", "Shake Camera"};
	String[] app_names1 = { 
			"Shake Camera", "Tattoos on Photo",
			"Holi Live Wallpaper", 	"Video To Image",
			"Transparent Wallpaper", "Super Sound Bubbles", 
			"Flow Connection Free", "Phone Details"};

	@SuppressWarnings("deprecation")
	class AppsAdapter extends BaseAdapter {

		LayoutInflater inflater;

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			inflater = getLayoutInflater();

			convertView = inflater.inflate(R.layout.grid_item, null);

			// These are activity fields shared with AppsAdapter1, so after the grids draw they
			// point at whichever tile was built last; the listener relies only on the captured
			// final position.
			grid_image = convertView.findViewById(R.id.grid_image);
			grid_image.setImageResource(app_icons[position]);

			grid_text = convertView.findViewById(R.id.grid_text);
			grid_text.setText(app_names[position]);

			grid_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The position picks one of eight store links, which is written to the shared
					// uri field and then sent as the data of an ACTION_VIEW intent. A position
					// outside 0 to 7 would leave uri at its previous value, but getCount limits
					// positions to 0 to 7.
					switch (position) {
					case 0:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.phone.details&hl=en");
						break;
					case 1:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.flowfree&hl=en");
						break;
					case 2:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.supersoundbubbles&hl=en");
						break;
					case 3:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.transparent.wall&hl=en");
						break;
					case 4:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.grabber.video&hl=en");
						break;
					case 5:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.holi.livewall&hl=en");
						break;
					case 6:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.tattoos.photo&hl=en");
						break;
					case 7:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.shake.camera&hl=en");
						break;
					}
					Intent browse = new Intent(Intent.ACTION_VIEW);
					browse.setData(uri);
					startActivity(browse);

				}
			});
			return convertView;
		}

		@Override
		public final int getCount() {
			// The icon array's length of 8 sets the tile count, so app_names must be at least as
			// long or getView throws ArrayIndexOutOfBoundsException.
			return app_icons.length;
		}

		@Override
		public final Object getItem(int position) {
			return app_icons.length;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}
	}

	@SuppressLint("ViewHolder")
	@SuppressWarnings("deprecation")
	class AppsAdapter1 extends BaseAdapter {

		LayoutInflater inflater;

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			inflater = getLayoutInflater();

			convertView = inflater.inflate(R.layout.grid_item, null);

			grid_image = convertView.findViewById(R.id.grid_image);
			grid_image.setImageResource(app_icons1[position]);

			grid_text = convertView.findViewById(R.id.grid_text);
			grid_text.setText(app_names1[position]);

			grid_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The cases run in reverse to AppsAdapter's: case 0 opens the Shake Camera
					// page, which is case 7 there. Each case must stay in step with app_names1 at
					// the same index.
					switch (position) {
					case 0:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.shake.camera&hl=en");
						break;
					case 1:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.tattoos.photo&hl=en");
						break;
					case 2:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.holi.livewall&hl=en");
						break;
					case 3:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.grabber.video&hl=en");
						break;
					case 4:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.transparent.wall&hl=en");
						break;
					case 5:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.supersoundbubbles&hl=en");
						break;
					case 6:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.flowfree&hl=en");
						break;
					case 7:
						uri = Uri
								.parse("https://play.google.com/store/apps/details?id=com.example.phone.details&hl=en");
						break;
					}
					Intent browse1 = new Intent(Intent.ACTION_VIEW);
					browse1.setData(uri);
					startActivity(browse1);

				}
			});
			return convertView;
		}

		@Override
		public int getCount() {
			// The reversed icon array also has 8 entries, which bounds both app_names1 lookups and
			// the switch cases.
			return app_icons1.length;
		}

		@Override
		public Object getItem(int position) {
			return app_icons1.length;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}
}
