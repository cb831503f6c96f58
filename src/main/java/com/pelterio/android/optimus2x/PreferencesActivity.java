package com.pelterio.android.optimus2x;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.util.Log;

/**
 * This class is in charge of displaying the preference activity.
 */
public class PreferencesActivity extends PreferenceActivity {
	/** The key used to modify the application version. */
	private final static String KEY_APP_VERSION = "aboutApplicationVersion";

	/** {@inheritDoc} */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Display the preference
		addPreferencesFromResource(R.xml.preferences);

		// Finally, we modify the preferences to display the application version
		try {
			// An unknown package name throws NameNotFoundException, and a preference missing for
			// KEY_APP_VERSION makes findPreference return null. The catch below covers both and
			// leaves the summary unchanged.
			final PackageInfo pInfo = getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			final int versionCode = pInfo.versionCode;
			final String versionName = pInfo.versionName;
			final Preference aboutApplicationVersion = getPreferenceManager()
					.findPreference(KEY_APP_VERSION);
			// The summary reads as the version name followed by " - code " and the version code.
			aboutApplicationVersion.setSummary(versionName + " - code "
					+ versionCode);
		} catch (final Exception e) {
			// Nothing to do here but logging
			Log.e(BrightnessActivity.LOG_TAG,
					"Can not load informations from package manager", e);
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * Every fragment is accepted.
	 */
	@Override
	protected boolean isValidFragment(final String fragmentName) {
		return true;
	}

}
