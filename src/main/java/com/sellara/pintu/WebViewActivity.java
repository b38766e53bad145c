package com.sellara.pintu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera ("type" "takePhoto") or picks one from the gallery (any other
 * type), saves it as the PNG FILE_NAME in the app's files folder, then finishes.
 */
public class WebViewActivity extends Activity {
	// Set by MainActivity.ximage to the picture slot chosen in the game, for example "7.png".
	public static String FILE_NAME;
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "type" extra is not an error: equals on the literal gives false, so the picker
		// opens.
		if ("takePhoto".equals(getIntent().getStringExtra("type"))) {
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_GALLERY);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result saves nothing, but the activity still finishes below.
		if (resultCode == RESULT_OK && data != null) {
			try {
				Bitmap picture;
				if (requestCode == REQUEST_CAMERA) {
					// With no output location, the camera returns only a small picture in the
					// "data" extra.
					picture = (Bitmap) data.getExtras().get("data");
				} else {
					InputStream in = getContentResolver().openInputStream(data.getData());
					picture = BitmapFactory.decodeStream(in);
					in.close();
				}
				// MODE_PRIVATE replaces any earlier picture in the same slot, so FILE_NAME must be
				// set before this activity starts.
				OutputStream out = openFileOutput(FILE_NAME, MODE_PRIVATE);
				picture.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
			} catch (IOException e) {
				Log.e("Unity", "photo not saved", e);
			}
		}
		finish();
	}
}
