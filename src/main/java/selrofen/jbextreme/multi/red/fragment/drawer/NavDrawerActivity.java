/*
 * Base activity for screens with a left and a right navigation drawer around a content frame.
 * onCreate gets a DrawerState from the subclass, applies the theme matching ThemeHelper's index,
 * and inflates the layout the config names. It then widens both drawers' drag edges, binds both
 * lists to the config's adapters and click listeners, and installs a DrawerToggle. The
 * package-visible fields are read and written by DrawerToggle and the click listeners, so they
 * hold values only after onCreate. The two translucent themes also move the window background into
 * the content view and add a status-bar strip.
 */
package selrofen.jbextreme.multi.red.fragment.drawer;

import android.app.ActionBar;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.ViewDragHelper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.util.ThemeHelper;

import java.lang.reflect.Field;

public abstract class NavDrawerActivity extends FragmentActivity {
    final String logTag = "AbstractNavDrawerActivity";

    /** host drawer layout */
    public DrawerLayout drawerLayout;
    /** titles */
    public CharSequence appTitle, currentTitle;

    public ListView leftDrawerList;
    public ListView rightDrawerList;

    /**
     * Set once in onCreate. The layout ids, adapters, shadow and toggle descriptions all come from
     * it.
     */
    @SuppressWarnings("WeakerAccess")
    DrawerState config;

    /**
     * Created at the end of onCreate. onPostCreate, onConfigurationChanged and the home button all
     * use it, and DrawerToggle resyncs it whenever a drawer opens or closes.
     */
    ActionBarDrawerToggle drawerToggle;

    FrameLayout contentFrame;

    /**
     * Content-frame offset in pixels, used only before Honeycomb. It starts at zero because the
     * content begins unshifted.
     */
    float lastTranslation = 0f;

    /**
     * Called once, at the very start of onCreate, before any view of this activity exists.
     */
    public abstract DrawerState createConfig();

    /**
     * The left drawer's click listener passes the clicked entry's id here, not its list position.
     */
    public abstract void selectItem(int position);

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config must exist before setContentView, because it holds the layout resource id.
        config = createConfig();

        int theme;
        // The theme index is read again on every onCreate and also written into the shared
        // ThemeHelper.themeIndex.
        ThemeHelper.themeIndex = ThemeHelper.getThemeIndex(this);
        // Indices 0 and 1 select the translucent extended-action-bar styles, 2 the light style and
        // 3 the default style. Any other index falls back to R.style.AppTheme and is not treated
        // as translucent.
        switch (ThemeHelper.themeIndex) {
            case 0: {
                theme = 0;
                setTheme(R.style.AppThemeTrans_ExtendedActionBar);
            }
            break;
            case 1: {
                theme = 1;
                setTheme(R.style.AppThemeTransDark_ExtendedActionBar);
            } break;
            case 2: {
                theme = 2;
                setTheme(R.style.AppTheme_Light);
            } break;
            case 3: {
                theme = 3;
                setTheme(R.style.AppTheme);
            } break;
            default: {
                theme = 2;
                setTheme(R.style.AppTheme);
            }
        }
        // After the theme, so that the views and the window take it.
        setContentView(config.layoutId);

        // the translucent themes draw the window background behind the status bar
        if(theme==0) applyTranslucentStatusBar();
        // Only indices 0 and 1 reach the translucent status-bar setup.
        if(theme==1) applyTranslucentStatusBar();

        // set up action bar titles
        appTitle = currentTitle = getTitle();

        // Null is tolerated by the two edge-widening blocks below.
        drawerLayout = (DrawerLayout) findViewById(config.drawerLayoutId);
        

        // Widen the edge from which the left drawer can be dragged
        if (drawerLayout != null) {
            // Reflection reaches the layout's private left ViewDragHelper and its edge size. If
            // either field is missing or inaccessible, the exception is swallowed and the default
            // edge stays.
            try
            {
                Field mDragger = drawerLayout.getClass().getDeclaredField(
                "mLeftDragger");
                mDragger.setAccessible(true);
                ViewDragHelper draggerObj = (ViewDragHelper) mDragger.get(drawerLayout);

                Field edgeFld = draggerObj.getClass().getDeclaredField("mEdgeSize");
                edgeFld.setAccessible(true);
                // The drag helper's current touch-edge width in pixels.
                int edge = edgeFld.getInt(draggerObj);

                // For example, a 1080px-wide display gives 108px, so any default edge narrower
                // than that is raised to 108. A wider default is kept.
                Point displaySize = new Point();
                getWindowManager().getDefaultDisplay().getSize(displaySize);

                // at least a tenth of the screen width
                edgeFld.setInt(draggerObj, Math.max(edge, (int) (displaySize.x*0.1f)));
            } catch(NoSuchFieldException e){
            } catch(IllegalArgumentException e){
            } catch(IllegalAccessException e){
            }
        }
        
        
        // Widen the edge from which the right drawer can be dragged
        if (drawerLayout != null) {
            // Same as the left block, but for mRightDragger. Each block fails on its own, so one
            // side can be widened while the other is not.
            try
            {
                Field mDragger = drawerLayout.getClass().getDeclaredField(
                "mRightDragger");
                mDragger.setAccessible(true);
                ViewDragHelper draggerObj = (ViewDragHelper) mDragger.get(drawerLayout);

                Field edgeFld = draggerObj.getClass().getDeclaredField("mEdgeSize");
                edgeFld.setAccessible(true);
                int edge = edgeFld.getInt(draggerObj);

                Point displaySize = new Point();
                getWindowManager().getDefaultDisplay().getSize(displaySize);

                edgeFld.setInt(draggerObj, Math.max(edge, (int) (displaySize.x*0.1f)));
            } catch(NoSuchFieldException e){
            } catch(IllegalArgumentException e){
            } catch(IllegalAccessException e){
            }
        }
        
