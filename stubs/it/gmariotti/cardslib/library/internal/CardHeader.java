// Stand-in for cardslib CardHeader: the card's title row. Its inner view is built in code: one
// TextView carrying the app's id header_card1 (looked up by name, as the app's header layout is
// named nowhere in its code), which the app's setupInnerViewElements fills.
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CardHeader {
    protected Context context;
    boolean buttonExpandVisible;

    public CardHeader(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setButtonExpandVisible(boolean visible) {
        buttonExpandVisible = visible;
    }

    public boolean isButtonExpandVisible() {
        return buttonExpandVisible;
    }

    // Subclasses bind their views here.
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    /**
     * Builds the header's inner view for parent and lets setupInnerViewElements bind it (used by
     * the stand-in's CardView).
     */
    public View buildInnerView(Context ctx, ViewGroup parent) {
        TextView title = new TextView(ctx);
        int id = ctx.getResources().getIdentifier("header_card1", "id", ctx.getPackageName());
        // Without an app id header_card1 the title gets no id; cardslib inflates the header's
        // layout resource instead.
        if (id != 0) {
            title.setId(id);
        }
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setupInnerViewElements(parent, title);
        return title;
    }
}
