/*
 * Picks a cache directory when constructed, the external cache if one is available and otherwise
 * the internal one, and creates it. getCacheFile then maps a key such as "abc" to abc.jpeg inside
 * that directory.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.cache;

import android.content.Context;

import java.io.File;

public final class ImageFileCache 
{
	/**
	 * Static, so the most recently constructed instance decides the directory used by every
	 * getCacheFile call.
	 */
	private static File cacheDir;
	private final Context context;

	/**
	 *
	 * @param context Context to use for locating File Caching directories.
	 */
	public ImageFileCache(Context context)
	{
		this.context = context;
		cacheDir = this.context.getExternalCacheDir();
        if(cacheDir==null)
            cacheDir=this.context.getCacheDir();
		cacheDir.mkdirs();
	}

	public static File getCacheFile(String key){
		return new File(cacheDir, key+".jpeg");
	}
}
