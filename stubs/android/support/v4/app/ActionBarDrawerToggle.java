// Stand-in for support-v4 ActionBarDrawerToggle: the drawer listener that shows the drawer image
// as the action bar's home-as-up indicator. The obfuscated b()/c() are onDrawerOpened/Closed
// with the view dropped.
package android.support.v4.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** activity, drawer layout, drawer indicator enabled */
    public final Activity a;
    public final DrawerLayout b;
    public boolean c = true;
    /** the theme's up indicator, the drawer image and its resource id */
    public Drawable d;
    public Drawable e;
    public int f;
    private final int openDescription;
    private final int closeDescription;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        a = activity;
        b = drawerLayout;
        f = drawerImageRes;
        openDescription = openDrawerContentDescRes;
        closeDescription = closeDrawerContentDescRes;
        e = activity.getResources().getDrawable(drawerImageRes);
    }

    /** getThemeUpIndicator */
    public Drawable d() {
        TypedArray attrs = a.obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        Drawable indicator = attrs.getDrawable(0);
        attrs.recycle();
        return indicator;
    }

    /** Puts the drawer image, and the description of what a tap does, on the action bar. */
    public void syncState() {
        ActionBar actionBar = a.getActionBar();
        if (c && actionBar != null) {
            View start = b.findDrawerWithGravity(8388611);
            boolean open = start != null && DrawerLayout.isDrawerOpen(start);
            actionBar.setHomeAsUpIndicator(e);
            actionBar.setHomeActionContentDescription(open ? closeDescription : openDescription);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        b();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        c();
    }

    /** onDrawerOpened: the app's toggle says what happens */
    public void b() {
    }

    /** onDrawerClosed: the app's toggle says what happens */
    public void c() {
    }
}
