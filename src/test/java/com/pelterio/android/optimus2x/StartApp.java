/*
 * Starts the launcher's activity with native graphics against a plain file, then saves what the
 * screen draws and prints the shown value beside the file's content. The file is created with 10
 * only when absent, so each run starts from whatever the previous run left there.
 */
package com.pelterio.android.optimus2x;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.pelterio.android.optimus2x.manager.OptimusManager;

/**
 * Starts the application on Robolectric, its host here, as the launcher
 * does: the lights' device file is the plain file target/touch-key-lights,
 * and the screen is drawn into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		final File lights = new File("target/touch-key-lights");
		// Seeding only a missing file keeps the value a previous run wrote.
		if (!lights.exists()) {
			Files.writeString(lights.toPath(), "10");
		}
		OptimusManager.TOUCH_KEY_LIGHTS_FILE = lights.getPath();

		final Context context = RuntimeEnvironment.getApplication();
		final BrightnessActivity activity = Robolectric.buildActivity(
				BrightnessActivity.class,
				context.getPackageManager().getLaunchIntentForPackage(
						context.getPackageName())).setup().get();

		final View screen = activity.getWindow().getDecorView();
		// The bitmap takes the size the decor view got once setup laid it out; createBitmap throws
		// on a width or height of zero.
		final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(),
				screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		final FileOutputStream png = new FileOutputStream("target/screen.png");
		// PNG is lossless, so the quality of 100 has no effect.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		png.close();

		// Prints the shown value next to the file's content, so the two can be compared without
		// opening the image.
		System.out.println("The screen shows "
				+ ((TextView) activity.findViewById(R.id.brightnessCurrentValue))
						.getText() + " mA, the lights hold "
				+ Files.readString(lights.toPath()) + "; see target/screen.png");
	}
}