        // The content frame is found by a fixed id rather than through config. DrawerToggle
        // translates it while a drawer slides.
        contentFrame = (FrameLayout)findViewById(R.id.content_frame);
        leftDrawerList = (ListView) findViewById(config.leftDrawerId);
        // The left click listener indexes config.leftItems by the clicked position, so this
        // adapter has to present exactly those entries in that order.
        leftDrawerList.setAdapter(config.leftAdapter);
        leftDrawerList.setOnItemClickListener(new DrawerItemClickListener(this));
        rightDrawerList = (ListView) findViewById(config.rightDrawerId);
        rightDrawerList.setAdapter(config.rightAdapter);
        rightDrawerList.setOnItemClickListener(new RightDrawerItemClickListener(this));


        // set drawer's shadow on the side the start gravity resolves to
        drawerLayout.setDrawerShadow(config.drawerShadow, GravityCompat.START);

        // set up action bar
        ActionBar actionBar = getActionBar();
        // getActionBar returns null when the theme has no action bar, and the home-button setup is
        // then skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }


        // set up the drawer toggle
        int imageToUse;
            // The index is read again to pick the toggle icon: the solid icon for 0 and 1, the
            // light icon for 2, and the dark icon otherwise.
            ThemeHelper.themeIndex = ThemeHelper.getThemeIndex(this);
            if(ThemeHelper.themeIndex==0) {
                imageToUse = R.drawable.app_ic_drawer_solid;
            }
            else if(ThemeHelper.themeIndex==1){
                imageToUse = R.drawable.app_ic_drawer_solid;
            }
            else if(ThemeHelper.themeIndex==2){
                imageToUse = R.drawable.app_ic_drawer_light;
            }
            else {

                imageToUse = R.drawable.app_ic_drawer_dark;
            }
        // The activity is passed twice: once as the host whose fields the toggle updates, and once
        // as the Activity the support toggle needs.
        drawerToggle = new DrawerToggle(this, this, drawerLayout, imageToUse, config.drawerOpenDescription, config.drawerCloseDescription);
        // This makes DrawerToggle the layout's drawer listener, so open, close and slide events
        // reach it.
        drawerLayout.setDrawerListener(drawerToggle);

    }

    /** {@inheritDoc} */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Only usable after onCreate, because drawerLayout and the lists are unset before it runs.
     */
    public final void openLeftDrawer() {
        drawerLayout.openDrawer(leftDrawerList);
    }

    public final void openRightDrawer() {
        drawerLayout.openDrawer(rightDrawerList);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after any saved state has been restored, so syncing the toggle here lets the icon
        // match a drawer that came back open.
        super.onPostCreate(savedInstanceState);

        // sync the toggle's state
        drawerToggle.syncState();
    }

    /**
     * Reloads the drawer toggle's drawables after configChanges
     * @param newConfig the new configuration
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // DrawerToggle calls invalidateOptionsMenu on every open and close, which runs this method
        // again. Clearing first stops main_menu's items from being added twice.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handle click on the drawer toggle
     * @param item item clicked
     * @return true or false
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // the action bar app icon toggles the left drawer
                ActionBarDrawerToggle drawerToggle = this.drawerToggle;
                // The toggle acts only while its drawer indicator is enabled. Otherwise the home
                // button only closes the right drawer.
                boolean consumed = (item != null && item.getItemId() == android.R.id.home && drawerToggle.mDrawerIndicatorEnabled);

                if(consumed) {
                    View contentView = drawerToggle.mDrawerLayout.findDrawerWithGravity(GravityCompat.START);
                    // isDrawerVisible treats a partly slid drawer as open, so pressing home on a
                    // half-open left drawer closes it.
                    boolean isDrawerOpen = contentView != null ? DrawerLayout.isDrawerVisible(contentView) : false;
                    DrawerLayout toggleLayout = drawerToggle.mDrawerLayout;
                    View drawerView = toggleLayout.findDrawerWithGravity(GravityCompat.START);
                    // Reaching this point without a start-gravity drawer in the layout is reported
                    // as an IllegalArgumentException.
                    if (drawerView == null) {
                        throw new IllegalArgumentException("No drawer view found with gravity "
                                + DrawerLayout.gravityToString(GravityCompat.START));
                    }
                    if(isDrawerOpen)
                        toggleLayout.closeDrawer(drawerView);
                    else toggleLayout.openDrawer(drawerView);
                }
                // close the other drawer if it is open
                if(DrawerLayout.isDrawerOpen(rightDrawerList)) drawerLayout.closeDrawer(rightDrawerList);
                break;

                case R.id.menu_item_drawer:
                    openRightDrawer();
                    // close the drawers that are already open
                    if(DrawerLayout.isDrawerOpen(leftDrawerList)) drawerLayout.closeDrawer(leftDrawerList);
                    if(DrawerLayout.isDrawerOpen(rightDrawerList)) drawerLayout.closeDrawer(rightDrawerList);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Both handled items report the event as consumed.
        return true;
    }

    /**
     * Sets the title of this activity and of its ActionBar
     * @param title New title
     */
    @Override
    public void setTitle(CharSequence title) {
        // Stored so DrawerToggle can restore it when a drawer closes. When a drawer opens,
        // appTitle is shown instead.
        currentTitle = title;
        getActionBar().setTitle(currentTitle);
    }
    
	/**
	 * Moves the window background onto the first child of the content view. On KitKat with
	 * translucent decor enabled, it also defers adding a status-bar strip until the action bar
	 * container has been laid out. From KitKat on, the window background must be a LayerDrawable
	 * with a window_background layer, or findWindowLayer throws.
	 */
	private void applyTranslucentStatusBar ()
    {
    	Resources res = getResources();

        final boolean atLeastKitKat = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);

        Window window = getWindow();
        ViewGroup decor = (ViewGroup) findViewById(android.R.id.content);

        View contentView = decor.getChildAt(0);

        // the window background is a layer-list holding the window_background and statusbar_background layers
        Drawable windowBackground = window.getDecorView().getBackground();
        // Before KitKat the whole window background is used as it is.
        Drawable windowBackgroundLayer = atLeastKitKat ? findWindowLayer(windowBackground, R.id.window_background, "window_background") : windowBackground;

        // move the background from the window to the content view
        window.setBackgroundDrawable(null);
        // The window's own background was cleared just before, so only the content view draws it
        // and it is not painted twice.
        setViewBackground(contentView, windowBackgroundLayer);

        if (atLeastKitKat)
        {
            // Looks up the framework's config_enableTranslucentDecor boolean by name. An id of
            // zero means the platform lacks it, and the strip is skipped.
            int transDecor = res.getIdentifier("config_enableTranslucentDecor", "bool", "android");

            if (transDecor > 0 && res.getBoolean(transDecor))
            {
                // action_bar_container is a framework view. StatusBarInserter reads its top margin
                // as the status bar height.
                int actionBarContainerId = getResources().getIdentifier("action_bar_container", "id", "android");

                View actionBarContainer = actionBarContainerId > 0 ? findViewById(actionBarContainerId) : null;

                if (actionBarContainer != null)
                {
                    // add the status bar background once the action bar has been laid out
                    ViewTreeObserver vto = actionBarContainer.getViewTreeObserver();
                    // The listener removes itself on its first call, so the strip is added once,
                    // after the action bar has its real size.
                    vto.addOnGlobalLayoutListener(new StatusBarInserter(this, actionBarContainer, windowBackground, decor, contentView));
                }

            }
        }
    }
    
    /**
     * setBackground exists only from Jelly Bean on. Older versions use the deprecated
     * setBackgroundDrawable, which is why the warning is suppressed.
     */
    @SuppressWarnings("deprecation")
	static void setViewBackground(View v, Drawable background) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
        {
            v.setBackgroundDrawable(background);
        }
        else
        {
            v.setBackground(background);
        }
    }
    
    /**
     * Returns the layer with the given id. It throws IllegalStateException if the drawable is not
     * a LayerDrawable or lacks that layer. name only fills the message, for example
     * "window_background".
     */
    static Drawable findWindowLayer(Drawable background, int id, String name) {
        if (!(background instanceof LayerDrawable)) {
            throw new IllegalStateException("Window background must be a LayerDrawable.");
        }
        LayerDrawable layers = (LayerDrawable)background;
        Drawable layer = layers.findDrawableByLayerId(id);
        if (layer == null)
        {
          throw new IllegalStateException(String.format("Window background must have layer with android:id=\"@+id/%s\"", name));
        }
        return layer;
    }
}
