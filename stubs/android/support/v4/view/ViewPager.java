// Stand-in for support-v4 ViewPager: a ViewGroup that shows one page of its adapter at a time,
// side by side and scrolled to the current one; a horizontal drag or fling changes the page.
// The current page and its neighbours exist; others are destroyed.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {
    private static final class Item {
        final int position;
        final Object object;

        Item(int position, Object object) {
            this.position = position;
            this.object = object;
        }
    }

    private final ArrayList<Item> items = new ArrayList<Item>();
    private PagerAdapter adapter;
    private int current;
    private boolean dragging;
    private float downX, downY, lastX;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFling;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        // Old pages are dropped without destroyItem and their views stay; support-v4 destroys them
        // through the old adapter first.
        items.clear();
        current = 0;
        scrollTo(0, 0);
        adapter = newAdapter;
        if (adapter != null) {
            populate();
        }
        requestLayout();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null) {
            return;
        }
        current = Math.max(0, Math.min(item, adapter.getCount() - 1));
        populate();
        // Jumps straight to the page; support-v4 scrolls there smoothly once the pager has been
        // laid out.
        scrollTo(current * pageWidth(), 0);
        requestLayout();
    }

    /** Keeps pages current-1 .. current+1, destroying the others. */
    private void populate() {
        int count = adapter.getCount();
        // Always keeps one page on each side; support-v4 reads this from setOffscreenPageLimit and
        // brackets the changes with the adapter's startUpdate and finishUpdate, marking the
        // current page with setPrimaryItem.
        int first = Math.max(0, current - 1);
        int last = Math.min(count - 1, current + 1);
        for (int n = items.size() - 1; n >= 0; n--) {
            Item item = items.get(n);
            if (item.position < first || item.position > last) {
                items.remove(n);
                adapter.destroyItem(this, item.position, item.object);
            }
        }
        for (int position = first; position <= last; position++) {
            if (itemAt(position) == null) {
                items.add(new Item(position, adapter.instantiateItem(this, position)));
            }
        }
    }

    private Item itemAt(int position) {
        for (Item item : items) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    private Item itemFor(View child) {
        for (Item item : items) {
            if (adapter.isViewFromObject(child, item.object)) {
                return item;
            }
        }
        return null;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = pageWidth();
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            Item item = adapter != null ? itemFor(child) : null;
            if (item == null || child.getVisibility() == GONE) {
                continue;
            }
            int left = getPaddingLeft() + item.position * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        if (!dragging) {
            scrollTo(current * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Only distance and slop are checked; support-v4 first lets a child that can
                // scroll horizontally take the gesture.
                if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    startDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev);
                }
                if (dragging) {
                    int max = (adapter.getCount() - 1) * pageWidth();
                    int x = getScrollX() + (int) (lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(x, max)), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int moved = getScrollX() - current * pageWidth();
                    int target = current;
                    if (velocity < -minFling || moved > pageWidth() / 2) {
                        target = current + 1;
                    } else if (velocity > minFling || moved < -pageWidth() / 2) {
                        target = current - 1;
                    }
                    dragging = false;
                    // No page-change listener hears of the new page, unlike support-v4.
                    setCurrentItem(target);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                scrollTo(current * pageWidth(), 0);
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }
}
