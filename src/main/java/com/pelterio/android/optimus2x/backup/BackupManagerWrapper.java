package com.pelterio.android.optimus2x.backup;

import android.app.backup.BackupManager;
import android.content.Context;

/**
 * This class wraps the backup manager, which older Android versions do not
 * have: loading this class fails there.
 */
public class BackupManagerWrapper {

	static {
		try {
			Class.forName("android.app.backup.BackupManager");
		} catch (final ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** The wrapped backup manager. */
	private final BackupManager backupManager;

	/**
	 * Check that the backup manager is available: calling this method loads
	 * the class, which fails if it is not.
	 */
	public static void checkAvailable() {
		// void
	}

	/**
	 * Wrap the backup manager of a context.
	 * 
	 * @param context
	 *            The current context
	 */
	public BackupManagerWrapper(final Context context) {
		backupManager = new BackupManager(context);
	}

	/**
	 * Notify the backup manager that the data it manages have changed.
	 */
	public void dataChanged() {
		backupManager.dataChanged();
	}
}
