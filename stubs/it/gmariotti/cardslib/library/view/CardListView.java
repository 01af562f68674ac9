// Stand-in for cardslib CardListView: a ListView of cards. A horizontal fling over a row asks the
// card adapter to swipe that card away.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import it.gmariotti.cardslib.library.internal.CardArrayAdapter;

public class CardListView extends ListView {
    CardArrayAdapter cardAdapter;
    GestureDetector flingDetector;

    public CardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        flingDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || cardAdapter == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // A fling counts only if mostly sideways and past a quarter of the width (300 px
                // of a 1080 px list passes); cardslib lets a row be dragged and animates it out.
                if (Math.abs(dx) <= Math.abs(dy) || Math.abs(velocityX) <= Math.abs(velocityY)
                        || Math.abs(dx) < getWidth() / 4f) {
                    return false;
                }
                int position = pointToPosition((int) e1.getX(), (int) e1.getY()) - getHeaderViewsCount();
                return cardAdapter.swipe(position);
            }
        });
    }

    // Shows adapter (which wraps cardAdapter) and swipes through cardAdapter.
    public void setExternalAdapter(ListAdapter adapter, CardArrayAdapter cardAdapter) {
        this.cardAdapter = cardAdapter;
        cardAdapter.setListView(this);
        setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (flingDetector.onTouchEvent(ev)) {
            // The fling swiped a card: the list itself sees the gesture cancelled.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
