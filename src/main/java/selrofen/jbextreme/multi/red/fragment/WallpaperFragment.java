/*
 * Wallpaper grid fragment built on the core wallpaper fragment. It reads a wallpaper list from its
 * arguments and hands it to the base class for display. For each tile it binds a holder and loads
 * the thumbnail asynchronously, with listeners that drive the tile's progress bar. A tap marks a
 * wallpaper as open and passes the chosen wallpaper to the host activity.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.util.settings.FlagSettings;
import selrofen.jbextreme.multi.red.wallpaper.core.Wallpaper;
import selrofen.jbextreme.multi.red.wallpaper.core.WallpaperSelectionListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

public final class WallpaperFragment extends selrofen.jbextreme.multi.red.wallpaper.core.WallpaperFragment
{
	/**
	 * Set only when the attached activity implements WallpaperSelectionListener.
	 */
	private WallpaperSelectionListener host;
	DisplayImageOptions displayOptions;
	/**
	 * Raw list of Wallpaper objects, indexed by the same positions the grid uses.
	 */
	private ArrayList wallpapers;
	private final String tag = "WallpaperFrag";
	
	@Override
    public final void onCreate(final Bundle bundle)
    {
		super.onCreate(bundle);
		
		// Empty URIs and failed loads both show the same placeholder image.
		final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(selrofen.jbextreme.multi.red.R.drawable.app_ic_wallpaper_item_image);
        builder.showImageOnFail(selrofen.jbextreme.multi.red.R.drawable.app_ic_wallpaper_item_image);
        // Images are cached in memory and on disc. EXIF orientation is applied, and ARGB_8888
        // keeps full colour quality.
        builder.cacheInMemory(true);
        builder.cacheOnDisc(true);
        builder.considerExifParams(true);
        displayOptions = builder.bitmapConfig(Bitmap.Config.ARGB_8888).build();
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Retaining the instance keeps the fragment across configuration changes instead of
		// rebuilding it.
		setRetainInstance(true);
		// The list is read from arguments under the key "WallpaperFrag_data", built from the tag.
		wallpapers = (ArrayList) mArguments.getSerializable(tag + "_data");
		// A missing or empty list leaves the grid without data.
		if (wallpapers == null || wallpapers.isEmpty()) { return; }
		super.showWallpapers(wallpapers);
	}
	
	@Override
	public final void onStart()
	{
		super.onStart();

		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
	}
	
	@Override
	public final void onAttach(final Activity activity)
	{
		super.onAttach(activity);
		if (activity instanceof WallpaperSelectionListener) 
		{
			host = (WallpaperSelectionListener) activity;
		}
	}
	
	@Override
	public final boolean onItemLongClick(final AdapterView parent, final View view, final int position, final long id)
	{
		// Returning false leaves long presses unhandled, so no long-press action runs.
		return false;
	}
	
	@Override
	public final View createView(final int position, View convertView, final ViewGroup parent, final LayoutInflater inflater)
	{
		WallpaperViewHolder holder = null;
		// Recycled views already carry a holder in their tag, so lookups by id happen only for
		// newly inflated tiles.
		if (convertView == null) 
		{
			holder = new WallpaperViewHolder();
			convertView = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_wallpaper, parent, false);
			if (convertView != null) 
			{
				holder.thumbnail = (ImageView) convertView.findViewById(selrofen.jbextreme.multi.red.R.id.wp_thumb);
				holder.progressBar = (ProgressBar) convertView.findViewById(selrofen.jbextreme.multi.red.R.id.progress);
				convertView.setTag(holder);
			}
		} 
		else 
		{
			holder = (WallpaperViewHolder) convertView.getTag();
		}

		// set the wallpaper thumbnail for the tile
		final Wallpaper wallpaper = (Wallpaper) wallpapers.get(position);
		// New listeners are made on each bind and tied to this tile's holder, so progress updates
		// go to whichever row the view now shows.
		ThemeApp.getImageLoader().displayImage(wallpaper.thumbUrl, holder.thumbnail, displayOptions, new WallpaperLoadListener(this, holder), new DownloadProgressListener(this, holder));
		
		return convertView;
	}
	
	@Override
	public final void onWallpaperClick(final int position)
	{
	    // The flag is set before the host is told, so it is already true when the host handles the
	    // selection.
	    FlagSettings.setWallpaperOpen(true);
	    
		Wallpaper wallpaper = (Wallpaper) wallpapers.get(position);
		host.onWallpaperSelected(wallpaper);
	}
}
