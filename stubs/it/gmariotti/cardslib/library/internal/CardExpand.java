// Stand-in for cardslib CardExpand: the area a card shows when expanded. Its inner view is built
// in code: a column of TextViews carrying the app's ids expand_text1, expand_text2, ... (looked up
// by name, as the app's expand layout is named nowhere in its code), which the app's
// setupInnerViewElements fills.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CardExpand {
    protected Context context;

    public CardExpand(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    // Subclasses bind their views here.
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    /**
     * Builds the expand area's inner view for parent and lets setupInnerViewElements bind it (used
     * by the stand-in's CardView).
     */
    public View buildInnerView(Context ctx, ViewGroup parent) {
        LinearLayout column = new LinearLayout(ctx);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int i = 1; ; i++) {
            int id = ctx.getResources().getIdentifier("expand_text" + i, "id", ctx.getPackageName());
            // The loop stops at the first missing number, so expand_text3 without expand_text2 is
            // never added; cardslib inflates the expand's layout whole.
            if (id == 0) {
                break;
            }
            TextView row = new TextView(ctx);
            row.setId(id);
            column.addView(row);
        }
        setupInnerViewElements(parent, column);
        return column;
    }
}
