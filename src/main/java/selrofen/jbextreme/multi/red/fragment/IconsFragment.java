/*
 * Pages icon sections in a ViewPager and adds a themed search field to the action bar.
 * onCreateView finds the views and shows the activity's spinner. onActivityCreated sets a new
 * IconSectionsAdapter on the pager and hides the spinner. onResume rebuilds the adapter once
 * whenever OptionFlags.enabled is set. onPrepareOptionsMenu adds the search menu, colours it,
 * picks icons by theme index and uses reflection to put an inline icon into the hint. onPause
 * hides the keyboard.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.fragment.adapter.IconSectionsAdapter;
import selrofen.jbextreme.multi.red.fragment.icons.OptionFlags;
import selrofen.jbextreme.multi.red.util.ThemeHelper;
import com.google.analytics.tracking.android.MapBuilder;

import java.lang.reflect.InvocationTargetException;

/**
 * The fields are public and are filled in onCreateView. The adapter is built from mChildFragmentManager and mActivity.
 */
public final class IconsFragment extends Fragment {

    /**
     * Sent as the screen name to the tracker in onStart.
     */
    private final String tag = "IconsFrag";
    
    /**
     * Replaced by a new instance in onActivityCreated and in onResume when the flag is set, so the
     * pager reloads its pages.
     */
    public IconSectionsAdapter adapter;

	public ViewPager pager;
	
