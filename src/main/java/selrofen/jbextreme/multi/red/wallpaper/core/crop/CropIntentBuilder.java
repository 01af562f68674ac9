/*
 * Makes an Intent that carries only the source image Uri as its data; the caller adds the crop
 * extras to the public field.
 */
package selrofen.jbextreme.multi.red.wallpaper.core.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop intent for a source image; the caller adds the "output", "aspect_x/y" and
 * "max_x/y" extras and the target class.
 */
public final class CropIntentBuilder
{
	public final Intent intent;

	public CropIntentBuilder(final Uri source)
	{
		intent = new Intent();
		intent.setData(source);
	}
}
