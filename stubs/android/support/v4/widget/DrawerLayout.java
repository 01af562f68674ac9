// Stand-in for support-v4 DrawerLayout: a FrameLayout whose first child is the content and whose
// children with layout_gravity left/start or right/end are drawers. A closed drawer is INVISIBLE
// (it keeps its size); an open one shows over the content with its shadow drawn beside it. A tap
// outside an open drawer closes it. Closing is immediate; an opened drawer shows at once and
// counts as open (isDrawerOpen) from the next turn of the main looper, as after the real slide.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    /** DrawerListener: told of slides, opens and closes */
    public interface DrawerListener {
        /**
         * Only three callbacks here: support-v4's DrawerListener also declares
         * onDrawerStateChanged, and no drag states are ever reported by this stub.
         */
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    /** A drawer's state lives in its layout params, so the static isDrawerOpen/isDrawerVisible can read it. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        float onScreen;
        boolean knownOpen;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }

    /** shadows drawn beside an open left / right drawer */
    private Drawable mShadowLeft;
    private Drawable mShadowRight;

    private DrawerListener listener;
    private boolean closingTouch;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        listener = drawerListener;
    }

    /** Sets the shadow drawn beside the drawer at that (absolute or relative) side. */
    public void setDrawerShadow(int resId, int gravity) {
        Drawable shadowDrawable = getResources().getDrawable(resId);
        int absGravity = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        if ((absGravity & Gravity.LEFT) == Gravity.LEFT) {
            mShadowLeft = shadowDrawable;
            invalidate();
        }
        if ((absGravity & Gravity.RIGHT) == Gravity.RIGHT) {
            mShadowRight = shadowDrawable;
            invalidate();
        }
    }

    public void openDrawer(final View drawerView) {
        final LayoutParams lp = (LayoutParams) drawerView.getLayoutParams();
        drawerView.setVisibility(VISIBLE);
        lp.onScreen = 1f;
        if (listener != null) {
            // One slide at offset 1 is reported at once, whereas support-v4 reports each step of
            // an animated slide.
            listener.onDrawerSlide(drawerView, 1f);
        }
        // as after the real one's slide: isDrawerOpen turns true only once the drawer has settled,
        // so a caller that opens and then closes "the drawers already open" keeps the new one
        post(new Runnable() {
            @Override
            public void run() {
                settleOpen(drawerView, lp);
            }
        });
    }

    private void settleOpen(View drawerView, LayoutParams lp) {
        if (lp.onScreen == 0f) {
            return;
        }
        if (!lp.knownOpen) {
            lp.knownOpen = true;
            if (listener != null) {
                listener.onDrawerOpened(drawerView);
            }
        }
        invalidate();
    }

    public void closeDrawer(View drawerView) {
        LayoutParams lp = (LayoutParams) drawerView.getLayoutParams();
        drawerView.setVisibility(INVISIBLE);
        lp.onScreen = 0f;
        if (listener != null) {
            listener.onDrawerSlide(drawerView, 0f);
        }
        if (lp.knownOpen) {
            lp.knownOpen = false;
            if (listener != null) {
                listener.onDrawerClosed(drawerView);
            }
        }
        invalidate();
    }

    /**
     * Static here, while support-v4's isDrawerOpen and isDrawerVisible are instance methods.
     */
    public static boolean isDrawerOpen(View drawerView) {
        return ((LayoutParams) drawerView.getLayoutParams()).knownOpen;
    }

    public static boolean isDrawerVisible(View drawerView) {
        return ((LayoutParams) drawerView.getLayoutParams()).onScreen > 0f;
    }

    /** the drawer at that (absolute or relative) side, or null */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (isDrawer(child) && drawerSide(child) == side) {
                return child;
            }
        }
        return null;
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }

    private int drawerSide(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        if (((FrameLayout.LayoutParams) child.getLayoutParams()).gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return false;
        }
        int side = drawerSide(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child) && !((LayoutParams) child.getLayoutParams()).knownOpen) {
            child.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // a drawer opened before its first layout had no width yet: tell the listener again
        if (changed && listener != null) {
            for (int n = 0; n < getChildCount(); n++) {
                View child = getChildAt(n);
                if (isDrawer(child) && isDrawerVisible(child)) {
                    listener.onDrawerSlide(child, ((LayoutParams) child.getLayoutParams()).onScreen);
                }
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Only the drawer's shadow is painted; support-v4 also dims the content under an open
        // drawer with a scrim, which this stub never draws.
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (isDrawer(child) && isDrawerVisible(child)) {
            if (drawerSide(child) == Gravity.LEFT && mShadowLeft != null) {
                mShadowLeft.setBounds(child.getRight(), child.getTop(), child.getRight() + mShadowLeft.getIntrinsicWidth(), child.getBottom());
                mShadowLeft.draw(canvas);
            } else if (drawerSide(child) == Gravity.RIGHT && mShadowRight != null) {
                mShadowRight.setBounds(child.getLeft() - mShadowRight.getIntrinsicWidth(), child.getTop(), child.getLeft(), child.getBottom());
                mShadowRight.draw(canvas);
            }
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // a touch outside every open drawer closes them
            boolean open = false;
            boolean inside = false;
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            for (int n = 0; n < getChildCount(); n++) {
                View child = getChildAt(n);
                if (isDrawer(child) && isDrawerVisible(child)) {
                    open = true;
                    inside |= x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom();
                }
            }
            closingTouch = open && !inside;
        }
        return closingTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!closingTouch) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            closingTouch = false;
            for (int n = 0; n < getChildCount(); n++) {
                View child = getChildAt(n);
                if (isDrawer(child) && isDrawerVisible(child)) {
                    closeDrawer(child);
                }
            }
        }
        return true;
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
