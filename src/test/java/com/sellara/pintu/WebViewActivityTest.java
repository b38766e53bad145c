/*
 * Drives the photo flow end to end. MainActivity.TakePhoto opens WebViewActivity, which starts a
 * camera or gallery request; each test answers that request through Robolectric's shadow and then
 * checks the saved slot file.
 */
package com.sellara.pintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
	private MainActivity main;

	@Before
	public void launch() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// FILE_NAME is static. Choosing slot "7" here makes every save land in files/7.png instead
		// of a name left over from another test.
		main.XuanzeiMage("7");
	}

	/** TakePhoto as the game calls it; returns the WebViewActivity it opens. */
	private WebViewActivity takePhoto(String type) {
		main.TakePhoto(type);
		// Robolectric only records the started activity. Building WebViewActivity with that same
		// intent carries its "type" extra into onCreate.
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
		return Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
	}

	private static Bitmap picture() {
		// A width of 4 is checked after saving to prove the file holds this bitmap.
		Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff336699);
		return bitmap;
	}

	private void assertSavedPicture(WebViewActivity photo) {
		// Reads from main's files folder, which is the same app folder that WebViewActivity's
		// openFileOutput writes to.
		Bitmap saved = BitmapFactory.decodeFile(new File(main.getFilesDir(), "7.png").getPath());
		assertNotNull(saved);
		assertEquals(4, saved.getWidth());
		assertTrue(photo.isFinishing());
	}

	@Test
	public void cameraPhotoIsSavedAsChosenSlot() {
		WebViewActivity photo = takePhoto("takePhoto");
		ShadowActivity.IntentForResult camera = shadowOf(photo).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera branch takes the bitmap from the "data" extra.
		shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", picture()));
		assertSavedPicture(photo);
	}

	@Test
	public void galleryPickIsSavedAsChosenSlot() throws Exception {
		// The gallery branch decodes through the content resolver, so the picture is written as a
		// real PNG and handed over as a file URI.
		File file = new File(main.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(file);
		picture().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// Any type other than "takePhoto" opens the gallery pick.
		WebViewActivity photo = takePhoto("album");
		ShadowActivity.IntentForResult gallery = shadowOf(photo).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file)));
		assertSavedPicture(photo);
	}

	@Test
	public void cancelledPickFinishesWithoutFile() {
		WebViewActivity photo = takePhoto("album");
		ShadowActivity.IntentForResult gallery = shadowOf(photo).getNextStartedActivityForResult();
		// A cancelled result with null data skips the save, but the activity still finishes.
		shadowOf(photo).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
		assertFalse(new File(main.getFilesDir(), "7.png").exists());
		assertTrue(photo.isFinishing());
	}
}
