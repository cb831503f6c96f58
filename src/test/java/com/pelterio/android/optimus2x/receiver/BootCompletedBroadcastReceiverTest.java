/*
 * Checks the boot receiver against the temporary lights file, which holds 5 until something writes
 * it. One test sends the boot broadcast through the application, so the receiver is reached
 * through the manifest. The other calls onReceive directly to show that another action, or set on
 * boot turned off, leaves the file at 5.
 */
package com.pelterio.android.optimus2x.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelterio.android.optimus2x.manager.LightsFile;
import com.pelterio.android.optimus2x.manager.OptimusManager;

/**
 * The brightness set on boot.
 */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedBroadcastReceiverTest {

	@Rule
	public LightsFile lights = new LightsFile();

	/** The application. */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Saves brightness 14 under the manager's keys, with the set on boot choice given.
	 */
	private void save(final boolean setOnBoot) {
		context.getSharedPreferences(OptimusManager.PREFERENCES_NAME,
				Context.MODE_PRIVATE).edit().putInt("brightness", 14)
				.putBoolean("setOnBoot", setOnBoot).commit();
	}

	@Test
	public void bootWritesTheSavedBrightness() throws Exception {
		save(true);

		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The broadcast is delivered only once the main looper runs its queued work.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("14", lights.read());
	}

	@Test
	public void otherActionsAndSetOnBootOffWriteNothing() throws Exception {
		final BootCompletedBroadcastReceiver receiver = new BootCompletedBroadcastReceiver();
		save(true);
		receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
		assertEquals("5", lights.read());

		save(false);
		receiver.onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals("5", lights.read());
	}
}
