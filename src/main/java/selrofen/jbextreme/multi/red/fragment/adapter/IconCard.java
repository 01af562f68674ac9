package selrofen.jbextreme.multi.red.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.f;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image.SilkImageView;
import selrofen.jbextreme.multi.red.util.ThemeHelper;

//Card adapter for icons, the title color is picked from the current theme.
public final class IconCard extends selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.c {
    /**
     * Starts at -1; no shown code reads or changes it.
     */
    private int selectedIndex = -1;

    private selrofen.jbextreme.multi.red.fragment.afollestad.silk.c.c imageLoader;
    @Override
    public final View a(int position, View convertView, selrofen.jbextreme.multi.red.fragment.afollestad.silk.b.a_2 item) {
        // The item must be a cardsui a_2 card, or the cast throws ClassCastException.
        return super.a(position, convertView, (selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.a_2) item);
    }

    @Override
    protected final boolean a(ImageView view, f cardData) {
        selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.a_2 card = (selrofen.jbextreme.multi.red.fragment.afollestad.cardsui.a_2) cardData;
        // The image view must be a SilkImageView; any other ImageView type throws here.
        SilkImageView imageView = (SilkImageView) view;
        // The drawable comes from the card itself.
        imageView.setImageDrawable(card.c);
        return true;
    }

    public IconCard(Context context) {
        super(context, (byte) 0);
        // This writes the shared static index, so other readers of ThemeHelper.themeIndex see the
        // theme found when the latest IconCard was built.
        ThemeHelper.themeIndex = ThemeHelper.getThemeIndex(c);
        int titleColorId;
        // Indices 0 and 2 get the dark title color, 1 and 3 the light one, and any other index
        // falls back to dark.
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
        a = c.getResources().getColor(titleColorId);
        
        imageLoader = new selrofen.jbextreme.multi.red.fragment.afollestad.silk.c.c(context);
    }
}
