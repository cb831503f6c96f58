/*
 * Drives the launcher's activity through Robolectric against a temporary plain file in place of
 * the lights' device file, checking what lands in the file, on screen and in the preferences. Each
 * test seeds the shared preferences the manager reads, then launches the activity. Reading the
 * file back shows whether a value was written, since the rule fills it with 5 first. The screen
 * shows a hundredfold value with the unit mA, as 12 showing 1200. Pause and resume on the
 * controller stand for leaving the screen and coming back.
 */
package com.pelterio.android.optimus2x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelterio.android.optimus2x.manager.LightsFile;
import com.pelterio.android.optimus2x.manager.OptimusManager;

/**
 * The jobs of the main screen, started from the launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public class BrightnessActivityTest {

	/**
	 * Before each test the rule points OptimusManager at a fresh file of its own, which also
	 * replaces the missing path set by the unreadable-lights test.
	 */
	@Rule
	public LightsFile lights = new LightsFile();

	/** The application's settings. */
	private final SharedPreferences settings = RuntimeEnvironment
			.getApplication().getSharedPreferences(
					OptimusManager.PREFERENCES_NAME, Context.MODE_PRIVATE);

	/** Starts the activity that the launcher intent of the manifest names. */
	private ActivityController<BrightnessActivity> launch() {
		final Context context = RuntimeEnvironment.getApplication();
		final Intent intent = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the manifest's launcher intent names another activity, so every test
		// starts the screen the way the launcher does; setup then creates, starts and resumes it.
		assertEquals(BrightnessActivity.class.getName(), intent
				.getComponent().getClassName());
		return Robolectric.buildActivity(BrightnessActivity.class, intent)
				.setup();
	}

	private String text(final BrightnessActivity activity, final int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Touches the seekbar of the screen by hand at a position. */
	private void touch(final SeekBar seekBar, final int position) {
		// Maps a progress to a pixel inside the padded track: with padding 10 on each side, width
		// 220 and max 20, position 7 gives 10 + 200 * 7 / 20 = 80.
		final float x = seekBar.getPaddingLeft()
				+ (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar
						.getPaddingRight()) * position / (float) seekBar.getMax();
		final long time = SystemClock.uptimeMillis();
		// A down and an up at the same x make the seekbar take the position as a change by the
		// user, which the activity writes to the file.
		seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time,
				MotionEvent.ACTION_DOWN, x, 0, 0));
		seekBar.dispatchTouchEvent(MotionEvent.obtain(time, time,
				MotionEvent.ACTION_UP, x, 0, 0));
	}

	@Test
	public void startShowsAndWritesTheSavedBrightness() throws Exception {
		// These keys match the ones the manager reads, so the activity starts from brightness 12
		// with set on boot on.
		settings.edit().putInt("brightness", 12).putBoolean("setOnBoot", true)
				.commit();
		final BrightnessActivity activity = launch().get();

		// Starting writes the saved value into the file, replacing the 5 the rule put there.
		assertEquals("12", lights.read());
		assertEquals(12, ((SeekBar) activity
				.findViewById(R.id.brightnessChangeSeekbar)).getProgress());
		assertEquals("1200", text(activity, R.id.brightnessCurrentValue));
		assertEquals("mA", text(activity, R.id.brightnessCurrentUnity));
		assertTrue(((CheckBox) activity
				.findViewById(R.id.brightnessBootCheckbox)).isChecked());
		assertEquals(View.GONE,
				activity.findViewById(R.id.brightnessErrorLabel).getVisibility());
	}

	@Test
	public void movingTheSeekbarByHandWritesItsPosition() throws Exception {
		final BrightnessActivity activity = launch().get();
		final SeekBar seekBar = (SeekBar) activity
				.findViewById(R.id.brightnessChangeSeekbar);

		touch(seekBar, 7);
		assertEquals("7", lights.read());
		assertEquals("700", text(activity, R.id.brightnessCurrentValue));

		// A position set by the code is not written
		seekBar.setProgress(3);
		assertEquals("7", lights.read());
	}

	@Test
	public void unreadableLightsDisableTheControlsAndKeepTheSettings() {
		settings.edit().putInt("brightness", 12).putBoolean("setOnBoot", true)
				.commit();
		// A path inside the temporary folder that was never created, so reading the brightness
		// fails and the manager returns null.
		OptimusManager.TOUCH_KEY_LIGHTS_FILE = new File(lights.getRoot(),
				"missing").getPath();
		final ActivityController<BrightnessActivity> controller = launch();
		final BrightnessActivity activity = controller.get();

		assertEquals(View.VISIBLE,
				activity.findViewById(R.id.brightnessErrorLabel).getVisibility());
		assertEquals("unknown", text(activity, R.id.brightnessCurrentValue));
		assertFalse(activity.findViewById(R.id.brightnessChangeSeekbar)
				.isEnabled());
		assertFalse(activity.findViewById(R.id.brightnessBootCheckbox)
				.isEnabled());

		// Pausing with unreadable lights leaves the saved 12 and true in place.
		controller.pause();
		assertEquals(12, settings.getInt("brightness", 0));
		assertTrue(settings.getBoolean("setOnBoot", false));
	}

	@Test
	public void leavingSavesTheSettingsAndComingBackShowsThem()
			throws Exception {
		final ActivityController<BrightnessActivity> controller = launch();
		final BrightnessActivity activity = controller.get();
		final SeekBar seekBar = (SeekBar) activity
				.findViewById(R.id.brightnessChangeSeekbar);
		touch(seekBar, 9);
		((CheckBox) activity.findViewById(R.id.brightnessBootCheckbox))
				.setChecked(true);

		// Pausing is what saves: the touched 9 and the checked box are in the preferences right
		// after it.
		controller.pause();
		assertEquals(9, settings.getInt("brightness", 0));
		assertTrue(settings.getBoolean("setOnBoot", false));

		// Changing the file behind the activity shows that resuming writes the saved 9 again, not
		// only the screen.
		lights.write("1");
		controller.resume();
		assertEquals("9", lights.read());
		assertEquals("900", text(activity, R.id.brightnessCurrentValue));
	}

	@Test
	public void neverSavedSettingsTakeTheDefaults() throws Exception {
		final BrightnessActivity activity = launch().get();

		// With nothing saved, the activity writes 200, shown as 20000, and the box starts
		// unchecked.
		assertEquals("200", lights.read());
		assertEquals("20000", text(activity, R.id.brightnessCurrentValue));
		assertFalse(((CheckBox) activity
				.findViewById(R.id.brightnessBootCheckbox)).isChecked());
	}

	@Test
	public void menuOpensTheSettingsAndQuits() {
		final BrightnessActivity activity = launch().get();

		// The settings item must start PreferencesActivity, and the quit item must finish the
		// activity.
		shadowOf(activity).clickMenuItem(R.id.menuSettings);
		assertEquals(PreferencesActivity.class.getName(), shadowOf(activity)
				.getNextStartedActivity().getComponent().getClassName());

		shadowOf(activity).clickMenuItem(R.id.menuQuit);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void closingTellsTheBackupManager() {
		// Runs the whole lifecycle from setup to destroy and expects exactly one data-changed
		// notice to the backup manager over all of it.
		launch().pause().stop().destroy();

		assertEquals(1, shadowOf(new BackupManager(
				RuntimeEnvironment.getApplication())).getDataChangedCount());
	}
}
