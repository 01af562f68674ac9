/*
 * Decodes the image at the intent data Uri and shows it above a Crop button. cropAndApply passes
 * the aspect and max extras to crop. It writes the result as JPEG to the output Uri when one is
 * given, then sets it as the wallpaper. A decode or write failure goes through fail, which cancels
 * the result and finishes.
 */
package selrofen.jbextreme.multi.red.wallpaper.core.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image named by the intent data and, on "Crop", cuts the centred part of the
 * aspect_x:aspect_y ratio, shrinks it to fit max_x by max_y, writes it as a JPEG to the "output"
 * Uri and sets it as the device wallpaper. The result is RESULT_OK with "output", or
 * RESULT_CANCELED when the image cannot be read or written.
 */
public class CropImageActivity extends Activity
{
	/**
	 * Null if decoding failed, in which case onCreate stops before building any views.
	 */
	private Bitmap source;

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try
		{
			final InputStream in = getContentResolver().openInputStream(getIntent().getData());
			source = BitmapFactory.decodeStream(in);
			in.close();
		}
		catch (IOException e)
		{
			// After a read error, source stays null and the check below sends it to fail.
			e.printStackTrace();
		}
		if (source == null)
		{
			fail();
			return;
		}

		final LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		final ImageView image = new ImageView(this);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageBitmap(source);
		// A height of 0 with weight 1 lets the image fill whatever space the button leaves.
		root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		final Button crop = new Button(this);
		crop.setText("Crop");
		crop.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				cropAndApply();
			}
		});
		root.addView(crop, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	void cropAndApply()
	{
		final Intent intent = getIntent();
		// Missing extras read as 0, which makes crop skip that step.
		final Bitmap cropped = crop(source, intent.getIntExtra("aspect_x", 0), intent.getIntExtra("aspect_y", 0),
				intent.getIntExtra("max_x", 0), intent.getIntExtra("max_y", 0));
		final Uri output = (Uri) intent.getParcelableExtra("output");
		try
		{
			// With no output Uri nothing is written, but the wallpaper is still set and the result
			// carries a null output.
			if (output != null)
			{
				final OutputStream out = getContentResolver().openOutputStream(output);
				// Quality 100, the highest JPEG quality setting.
				cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.close();
			}
			// An IOException from setBitmap also ends in fail.
			WallpaperManager.getInstance(this).setBitmap(cropped);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			fail();
			return;
		}
		Toast.makeText(this, "Wallpaper Applied!", Toast.LENGTH_SHORT).show();
		setResult(RESULT_OK, new Intent().putExtra("output", output));
		finish();
	}

	private void fail()
	{
		Toast.makeText(this, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT).show();
		setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * The centred part of source with the ratio aspectX:aspectY, scaled down to fit maxX by maxY.
	 * A value of 0 or less leaves that step out.
	 */
	static Bitmap crop(final Bitmap source, final int aspectX, final int aspectY, final int maxX, final int maxY)
	{
		int width = source.getWidth();
		int height = source.getHeight();
		if (aspectX > 0 && aspectY > 0)
		{
			// Compares width/height with aspectX/aspectY by cross-multiplying in long, so large
			// products cannot overflow int. For a 1000x500 source at 1:1, 1000 > 500, so width
			// becomes 500.
			if ((long) width * aspectY > (long) height * aspectX)
				width = Math.max(1, Math.round((float) height * aspectX / aspectY));
			else
				height = Math.max(1, Math.round((float) width * aspectY / aspectX));
		}
		// Starts at 1, so the image is only ever scaled down, never up.
		float scale = 1.0f;
		// Takes the tighter limit. For 500x500 with max 250x400, the limits are 0.5 and 0.8, so
		// the scale is 0.5.
		if (maxX > 0 && width > maxX) scale = Math.min(scale, (float) maxX / width);
		if (maxY > 0 && height > maxY) scale = Math.min(scale, (float) maxY / height);
		final Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		// The offsets centre the cut. For a 1000x500 source cut to 500x500, x is (1000-500)/2 =
		// 250 and y is 0. filter=true smooths the scaling.
		return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
				width, height, matrix, true);
	}
}
