// Stand-in for support-v4 FragmentPagerAdapter: a pager adapter whose pages are
// fragments from getItem, added to the given manager inside the pager.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends android.support.v4.view.PagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.manager = fm;
    }

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** re-attaches the page's fragment, or adds a new one into the pager */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        android.app.FragmentManager fm = manager.framework();
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = (Fragment) fm.findFragmentByTag(name);
        android.app.FragmentTransaction ft = fm.beginTransaction();
        if (fragment != null) {
            ft.attach(fragment);
        } else {
            fragment = getItem(position);
            ft.add(container.getId(), fragment, name);
        }
        // Each page commits at once here; support-v4 gathers the adds and detaches in one
        // transaction committed in finishUpdate.
        ft.commitAllowingStateLoss();
        FragmentManager.runPending(fm);
        return fragment;
    }

    /** detaches the page's fragment */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        android.app.FragmentManager fm = manager.framework();
        fm.beginTransaction().detach((Fragment) object).commitAllowingStateLoss();
        FragmentManager.runPending(fm);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
