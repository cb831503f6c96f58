package com.pelterio.android.optimus2x.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

import com.pelterio.android.optimus2x.manager.OptimusManager;

/**
 * This class is in charge of the backup of the brightness settings.
 */
public class SettingsBackupAgent extends BackupAgentHelper {

	/** {@inheritDoc} */
	@Override
	public void onCreate() {
		addHelper(OptimusManager.PREFERENCES_NAME,
				new SharedPreferencesBackupHelper(this,
						OptimusManager.PREFERENCES_NAME));
	}
}
