package selrofen.jbextreme.multi.red.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.util.HackyViewPager;

import com.google.analytics.tracking.android.MapBuilder;

/**
 * Fragment showing theme preview images in a swipeable pager.
 */
public final class ScreensFragment extends Fragment
{
	final String tag = "ScreensFrag";
	
	@Override
	public final void onStart()
	{
		super.onStart();

		// Logs a screen view named after the tag each time the fragment becomes visible.
		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
	}
	
	@Override
	public final View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState )
	{
		return inflater.inflate( selrofen.jbextreme.multi.red.R.layout.fragment_screenshots, container, false );
	}
	
	@Override
	public final void onActivityCreated( final Bundle savedInstanceState )
	{
		super.onActivityCreated( savedInstanceState );
		// This runs after onCreateView, so the inflated layout already holds the pager.
		final HackyViewPager viewPager = (HackyViewPager) mView.findViewById( selrofen.jbextreme.multi.red.R.id.view_pager );
		viewPager.setAdapter( new ScreenshotPagerAdapter(this));
	}

	/**
	 * Returns a new array on every call holding the four preview drawables, in the order the pages
	 * are shown.
	 */
	public static int[] getPreviewImages()
	{
		return new int[] { selrofen.jbextreme.multi.red.R.drawable.theme_preview1, selrofen.jbextreme.multi.red.R.drawable.theme_preview2, selrofen.jbextreme.multi.red.R.drawable.theme_preview3, selrofen.jbextreme.multi.red.R.drawable.theme_preview4 };
	}
}
