// Stand-in for support-v4 PagerAdapter (obfuscated view.ai): what ViewPager asks of its adapter.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class ai {
    /** instantiateItem: makes the page at position inside container, returns its key object */
    public abstract Object a(ViewGroup container, int position);

    /** getCount */
    public abstract int b();

    /** destroyItem */
    public abstract void a(ViewGroup container, Object object);

    /** isViewFromObject */
    public abstract boolean a(View view, Object object);
}
