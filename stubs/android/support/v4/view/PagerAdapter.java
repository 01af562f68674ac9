// Stand-in for support-v4 PagerAdapter: what ViewPager asks of its adapter.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** makes the page at position inside container, returns its key object */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract int getCount();

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}
