/*
 * Pager adapter that builds one zoomable PhotoView for each preview drawable. Each page is created
 * when the pager asks for it and removed when it is destroyed. The page count equals the number of
 * drawables.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.view.View;
import android.view.ViewGroup;

import selrofen.jbextreme.multi.red.wallpaper.core.photoview.PhotoView;

final class ScreenshotPagerAdapter extends android.support.v4.view.PagerAdapter
{
	final ScreensFragment owner;
	/**
	 * The array is read once, when the adapter is built, so the page count is fixed from then on.
	 */
	private int[] previewImages = ScreensFragment.getPreviewImages();
	
	ScreenshotPagerAdapter(final ScreensFragment owner)
	{
		super();
		
		this.owner = owner;
	}
	
	@Override
	public final Object instantiateItem( final ViewGroup container, final int position )
	{
		// A fresh PhotoView is made for each page and no views are reused.
		final PhotoView photoView = new PhotoView( container.getContext() );
		// position must lie inside previewImages; getCount() bounds it to its length.
		photoView.setImageResource( previewImages[position] );
		// The page fills the container in both directions.
		container.addView( photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
		return photoView;
	}
	
	@Override
	public final int getCount()
	{
		return previewImages.length;
	}
	
	@Override
	public final void destroyItem( final ViewGroup container, final int position, final Object object )
	{
		// Removes the same view that instantiateItem added and returned.
		container.removeView( (View) object );
	}
	
	@Override
	public final boolean isViewFromObject( final View view, final Object object )
	{
		// Identity check is enough because instantiateItem returns the view as the page key.
		return view == object;
	}
}
