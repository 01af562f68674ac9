/*
 * Gives the card list rows whose title color follows the app's current theme and whose thumbnail
 * is the card's own drawable. The constructor reads the theme index and stores it in the static
 * ThemeHelper.themeIndex, which other code can also read. It then turns that index into a color
 * and writes it into the titleColor field inherited from CardAdapter, and fillThumbnail overrides
 * the parent's thumbnail step to show each card's drawable.
 */
package selrofen.jbextreme.multi.red.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.Card;
import selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.CardAdapter;
import selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.CardBase;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.adapters.SilkItem;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.images.SilkImageManager;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image.SilkImageView;
import selrofen.jbextreme.multi.red.util.ThemeHelper;

//Card adapter for icons, the title color is picked from the current theme.
public final class IconCard extends CardAdapter {
    private int selectedIndex = -1;

    private SilkImageManager imageLoader;
    @Override
    public final View getRowView(int position, View convertView, SilkItem item) {
        // The item must be a Card, or the cast in CardAdapter throws ClassCastException.
        return super.getRowView(position, convertView, item);
    }

    @Override
    protected final boolean fillThumbnail(ImageView view, CardBase cardData) {
        // Both casts assume the list holds Card objects and the thumbnail view is a SilkImageView;
        // anything else throws ClassCastException here.
        Card card = (Card) cardData;
        SilkImageView imageView = (SilkImageView) view;
        imageView.setImageDrawable(card.thumbnail);
        return true;
    }

    public IconCard(Context context) {
        super(context);
        // Each new IconCard overwrites the shared static index, so a theme change is picked up the
        // next time one is built.
        ThemeHelper.themeIndex = ThemeHelper.getThemeIndex(context);
        int titleColorId;
        // Indices 1 and 3 take the light title color. Index 0, index 2 and any other value, such
        // as -1 or 4, fall back to the dark one.
        if (ThemeHelper.themeIndex == 0) {
            titleColorId = R.color.card_title_dark;
        } else if (ThemeHelper.themeIndex == 1) {
            titleColorId = R.color.card_title_light;
        } else if (ThemeHelper.themeIndex == 2) {
            titleColorId = R.color.card_title_dark;
        } else if (ThemeHelper.themeIndex == 3) {
            titleColorId = R.color.card_title_light;
        } else {
            titleColorId = R.color.card_title_dark;
        }

        //Set the title color.
        titleColor = context.getResources().getColor(titleColorId);
        
        imageLoader = new SilkImageManager(context);
    }
}
