package com.pelterio.android.optimus2x.manager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.pelterio.android.optimus2x.BrightnessActivity;
import com.pelterio.android.optimus2x.model.TouchKeyLightsBrightnessSettings;

/**
 * This class is in charge of reading and writing the touch key lights
 * brightness, and of keeping its settings.
 */
public class OptimusManager {

	/** The device file of the touch key lights brightness. */
	public static String TOUCH_KEY_LIGHTS_FILE = "/sys/class/leds/button-backlight/brightness";

	/** The name of the preferences file keeping the settings. */
	public static final String PREFERENCES_NAME = "TouchKeyLightsBrightnessSettings";

	/** The key of the brightness in the preferences. */
	private static final String KEY_BRIGHTNESS = "brightness";

	/** The key of the set on boot choice in the preferences. */
	private static final String KEY_SET_ON_BOOT = "setOnBoot";

	/** The only instance of the manager. */
	private static OptimusManager instance = null;

	/**
	 * Get the manager.
	 * 
	 * @return The only instance of the manager
	 */
	public static synchronized OptimusManager getInstance() {
		if (instance == null) {
			instance = new OptimusManager();
		}
		return instance;
	}

	/**
	 * Read the current brightness value from the device file.
	 * 
	 * @return The current value, null if it can not be read
	 */
	public Integer readCurrentTouchKeyLightsBrightnessValue() {
		try {
			final BufferedReader reader = new BufferedReader(new FileReader(
					TOUCH_KEY_LIGHTS_FILE));
			try {
				return Integer.valueOf(reader.readLine().trim());
			} finally {
				reader.close();
			}
		} catch (final Exception e) {
			// The file is missing, unreadable, empty or does not hold a number
			Log.e(BrightnessActivity.LOG_TAG,
					"The touch key lights brightness can not be read", e);
			return null;
		}
	}

	/**
	 * Write a brightness value into the device file.
	 * 
	 * @param value
	 *            The brightness value
	 * @return True if the value has been written, false otherwise
	 */
	public boolean saveTouchKeyLightsBrightnessValue(final Integer value) {
		try {
			if (areRootRightsNeeded()) {
				// The shell of the root user writes the value
				return new ProcessBuilder("su", "-c", "echo " + value + " > "
						+ TOUCH_KEY_LIGHTS_FILE).start().waitFor() == 0;
			}

			final FileWriter writer = new FileWriter(TOUCH_KEY_LIGHTS_FILE);
			try {
				writer.write(String.valueOf(value));
			} finally {
				writer.close();
			}
			return true;
		} catch (final Exception e) {
			Log.e(BrightnessActivity.LOG_TAG,
					"The touch key lights brightness can not be written", e);
			return false;
		}
	}

	/**
	 * Indicate if the root rights are needed to write the device file.
	 * 
	 * @return True if the application can not write the device file itself
	 */
	public boolean areRootRightsNeeded() {
		return !new File(TOUCH_KEY_LIGHTS_FILE).canWrite();
	}

	/**
	 * Indicate if the root rights are granted to the application.
	 * 
	 * @return True if su can be run and grants the root rights
	 */
	public boolean hasAdministratorRights() {
		try {
			final Process process = new ProcessBuilder("su", "-c", "id")
					.start();
			final BufferedReader reader = new BufferedReader(
					new InputStreamReader(process.getInputStream()));
			final String identity = reader.readLine();
			reader.close();
			return process.waitFor() == 0 && identity != null
					&& identity.startsWith("uid=0");
		} catch (final Exception e) {
			// No su on this device, or it was not allowed to run
			return false;
		}
	}

	/**
	 * Load the brightness settings saved in the preferences.
	 * 
	 * @param context
	 *            The current context
	 * @return The saved settings, with the defaults for the values never saved
	 */
	public TouchKeyLightsBrightnessSettings loadCurrentTouchKeyLightsBrightnessSettings(
			final Context context) {
		final SharedPreferences preferences = context.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_PRIVATE);
		final Integer brightness = preferences.contains(KEY_BRIGHTNESS) ? preferences
				.getInt(KEY_BRIGHTNESS, 0) : null;
		final Boolean setOnBoot = preferences.contains(KEY_SET_ON_BOOT) ? preferences
				.getBoolean(KEY_SET_ON_BOOT, false) : null;
		return new TouchKeyLightsBrightnessSettings(brightness, setOnBoot);
	}

	/**
	 * Save the brightness settings in the preferences.
	 * 
	 * @param context
	 *            The current context
	 * @param settings
	 *            The settings to save
	 */
	public void saveCurrentTouchKeyLightsBrightnessSettings(
			final Context context,
			final TouchKeyLightsBrightnessSettings settings) {
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
				.edit().putInt(KEY_BRIGHTNESS, settings.getBrightness())
				.putBoolean(KEY_SET_ON_BOOT, settings.getSetOnBoot()).commit();
	}
}
