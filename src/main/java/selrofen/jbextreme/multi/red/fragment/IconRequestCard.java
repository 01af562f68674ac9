package selrofen.jbextreme.multi.red.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.R;

public final class IconRequestCard extends it.gmariotti.cardslib.library.a.a_2 {
    protected TextView titleView;
    protected TextView secondaryTitleView;
    protected TextView classTitleView;
    protected String title;
    protected String packageName;
    protected String className;
    final IconRequestFragment parent;

    public IconRequestCard(IconRequestFragment fragment, Context context) {
        this(fragment, context, (byte) 0);
    }

    private IconRequestCard(IconRequestFragment fragment, Context context, byte inc) {
        super(context, R.layout.fragment_icon_request_inner_content);
        parent = fragment;

        setupCard();
    }

    final void setupCard() {
        it.gmariotti.cardslib.library.a.q cardThumbnail = new it.gmariotti.cardslib.library.a.q(B);
        cardThumbnail.a(new CardImageSource(this));
        a(cardThumbnail);

        k = true;
        a(new DeselectListener(this));
        a(new SelectListener(this));
    }

    @Override
    public final void a(ViewGroup group, View view) {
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
