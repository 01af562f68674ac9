// Stand-in for support-v4 ActionBarDrawerToggle: the drawer listener that shows the drawer image
// as the action bar's home-as-up indicator.
package android.support.v4.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final Activity mActivity;
    public final DrawerLayout mDrawerLayout;
    public boolean mDrawerIndicatorEnabled = true;
    /** the theme's up indicator, the drawer image and its resource id */
    private Drawable mThemeImage;
    private Drawable mDrawerImage;
    private int mDrawerImageResource;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        mActivity = activity;
        mDrawerLayout = drawerLayout;
        mDrawerImageResource = drawerImageRes;
        openDescription = openDrawerContentDescRes;
        closeDescription = closeDrawerContentDescRes;
        mDrawerImage = activity.getResources().getDrawable(drawerImageRes);
    }

    private Drawable getThemeUpIndicator() {
        TypedArray attrs = mActivity.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable indicator = attrs.getDrawable(0);
        attrs.recycle();
        return indicator;
    }

    /** Reloads the drawables that can change with the configuration. */
    public void onConfigurationChanged(Configuration newConfig) {
        mThemeImage = getThemeUpIndicator();
        mDrawerImage = mActivity.getResources().getDrawable(mDrawerImageResource);
        syncState();
    }

    /** Puts the drawer image, and the description of what a tap does, on the action bar. */
    public void syncState() {
        ActionBar actionBar = mActivity.getActionBar();
        if (mDrawerIndicatorEnabled && actionBar != null) {
            View start = mDrawerLayout.findDrawerWithGravity(GravityCompat.START);
            boolean open = start != null && DrawerLayout.isDrawerOpen(start);
            // The image is shown as it is; support-v4 wraps it in a drawable that slides with the
            // drawer.
            actionBar.setHomeAsUpIndicator(mDrawerImage);
            actionBar.setHomeActionContentDescription(open ? closeDescription : openDescription);
        }
    }

    /**
     * The drawer callbacks do nothing here; in support-v4 they move the indicator's slide and swap
     * the content description between open and closed.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
