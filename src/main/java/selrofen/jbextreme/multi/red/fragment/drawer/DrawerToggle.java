/*
 * Drawer listener that keeps the action bar title and options menu in step with the drawers and
 * slides the activity's content frame along with whichever drawer moves. Opening a drawer shows
 * the app title and closing one restores the current title. Both cases then rebuild the menu and
 * resync the toggle icon. The slide offset is the moving drawer's width times the open fraction,
 * and it is negated for the right drawer.
 */
package selrofen.jbextreme.multi.red.fragment.drawer;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.animation.TranslateAnimation;

import selrofen.jbextreme.multi.red.R;

final class DrawerToggle extends ActionBarDrawerToggle {
    final NavDrawerActivity host;

    DrawerToggle(NavDrawerActivity host, Activity activity, DrawerLayout layout, int drawerImageRes, int openDrawerDesc, int closeDrawerDesc) {
        super(activity, layout, drawerImageRes, openDrawerDesc, closeDrawerDesc);
        this.host = host;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        host.getActionBar().setTitle(host.currentTitle);
        host.invalidateOptionsMenu();
        host.drawerToggle.syncState();
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        host.getActionBar().setTitle(host.appTitle);
        host.invalidateOptionsMenu();
        host.drawerToggle.syncState();
    }

    @Override
    public final void onDrawerSlide(View view, float f) {
        // Any drawer view other than left_drawer is treated as the right drawer.
        if(view.getId()==R.id.left_drawer) { // left drawer
            // For example, a 300px drawer at f = 0.5 shifts the content 150px to the right.
            float moveFactor = (host.leftDrawerList.getWidth() * f);
            // From Honeycomb on, the translation is set as a view property. Earlier versions use a
            // zero-length animation held at its end, starting from lastTranslation so that
            // successive frames join up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                host.contentFrame.setTranslationX(moveFactor);
            else {
                TranslateAnimation anim = new TranslateAnimation(host.lastTranslation, moveFactor, 0.0f, 0.0f);
                anim.setDuration(0);
                anim.setFillAfter(true);
                host.contentFrame.startAnimation(anim);
                // Stored as the starting point for the next frame's animation.
                host.lastTranslation = moveFactor;
            }
        } else { // right drawer
            // Negated so the content moves left: the same 300px drawer at 0.5 gives -150.
            float moveFactor = (host.rightDrawerList.getWidth() * f) * -1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                host.contentFrame.setTranslationX(moveFactor);
            else {
                TranslateAnimation anim = new TranslateAnimation(host.lastTranslation, moveFactor, 0.0f, 0.0f);
                anim.setDuration(0);
                anim.setFillAfter(true);
                host.contentFrame.startAnimation(anim);
                host.lastTranslation = moveFactor;
            }
        }
    }
}
