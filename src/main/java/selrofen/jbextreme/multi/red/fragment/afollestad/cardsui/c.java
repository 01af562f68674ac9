package selrofen.jbextreme.multi.red.fragment.afollestad.cardsui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters.SilkAdapter;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image.SilkImageView;

/**
 * Card adapter. Each row is built here in code: the thumbnail (a SilkImageView) on the left, then
 * the title in colour a, the content and, for an ImageCardData, its status. A card is tapped only
 * when both cardsClickable and the card's own clickable are set.
 */
public class c extends SilkAdapter {

    /** Title colour. */
    public int a;
    protected final Context c;
    public boolean cardsClickable;

    protected c(Context context, byte unused) {
        c = context;
    }

    @Override
    public View a(int index, View recycled, selrofen.jbextreme.multi.red.fragment.afollestad.silk.b.a_2 item) {
        a_2 card = (a_2) item;
        LinearLayout row = (LinearLayout) recycled;
        if (row == null) {
            float dp = c.getResources().getDisplayMetrics().density;
            int pad = (int) (12 * dp);
            row = new LinearLayout(c);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (56 * dp), (int) (56 * dp));
            iconParams.rightMargin = pad;
            row.addView(new SilkImageView(c), iconParams);
            LinearLayout texts = new LinearLayout(c);
            texts.setOrientation(LinearLayout.VERTICAL);
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            for (int n = 0; n < 3; n++)
                texts.addView(new TextView(c));
            ((TextView) texts.getChildAt(0)).setTextSize(18);
            ((TextView) texts.getChildAt(0)).setTypeface(Typeface.DEFAULT_BOLD);
        }
        LinearLayout texts = (LinearLayout) row.getChildAt(1);
        TextView title = (TextView) texts.getChildAt(0);
        title.setText(card.title);
        title.setTextColor(a);
        ((TextView) texts.getChildAt(1)).setText(card.content);
        ((TextView) texts.getChildAt(2)).setText(card instanceof ImageCardData ? ((ImageCardData) card).status : null);
        ImageView icon = (ImageView) row.getChildAt(0);
        icon.setVisibility(a(icon, card) ? View.VISIBLE : View.GONE);
        return row;
    }

    /**
     * Fills the thumbnail; the row shows it only when this returns true. Subclasses do the work.
     */
    protected boolean a(ImageView view, f card) {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return cardsClickable && ((f) getItem(position)).clickable;
    }
}
