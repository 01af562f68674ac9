/*
 * A ViewPager whose touch interception catches an IllegalArgumentException from the base class and
 * logs it instead of letting it crash the app.
 */
package selrofen.jbextreme.multi.red.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            return super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
            // Returning false declines interception, so the event carries on to the child views.
            return false;
        }
    }
}
