// Stand-in for cardslib CardView: shows one card, built in code: the header row (its title and,
// when the header asks for it and the card has one, an expand button), then the thumbnail beside
// the card's inner layout, then the expand area, hidden until the button is pressed.
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.gmariotti.cardslib.library.internal.Card;

public class CardView extends LinearLayout {
    ImageButton expandButton;
    View expandArea;

    public CardView(Context context) {
        super(context);
        init();
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setCard(Card card) {
        removeAllViews();
        expandButton = null;
        expandArea = null;
        Context ctx = getContext();

        if (card.getCardExpand() != null) {
            expandArea = card.getCardExpand().buildInnerView(ctx, this);
            expandArea.setVisibility(GONE);
        }

        if (card.getCardHeader() != null) {
            LinearLayout headerRow = new LinearLayout(ctx);
            headerRow.setOrientation(HORIZONTAL);
            headerRow.addView(card.getCardHeader().buildInnerView(ctx, headerRow),
                    new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            if (card.getCardHeader().isButtonExpandVisible() && expandArea != null) {
                expandButton = new ImageButton(ctx);
                expandButton.setImageResource(android.R.drawable.arrow_down_float);
                expandButton.setContentDescription("Expand");
                expandButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setExpanded(!isExpanded());
                    }
                });
                headerRow.addView(expandButton);
            }
            addView(headerRow);
        }

        LinearLayout mainRow = new LinearLayout(ctx);
        mainRow.setOrientation(HORIZONTAL);
        if (card.getCardThumbnail() != null) {
            ImageView thumb = card.getCardThumbnail().buildView(ctx);
            mainRow.addView(thumb, new LinearLayout.LayoutParams(dp(72), dp(72)));
        }
        FrameLayout inner = new FrameLayout(ctx);
        View innerView = null;
        if (card.getInnerLayout() != 0) {
            innerView = LayoutInflater.from(ctx).inflate(card.getInnerLayout(), inner, false);
            inner.addView(innerView);
        }
        mainRow.addView(inner, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mainRow);
        // innerView is null when the card has no inner layout, as with Card(Context), where
        // cardslib would pass its inflated base inner layout.
        card.setupInnerViewElements(inner, innerView);

        if (expandArea != null) {
            addView(expandArea);
        }
    }

    private boolean isExpanded() {
        return expandArea != null && expandArea.getVisibility() == VISIBLE;
    }

    private void setExpanded(boolean expanded) {
        if (expandArea == null) {
            return;
        }
        // Shown or hidden at once; cardslib animates the expand area open and shut.
        expandArea.setVisibility(expanded ? VISIBLE : GONE);
        if (expandButton != null) {
            expandButton.setImageResource(expanded
                    ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        }
    }
}