	public ListView gridView;
	 public ProgressBar progressBar;
	 public TextView textView;
	 
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onPrepareOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);

        // The instance survives configuration changes, but onCreateView still runs again and
        // reassigns the view fields.
        setRetainInstance(true);
    }

    @Override
	public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container, final Bundle savedInstanceState) {
	
		View view = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_icons, container, false);

		if (view != null) {
		 pager = (ViewPager) view.findViewById(selrofen.jbextreme.multi.red.R.id.pager);
		 // The spinner is found through mActivity rather than through the inflated view. If no view there
		 // has this ID, the next line throws NullPointerException.
		 progressBar = (ProgressBar) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.base_progressSpinner);
		 // The spinner stays visible until onActivityCreated has set the adapter.
		 progressBar.setVisibility(View.VISIBLE);
		 gridView = (ListView) view.findViewById(selrofen.jbextreme.multi.red.R.id.grid);
		 textView = (TextView) view.findViewById(selrofen.jbextreme.multi.red.R.id.text);
		    
		}
		return view;
	}
	
    @Override
    public final void onStart() {
        super.onStart();

        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
    }
	
	@Override
	public final void onResume() {
		super.onResume();
		 // The flag is cleared after the rebuild, so later resumes keep the current adapter until
		 // the flag is set again.
		 if (OptionFlags.enabled) {

		      adapter = new IconSectionsAdapter(mChildFragmentManager, mActivity);

		      // The pager is looked up through the activity here, not through the inflated view,
		      // by the same ID.
		      pager = (ViewPager) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.pager);
		      pager.setAdapter(adapter);
		      
		      OptionFlags.enabled = false;
		    }
	}
	
	@Override
	public final void onActivityCreated(final Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    
	    // Relies on pager and progressBar having been assigned in onCreateView, which runs before
	    // this callback.
	    adapter = new IconSectionsAdapter(mChildFragmentManager, mActivity);

	    pager.setAdapter(adapter);
	    progressBar.setVisibility(View.GONE);
	    
    }
	
	@Override
	public final void onPrepareOptionsMenu(final Menu menu) {
	  mActivity.getMenuInflater().inflate(selrofen.jbextreme.multi.red.R.menu.icon_menu, menu);
	    
	   /* Associate searchable configuration with the SearchView */
	    
	    MenuItem item = menu.findItem(selrofen.jbextreme.multi.red.R.id.search);

	    // The search manager supplies the searchable configuration of the hosting activity's
	    // component.
	    SearchManager searchManager = (SearchManager) mActivity.getSystemService(Context.SEARCH_SERVICE);
	    SearchView searchView = null;
	    if (item != null) {
	        searchView = (SearchView) item.getActionView();
	    }
	    if (searchView != null) {
	        searchView.setSearchableInfo(searchManager.getSearchableInfo(mActivity.getComponentName()));
	    }
	    
	    // The platform's own views are found by their full "android:id/..." names, so type and
	    // package are null. searchPlate and queryText resolve to the same view.
	    EditText searchPlate = (EditText) searchView
		        .findViewById(getResources().getIdentifier(
		        		"android:id/search_src_text", null, null));
	    
	    ImageView close = (ImageView) searchView
		        .findViewById(getResources().getIdentifier(
		        		"android:id/search_close_btn", null, null));
	    
	    View queryText = searchView.findViewById(getResources().getIdentifier(
        		"android:id/search_src_text", null, null));
	    
	  // SearchAutoComplete is a nested platform class, so getTextSize and setHint are later called
	  // on it through reflection. If the lookup fails, the stack trace is printed and the variable
	  // stays null.
	  Class searchAutoCompleteClass = null;
  		try {
  			searchAutoCompleteClass = Class.forName("android.widget.SearchView$SearchAutoComplete");
  		} catch (ClassNotFoundException e) {
  			e.printStackTrace();
  		}
  		  
	    // Three spaces come before the label. The span over index 1 to 2 later turns the middle
	    // space into the icon, giving space, icon, space, then the search text.
	    SpannableStringBuilder ssb = new SpannableStringBuilder("   ");
	      
	    ssb.append(getString(selrofen.jbextreme.multi.red.R.string.search));
	      
       // The text and the hint share the theme colour, so the typed text and the hint look alike.
       searchPlate.setTextColor(ThemeHelper.getThemeColor(mActivity));
       searchPlate.setHintTextColor(ThemeHelper.getThemeColor(mActivity));
       
        // The index is also stored in ThemeHelper.themeIndex. Index 2 gets the light done icon;
        // 0, 1, 3 and any other value get the dark one.
        int themeId2 = ThemeHelper.themeIndex = ThemeHelper.getThemeIndex(mActivity);
		   switch (themeId2) {
			case 0:
				themeId2 = selrofen.jbextreme.multi.red.R.drawable.app_ic_cab_done_holo_dark;
				 break;
		   case 2:
	 		        themeId2 = selrofen.jbextreme.multi.red.R.drawable.app_ic_cab_done_holo_light;
	 	            break;
			case 1:
				themeId2 = selrofen.jbextreme.multi.red.R.drawable.app_ic_cab_done_holo_dark;
				 break;
			case 3:
				themeId2 = selrofen.jbextreme.multi.red.R.drawable.app_ic_cab_done_holo_dark;
				 break;
		   
	 	            default:
	 	            	themeId2 = selrofen.jbextreme.multi.red.R.drawable.app_ic_cab_done_holo_dark;
	 	      }
		   
	 	        
	 	       close.setImageResource(themeId2);     
		
 	        // Theme index 0 and 1 get the solid search icon, 2 gets light, 3 gets dark, and any
 	        // other value gets light.
 	        int themeId = ThemeHelper.themeIndex = ThemeHelper.getThemeIndex(mActivity);
 	        switch (themeId) {
 	        case 0:
 	        	themeId = selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_search_holo_solid;
 	        
 	            break;
 			case 1:
 				themeId = selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_search_holo_solid;
 				 break;
 			case 2:
  				themeId = selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_search_holo_light;
  				 break;
  			case 3:
  				themeId = selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_search_holo_dark;
  				 break;  
 	            default:
 	            	themeId = selrofen.jbextreme.multi.red.R.drawable.app_ic_menu_search_holo_light;
 	      }

 	        final Drawable icon = getResources().getDrawable(themeId);
  		  
  		try {
  			  // The icon is sized at 1.25 times the text size. For example, 16.0 px text gives
  			  // 20.0, so the bounds are 20 by 20 px.
  			  double size = ((Float)searchAutoCompleteClass.getMethod("getTextSize").invoke(queryText)) * 1.25;
  			  int pixels = (int)size;
  			  icon.setBounds(0, 0, pixels, pixels);
  			  
  			  ImageSpan imageSpan = new ImageSpan(icon);
  			  ssb.setSpan(imageSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  			  // setHint receives the spannable, so the hint shows the inline icon and then the
  			  // label.
  			  searchAutoCompleteClass.getMethod("setHint", CharSequence.class).invoke(queryText, ssb);
  			  
  		} catch (NoSuchMethodException e) {
  			e.printStackTrace();
  		} catch (InvocationTargetException e) {
  			e.printStackTrace();
  		} catch (IllegalAccessException e) {
  			e.printStackTrace();
  		}
	}
	
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        // No items are handled here, so every selection goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public final void onPause() {
        // The menu is rebuilt and the keyboard hidden before the superclass call. The token from mView
        // names the window to hide the keyboard from.
        mActivity.invalidateOptionsMenu();
		
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        super.onPause();
    }
	

}
