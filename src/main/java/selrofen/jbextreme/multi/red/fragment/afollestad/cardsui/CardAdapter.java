/*
 * Builds card rows in code and refills every field on each call, reusing a recycled row's views as
 * they are. The structure is fixed: child 0 is the image, and child 1 is a vertical layout with
 * title, content and status TextViews. getRowView finds them by those indexes, so any layout
 * change must keep the indexes in step. Items must be Card instances, because getRowView casts to
 * Card.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.cardsui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters.SilkAdapter;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters.SilkItem;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image.SilkImageView;

/**
 * Card adapter. Each row is built here in code: the thumbnail (a SilkImageView) on the left, then
 * the title in titleColor, the content and, for an ImageCardData, its status. A card is tapped only
 * when both cardsClickable and the card's own clickable are set.
 */
public class CardAdapter extends SilkAdapter {

    /** Title colour. */
    public int titleColor;
    protected final Context context;
    /**
     * Defaults to false, so no card is tappable until the caller sets this.
     */
    public boolean cardsClickable;

    protected CardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getRowView(int index, View recycled, SilkItem item) {
        Card card = (Card) item;
        LinearLayout row = (LinearLayout) recycled;
        if (row == null) {
            // Sizes are given in dp and multiplied by the screen density; at density 2.0 the
            // padding is 24 px and the image is 112 px square.
            float dp = context.getResources().getDisplayMetrics().density;
            int pad = (int) (12 * dp);
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (56 * dp), (int) (56 * dp));
            iconParams.rightMargin = pad;
            row.addView(new SilkImageView(context), iconParams);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            // Zero width with weight 1 lets the text column take all the width left beside the
            // image.
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            for (int n = 0; n < 3; n++)
                texts.addView(new TextView(context));
            ((TextView) texts.getChildAt(0)).setTextSize(18);
            ((TextView) texts.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
        }
        // All three texts are set again for recycled rows, so a row never shows an earlier card's
        // text. A card that is not an ImageCardData gets an empty status.
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        TextView title = (TextView) texts.getChildAt(0);
        title.setText(card.title);
        title.setTextColor(titleColor);
        ((TextView) texts.getChildAt(1)).setText(card.content);
        ((TextView) texts.getChildAt(2)).setText(card instanceof ImageCardData ? ((ImageCardData) card).status : null);
        ImageView icon = (ImageView) row.getChildAt(0);
        // GONE rather than INVISIBLE, so a card without a thumbnail drops both the image's width
        // and its margin, and the text moves left.
        icon.setVisibility(fillThumbnail(icon, card) ? View.VISIBLE : View.GONE);
        return row;
    }

    /**
     * Fills the thumbnail; the row shows it only when this returns true. Subclasses do the work.
     */
    protected boolean fillThumbnail(ImageView view, CardBase card) {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows reported disabled ignore taps, so the list never passes them to its item click
        // listener.
        return cardsClickable && ((CardBase) getItem(position)).clickable;
    }
}
