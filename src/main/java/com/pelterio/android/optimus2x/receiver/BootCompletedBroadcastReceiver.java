/*
 * Reapplies the saved touch key light brightness when a broadcast arrives. onReceive loads the
 * stored settings through the OptimusManager singleton and checks the set-on-boot flag. On newer
 * platforms it also checks the intent action. It then writes the brightness through the same
 * manager and logs whether the write succeeded.
 */
package com.pelterio.android.optimus2x.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelterio.android.optimus2x.BrightnessActivity;
import com.pelterio.android.optimus2x.manager.OptimusManager;
import com.pelterio.android.optimus2x.model.TouchKeyLightsBrightnessSettings;

/**
 * Call boot completed receiver
 *
 */
public class BootCompletedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Debug output is gated by this flag, while the error logs further down are written
        // whatever its value.
        if (BrightnessActivity.IS_DEBUG_MODE){
          Log.d("GMT", "Starting broadcast receiver for Optimus 2x touchlights for action " + intent.getAction());
        }

        final OptimusManager manager = OptimusManager.getInstance();
        final TouchKeyLightsBrightnessSettings settings = manager.loadCurrentTouchKeyLightsBrightnessSettings(context);
        if (settings != null) {
            if (settings.getSetOnBoot()) {
                boolean performTask;
                // On Honeycomb and later, only boot completed and user present lead to a write,
                // and any other action is skipped; on older versions every received action leads
                // to a write.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    // A nonzero compareTo means the action string differs from that constant.
                    if (intent.getAction().compareTo(Intent.ACTION_BOOT_COMPLETED) != 0 && intent.getAction().compareTo(Intent.ACTION_USER_PRESENT) != 0) {
                        performTask = false;
                        if (BrightnessActivity.IS_DEBUG_MODE){
                            Log.d("GMT", "This intent is ignored for this android version, we do not do anything");
                        }
                    } else {
                        performTask = true;
                    }
                } else {
                    performTask = true;
                }

                if (performTask) {
                    final boolean status = manager.saveTouchKeyLightsBrightnessValue(settings.getBrightness());
                    // The manager's boolean result only chooses between debug and error logging;
                    // nothing is retried.
                    if (status) {
                        if (BrightnessActivity.IS_DEBUG_MODE){
                            Log.d("GMT", "The touch key lights brightness settings have been set "+settings.getBrightness());
                        }
                    } else {
                        Log.e("GMT", "The touch key lights brightness settings have been set "+settings.getBrightness()+" could not be set.");
                    }
                }
            } else {
                if (BrightnessActivity.IS_DEBUG_MODE){
                    Log.d("GMT", "The touch key lights brightness settings must not be set on boot.");
                }
            }
        } else {
            // A null from the manager leaves no value to apply, so only an error is logged.
            Log.e("GMT", "The touch key lights brightness settings are unknown and could not be set.");
        }
    }
}
