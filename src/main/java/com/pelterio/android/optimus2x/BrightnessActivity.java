package com.pelterio.android.optimus2x;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelterio.android.optimus2x.backup.BackupManagerWrapper;
import com.pelterio.android.optimus2x.manager.OptimusManager;
import com.pelterio.android.optimus2x.model.TouchKeyLightsBrightnessSettings;

/**
 * The main activity of the project, used to change the touch key lights
 * brightness.
 */
public class BrightnessActivity extends Activity implements
		SeekBar.OnSeekBarChangeListener {

	/** The identifier used for the LOGs. */
	public static final String LOG_TAG = "GMT";

	/** True if the application is in debug mode, false otherwise. */
	public static boolean IS_DEBUG_MODE = true;

	/** Indicates if the backup of data is supported or not. */
	private static Boolean canBackupData = null;

	/** The manager used to access the files. */
	private OptimusManager manager;

	/** {@inheritDoc} */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set the layout
		setContentView(R.layout.main);

		if (IS_DEBUG_MODE) {
			Log.d(LOG_TAG, "===================================");
			Log.d(LOG_TAG, "Starting the application");
		}

		// Init the manager
		manager = OptimusManager.getInstance();

		// Init the listener on the seekbar
		final SeekBar brightnessChangeSeekbar = (SeekBar) findViewById(R.id.brightnessChangeSeekbar);
		brightnessChangeSeekbar.setOnSeekBarChangeListener(this);

		// The range is 0..25 on ICS (shown as 0..2500) and 0..20 otherwise (0..2000). displayData
		// and onPause pass positions straight into this range.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// On ICS, the seekbar uses a larger scale
			brightnessChangeSeekbar.setMax(25);
		} else {
			// For previous versions, use a smaller scale
			brightnessChangeSeekbar.setMax(20);
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Load the menu
		final MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.brightness_menu, menu);

		return true;
	}

	/** {@inheritDoc} */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Switch for each source
		switch (item.getItemId()) {
		case R.id.menuSettings:
			if (IS_DEBUG_MODE) {
				Log.d(LOG_TAG, "We display the settings from the main menu");
			}

			// Bring up the Preferences Activity
			final Intent intent = new Intent(this, PreferencesActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.menuQuit:
			if (IS_DEBUG_MODE) {
				Log.d(LOG_TAG, "The user wants to exit");
			}

			// Destroy the program
			finish();
			break;
		default:
			break;
		}
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
		// If it comes from the user (we exclude programmatic progress changes),
		// we must write the new value
		if (fromUser) {
			// Write the new value
			if (IS_DEBUG_MODE) {
				// The fromUser guard matters because displayData calls setProgress, which fires
				// this callback with fromUser false. Without the guard, every display refresh
				// would write the value back.
				Log.d(LOG_TAG, "The user want to set the brightness value to "
						+ progress + "mA");
			}

			// Id of the text elements that we must update
			final TextView brightnessCurrentValue = (TextView) findViewById(R.id.brightnessCurrentValue);
			// The shown value is the raw position times 100, so position 12 shows "1200". The raw
			// position, not the scaled one, is what gets written next.
			brightnessCurrentValue.setText("" + (progress * 100));

			// Write the raw value displayed by the seekbar
			manager.saveTouchKeyLightsBrightnessValue(progress);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
		// void
	}

	/** {@inheritDoc} */
	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
		// void
	}

	/** {@inheritDoc} */
	@Override
	protected void onDestroy() {
		// The backup notification runs before super.onDestroy and after onPause has already saved
		// the settings.
		dataChanged(this);
		super.onDestroy();
	}

	/** {@inheritDoc} */
	@Override
	protected void onPause() {
		// Save the brightness settings
		final TouchKeyLightsBrightnessSettings brightnessSettings = loadDisplayedTouchKeyLightsBrightnessSettings();
		// On ICS the seekbar position replaces the value read from the manager, so what is saved
		// matches what was shown. Nothing is saved when the read failed.
		if (brightnessSettings == null) {
			// The current value can not be read, the saved settings are kept
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// On ICE_CREAM_SANDWICH the saved value is the seekbar position
			final SeekBar brightnessChangeSeekbar = (SeekBar) findViewById(R.id.brightnessChangeSeekbar);
			brightnessSettings.setBrightness(brightnessChangeSeekbar
					.getProgress());

			// Save the current settings
			manager.saveCurrentTouchKeyLightsBrightnessSettings(this,
					brightnessSettings);
		} else {
			manager.saveCurrentTouchKeyLightsBrightnessSettings(this,
					brightnessSettings);
		}

		super.onPause();
	}

	/** {@inheritDoc} */
	@Override
	protected void onResume() {
		// Values are read on every resume rather than once in onCreate, so changes made while the
		// activity was hidden are shown.
		super.onResume();

		// We load all the information
		final Integer currentBrightnessValue = manager
				.readCurrentTouchKeyLightsBrightnessValue();
		final TouchKeyLightsBrightnessSettings brightnessSettings = manager
				.loadCurrentTouchKeyLightsBrightnessSettings(this);

		// Finally, we display the data as appropriate
		displayData(currentBrightnessValue, brightnessSettings);
	}

	/**
	 * Create a copy of the brightness setting, based on the current value read
	 * by the manager and the displayed boot checkbox.
	 * 
	 * @return A copy of the touch brightness setting, null if the current
	 *         value can not be read.
	 */
	private TouchKeyLightsBrightnessSettings loadDisplayedTouchKeyLightsBrightnessSettings() {
		// We create a copy of the displayed elements
		final TouchKeyLightsBrightnessSettings touchKeyLightsBrightnessSettings = new TouchKeyLightsBrightnessSettings();

		// Get the current brightness value from the manager
		final Integer currentValue = manager
				.readCurrentTouchKeyLightsBrightnessValue();

		// Then get the checkbox state if we can handled it
		if (currentValue != null) {
			// The checkbox state is copied only when the value could be read. Otherwise no
			// settings are returned.
			touchKeyLightsBrightnessSettings.setBrightness(currentValue);

			final CheckBox brightnessBootCheckbox = (CheckBox) findViewById(R.id.brightnessBootCheckbox);
			touchKeyLightsBrightnessSettings.setSetOnBoot(brightnessBootCheckbox
					.isChecked());
		} else {
			return null;
		}

		return touchKeyLightsBrightnessSettings;
	}

	/**
	 * Display the loaded data.
	 * 
	 * @param currentValue
	 *            The current brightness value
	 * @param settings
	 *            The current brightness settings
	 */
	private void displayData(final Integer currentValue,
			final TouchKeyLightsBrightnessSettings settings) {
		if (IS_DEBUG_MODE) {
			Log.d(LOG_TAG, "We display the data : " + currentValue + " / "
					+ settings.getBrightness() + " / "
					+ settings.getSetOnBoot());
		}

		// Id of the text elements that we must update
		final TextView brightnessCurrentValue = (TextView) findViewById(R.id.brightnessCurrentValue);
		final TextView brightnessErrorLabel = (TextView) findViewById(R.id.brightnessErrorLabel);
		final TextView brightnessErrorRootLabel = (TextView) findViewById(R.id.brightnessErrorRootLabel);
		final TextView brightnessWarningLabel = (TextView) findViewById(R.id.brightnessWarningLabel);
		final TextView brightnessWarningLabel2 = (TextView) findViewById(R.id.brightnessWarningLabel2);
		final SeekBar brightnessChangeSeekbar = (SeekBar) findViewById(R.id.brightnessChangeSeekbar);
		final CheckBox brightnessBootCheckbox = (CheckBox) findViewById(R.id.brightnessBootCheckbox);

		// First, if the value is null (a problem occurs at reading), we display
		// the appropriate layout
		if (currentValue == null) {
			// A failed read disables both controls, so nothing is written from an unknown starting
			// value.
			brightnessErrorLabel.setVisibility(View.VISIBLE);
			brightnessErrorRootLabel.setVisibility(View.GONE);
			brightnessWarningLabel.setVisibility(View.GONE);
			brightnessWarningLabel2.setVisibility(View.GONE);

			// Multiple changes
			brightnessCurrentValue
					.setText(R.string.brightness_current_unknown);
			brightnessChangeSeekbar.setEnabled(false);
			brightnessBootCheckbox.setEnabled(false);
		} else {
			// The layout is comprised of 2 parts : a part when everything is
			// right, and a part for information.
			brightnessErrorLabel.setVisibility(View.GONE);

			// If the application needs the root rights to update the real
			// value, but this rights are not granted, we inform the user and
			// disable the elements
			if (manager.areRootRightsNeeded()
					&& !manager.hasAdministratorRights()) {
				// Without the needed root rights both controls are disabled. The second warning
				// label's visibility is still decided by the version branch below.
				brightnessErrorRootLabel.setVisibility(View.VISIBLE);
				brightnessWarningLabel.setVisibility(View.GONE);

				// Multiple changes
				brightnessChangeSeekbar.setEnabled(false);
				brightnessBootCheckbox.setEnabled(false);
			} else {
				brightnessErrorRootLabel.setVisibility(View.GONE);
				brightnessWarningLabel.setVisibility(View.VISIBLE);

				// Multiple changes
				brightnessChangeSeekbar.setEnabled(true);
				brightnessBootCheckbox.setEnabled(true);
			}

			// On ICE_CREAM_SANDWICH, we must take the value from the settings,
			// but not below otherwise
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				// Saved value and displayed value must be coherent, so we force
				// the seekbar position
				manager.saveTouchKeyLightsBrightnessValue(settings
						.getBrightness());

				// Update the elements
				brightnessChangeSeekbar.setProgress(settings.getBrightness());
				// Here the saved setting, not currentValue, drives both the device value and the
				// display. setProgress does not cause a second write because its callback arrives
				// with fromUser false.
				brightnessCurrentValue.setText(""
						+ (settings.getBrightness() * 100));
				brightnessWarningLabel2.setVisibility(View.VISIBLE);
			} else {
				// Update the elements
				brightnessChangeSeekbar.setProgress(currentValue);
				// Below ICS the value read from the device is shown, so 15 displays "1500", and
				// nothing is written.
				brightnessCurrentValue.setText("" + (currentValue * 100));
				brightnessWarningLabel2.setVisibility(View.GONE);
			}

			// Update the elements if we were able to load the settings
			if (settings != null) {
				brightnessBootCheckbox.setChecked(
						settings.getSetOnBoot());
			} else {
				brightnessBootCheckbox.setChecked(false);
			}
		}
	}

	/**
	 * Notify the backup manager that the data it manages have changed.
	 * 
	 * @param context
	 *            The current context
	 */
	private void dataChanged(final Context context) {
		// Only check once, if the environment is not changing
		if (canBackupData == null) {
			// The result is kept in a static field, so the check runs once per process and a
			// failure is never retried.
			try {
				// This class is allowing checking that the BackupManagerWrapper
				// is correctly injected in the JVM
				BackupManagerWrapper.checkAvailable();
				// If we arrive here, the injection is done
				canBackupData = true;
			} catch (Throwable t) {
				// The automatic backup is not supported, we cannot trigger it
				Log.e(LOG_TAG, "The settings backup is not supported.", t);
				// Throwable is caught because a class that cannot be loaded fails with an Error,
				// not an Exception.
				canBackupData = false;
			}
		}

		// If the backup can be done
		if (canBackupData) {
			if (IS_DEBUG_MODE) {
				Log.d(LOG_TAG, "The settings backup is supported. It can start.");
			}

			// canBackupData is non-null here since both branches above set it. A new wrapper is
			// built on each call.
			final BackupManagerWrapper backupManager = new BackupManagerWrapper(
					context);
			backupManager.dataChanged();
		} else {
			if (IS_DEBUG_MODE) {
				Log.d(LOG_TAG, "The settings backup is not supported.");
			}
		}
	}
}
