package com.pelterio.android.optimus2x.manager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.rules.TemporaryFolder;

/**
 * The plain file standing in for the lights' device file during a test: it
 * holds 5 at first, and the manager is pointed at it.
 */
public class LightsFile extends TemporaryFolder {

	/** The plain file. */
	private File file;

	/** {@inheritDoc} */
	@Override
	protected void before() throws Throwable {
		super.before();
		file = newFile();
		write("5");
		OptimusManager.TOUCH_KEY_LIGHTS_FILE = file.getPath();
	}

	public String read() throws IOException {
		return Files.readString(file.toPath()).trim();
	}

	public void write(final String value) throws IOException {
		Files.writeString(file.toPath(), value);
	}
}
