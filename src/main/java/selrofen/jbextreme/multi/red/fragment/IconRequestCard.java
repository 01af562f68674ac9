/*
 * A swipeable card that shows one launcher app's label, package and class name, with the app's
 * icon as its thumbnail. The fragment sets title, packageName and className before the views are
 * bound. Swiping a card calls DeselectListener and undoing the swipe calls SelectListener, which
 * together keep the parent fragment's item selection in step with the card.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.R;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardThumbnail;

public final class IconRequestCard extends Card {
    protected TextView titleView;
    protected TextView secondaryTitleView;
    protected TextView classTitleView;
    protected String title;
    protected String packageName;
    protected String className;
    /**
     * Owning fragment, whose items list the swipe listeners update.
     */
    final IconRequestFragment parent;

    public IconRequestCard(IconRequestFragment fragment, Context context) {
        super(context, R.layout.fragment_icon_request_inner_content);
        parent = fragment;

        // The fragment calls setupCard a second time after it sets the card id, so thumbnail and
        // listener setup runs twice for each card.
        setupCard();
    }

    final void setupCard() {
        CardThumbnail cardThumbnail = new CardThumbnail(mContext);
        cardThumbnail.setCustomSource(new CardImageSource(this));
        addCardThumbnail(cardThumbnail);

        // Makes the card removable by a swipe; the adapter's undo can bring it back.
        mIsSwipeable = true;
        setOnSwipeListener(new DeselectListener(this));
        setOnUndoSwipeListListener(new SelectListener(this));
    }

    /**
     * Each view is looked up in the inner layout and filled only when it is found, so a layout
     * that lacks one of them still binds without error.
     */
    @Override
    public final void setupInnerViewElements(ViewGroup group, View view) {
        titleView = (TextView) group.findViewById(R.id.icon_request_main_inner_title);
        secondaryTitleView = (TextView) group.findViewById(R.id.icon_request_main_inner_secondaryTitle);
        classTitleView = (TextView) group.findViewById(R.id.icon_request_main_inner_classTitle);

        if (titleView != null) {
            titleView.setText(title);
        }
        if (secondaryTitleView != null) {
            secondaryTitleView.setText(packageName);
        }
        if (classTitleView != null) {
            classTitleView.setText(className);
        }
    }
}
