// Stand-in for support-v4 FragmentPagerAdapter: a pager adapter whose pages are
// fragments from getItem, added to the given manager inside the pager.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends android.support.v4.view.ai {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.manager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** getCount */
    @Override
    public int b() {
        return getCount();
    }

    /** instantiateItem: re-attaches the page's fragment, or adds a new one into the pager */
    @Override
    public Object a(ViewGroup container, int position) {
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
        ft.commitAllowingStateLoss();
        FragmentManager.runPending(fm);
        return fragment;
    }

    /** destroyItem: detaches the page's fragment */
    @Override
    public void a(ViewGroup container, Object object) {
        android.app.FragmentManager fm = manager.framework();
        fm.beginTransaction().detach((Fragment) object).commitAllowingStateLoss();
        FragmentManager.runPending(fm);
    }

    /** isViewFromObject */
    @Override
    public boolean a(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
