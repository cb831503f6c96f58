/*
 * Checks that the about screen's version entry shows the manifest's version name and code in the
 * form "2.2 - code 12".
 */
package com.pelterio.android.optimus2x;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {

	@Test
	public void aboutScreenShowsTheManifestVersion() {
		// setupActivity creates, starts and resumes the screen, so its preferences are loaded
		// before the lookup.
		final PreferencesActivity activity = Robolectric
				.setupActivity(PreferencesActivity.class);

		assertEquals("2.2 - code 12", activity.getPreferenceManager()
				.findPreference("aboutApplicationVersion").getSummary());
	}
}
