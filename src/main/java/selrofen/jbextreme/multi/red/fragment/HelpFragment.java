package selrofen.jbextreme.multi.red.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.ThemeApp;
import selrofen.jbextreme.multi.red.fragment.adapter.launcher.LauncherExpandCard;
import selrofen.jbextreme.multi.red.fragment.adapter.launcher.LauncherHeaderCard;
import com.google.a.a.a.aq;

import it.gmariotti.cardslib.library.a.a_2;
import it.gmariotti.cardslib.library.a.q;
import it.gmariotti.cardslib.library.view.CardView;

/**
 * Help screen with one expandable card per launcher key. Every section follows the same steps in
 * the same order: set the key, header, thumbnail, description text, expand area, then attach to
 * its CardView.
 */
public final class HelpFragment extends Fragment {

    public final String screenName = "HelpFrag";
    protected ScrollView scrollView;
    /**
     * Public. After the card setup it holds the last key, "tsf". Header and expand card read it
     * when built, so each section sets it before its header.
     */
    public String currentTheme;

    @Override
    public final void onStart() {
        super.onStart();
        // Set screen name.
        ThemeApp.getTracker().a(aq.b()
                .a("&cd", screenName)
                .a());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.card_expanded_main, container, false);
        // scrollView is assigned only when inflation returns a view; otherwise it keeps its
        // previous value.
        if (view != null){
            scrollView = (ScrollView) view.findViewById(selrofen.jbextreme.multi.red.R.id.card_scrollview);
        }
        return view;
    }

    /**
     * Every description TextView and CardView is looked up through mActivity. findViewById returns null
     * for a missing id, and the next call then throws NullPointerException, so later sections are
     * never built. To add a launcher, copy a section and change the key, drawable,
     * launcherdescription id, about string and header_expand_custom_area id together.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The parentheses change nothing; this is the same as the plain assignments below.
        currentTheme = ("action");
        a_2 card = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeader = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        // Every section calls e() on its header before adding it to the card.
        mainCardHeader.e();
        card.a(mainCardHeader);

        // This thumbnail and the adw and apex ones use the two-argument q constructor with (byte)
        // 0; from atom on, the one-argument form is used.
        q mainCardThumb = new q(this.mActivity.getApplicationContext(), (byte) 0);
        mainCardThumb.a(selrofen.jbextreme.multi.red.R.drawable.action_launcher);
        card.a(mainCardThumb);

        TextView titleView = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionaction);
        // The text goes straight onto the TextView, not through the card, from the about string
        // with the same suffix as the view id.
        titleView.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutaction));

        // Header and expand card are both built from currentTheme, so within a section they share
        // one key.
        card.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewAction = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_action);
        cardViewAction.setCard(card);

        currentTheme = "adw";
        a_2 cardadw = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderadw = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeaderadw.e();
        cardadw.a(mainCardHeaderadw);

        q mainCardThumbadw = new q(this.mActivity.getApplicationContext(), (byte) 0);
        mainCardThumbadw.a(selrofen.jbextreme.multi.red.R.drawable.adwex);
        cardadw.a(mainCardThumbadw);

        TextView titleViewadw = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionadw);
        titleViewadw.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutadw));

        currentTheme = "adw";
        cardadw.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewadw = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_adw);
        cardViewadw.setCard(cardadw);

        currentTheme = "apex";
        a_2 cardapex = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderapex = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeaderapex.e();
        cardapex.a(mainCardHeaderapex);

        q mainCardThumbapex = new q(this.mActivity.getApplicationContext(), (byte) 0);
        mainCardThumbapex.a(selrofen.jbextreme.multi.red.R.drawable.apex_launcher);
        cardapex.a(mainCardThumbapex);

        TextView titleViewapex = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionapex);
        titleViewapex.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutapex));

        cardapex.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));
        CardView cardViewapex = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_apex);
        cardViewapex.setCard(cardapex);
        
        currentTheme = "atom";
        a_2 cardatom = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderatom = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeaderatom.e();
        cardatom.a(mainCardHeaderatom);

        q mainCardThumbatom = new q(this.mActivity.getApplicationContext());
        mainCardThumbatom.a(selrofen.jbextreme.multi.red.R.drawable.atom);
        cardatom.a(mainCardThumbatom);

        TextView titleViewatom = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionatom);
        titleViewatom.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutatom));

        cardatom.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewatom = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_atom);
        cardViewatom.setCard(cardatom);
        
        currentTheme = "aviate";
        a_2 cardaviate = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderaviate = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeaderaviate.e();
        cardaviate.a(mainCardHeaderaviate);

        q mainCardThumbaviate = new q(this.mActivity.getApplicationContext());
        mainCardThumbaviate.a(selrofen.jbextreme.multi.red.R.drawable.aviate);
        cardaviate.a(mainCardThumbaviate);

        TextView titleViewaviate = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionaviate);
        titleViewaviate.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutaviate));

        cardaviate.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewaviate = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_aviate);
        cardViewaviate.setCard(cardaviate);
        
        currentTheme = "go";
        a_2 cardgo = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadergo = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);

        mainCardHeadergo.e();
        cardgo.a(mainCardHeadergo);

        q mainCardThumbgo = new q(this.mActivity.getApplicationContext());
        mainCardThumbgo.a(selrofen.jbextreme.multi.red.R.drawable.go_launcher);
        cardgo.a(mainCardThumbgo);

        TextView titleViewgo = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptiongo);
        titleViewgo.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutgo));

        currentTheme = "go";
        cardgo.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewgo = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_go);
        cardViewgo.setCard(cardgo);
        
        currentTheme = "inspire";
        a_2 cardinspire = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderinspire = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);

        mainCardHeaderinspire.e();
        cardinspire.a(mainCardHeaderinspire);

        q mainCardThumbinspire = new q(this.mActivity.getApplicationContext());
        mainCardThumbinspire.a(selrofen.jbextreme.multi.red.R.drawable.inspire);
        cardinspire.a(mainCardThumbinspire);

        TextView titleViewinspire = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptioninspire);
        titleViewinspire.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutinspire));

        currentTheme = "inspire";
        cardinspire.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewinspire = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_inspire);
        cardViewinspire.setCard(cardinspire);
        
        // The key, view ids and strings all use "kklauncher", but the drawable is kk_launcher.
        currentTheme = "kklauncher";
        a_2 cardkklauncher = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderkklauncher = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeaderkklauncher.e();
        cardkklauncher.a(mainCardHeaderkklauncher);

        q mainCardThumbkklauncher = new q(this.mActivity.getApplicationContext());
        mainCardThumbkklauncher.a(selrofen.jbextreme.multi.red.R.drawable.kk_launcher);
        cardkklauncher.a(mainCardThumbkklauncher);

        TextView titleViewkklauncher = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionkklauncher);
        titleViewkklauncher.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutkklauncher));

        currentTheme = "kklauncher";
        cardkklauncher.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewkklauncher = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_kklauncher);
        cardViewkklauncher.setCard(cardkklauncher);
        
        currentTheme = "lucid";
        a_2 cardlucid = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderlucid = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeaderlucid.e();
        cardlucid.a(mainCardHeaderlucid);

        q mainCardThumblucid = new q(this.mActivity.getApplicationContext());
        mainCardThumblucid.a(selrofen.jbextreme.multi.red.R.drawable.lucid_launcher);
        cardlucid.a(mainCardThumblucid);

        TextView titleViewlucid = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionlucid);
        titleViewlucid.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutlucid));

        cardlucid.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewlucid = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_lucid);
        cardViewlucid.setCard(cardlucid);
        
        currentTheme = "next";
        a_2 cardnext = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadernext = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeadernext.e();
        cardnext.a(mainCardHeadernext);

        q mainCardThumbnext = new q(this.mActivity.getApplicationContext());
        mainCardThumbnext.a(selrofen.jbextreme.multi.red.R.drawable.next_launcher);
        cardnext.a(mainCardThumbnext);

        TextView titleViewnext = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionnext);
        titleViewnext.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutnext));

        cardnext.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewnext = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_next);
        cardViewnext.setCard(cardnext);
        
        // The cards get the key "ninelauncher", while the view ids and strings use the suffix
        // "nine" and the drawable nine_launcher.
        currentTheme = "ninelauncher";
        a_2 cardnine = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadernine = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeadernine.e();
        cardnine.a(mainCardHeadernine);

        q mainCardThumbnine = new q(this.mActivity.getApplicationContext());
        mainCardThumbnine.a(selrofen.jbextreme.multi.red.R.drawable.nine_launcher);
        cardnine.a(mainCardThumbnine);

        TextView titleViewnine = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionnine);
        titleViewnine.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutnine));

        cardnine.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewnine = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_nine);
        cardViewnine.setCard(cardnine);
        
        currentTheme = "nova";
        a_2 cardnova = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadernova = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeadernova.e();
        cardnova.a(mainCardHeadernova);

        q mainCardThumbnova = new q(this.mActivity.getApplicationContext());
        mainCardThumbnova.a(selrofen.jbextreme.multi.red.R.drawable.nova_launcher);
        cardnova.a(mainCardThumbnova);

        TextView titleViewnova = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionnova);
        titleViewnova.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutnova));

        cardnova.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewnova = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_nova);
        cardViewnova.setCard(cardnova);
        
        currentTheme = "smart";
        a_2 cardsmart = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadersmart = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeadersmart.e();
        cardsmart.a(mainCardHeadersmart);

        q mainCardThumbsmart = new q(this.mActivity.getApplicationContext());
        mainCardThumbsmart.a(selrofen.jbextreme.multi.red.R.drawable.smart_launcher);
        cardsmart.a(mainCardThumbsmart);

        TextView titleViewsmart = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionsmart);
        titleViewsmart.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutsmart));

        cardsmart.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewsmart = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_smart);
        cardViewsmart.setCard(cardsmart);
        
        currentTheme = "solo";
        a_2 cardsolo = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadersolo = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeadersolo.e();
        cardsolo.a(mainCardHeadersolo);

        q mainCardThumbsolo = new q(this.mActivity.getApplicationContext());
        mainCardThumbsolo.a(selrofen.jbextreme.multi.red.R.drawable.solo_launcher);
        cardsolo.a(mainCardThumbsolo);

        TextView titleViewsolo = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionsolo);
        titleViewsolo.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutsolo));

        cardsolo.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewsolo = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_solo);
        cardViewsolo.setCard(cardsolo);
        
        // Last section. Its key, "tsf", stays in currentTheme afterwards, and its drawable is
        // tsf_shell.
        currentTheme = "tsf";
        a_2 cardtsf = new a_2(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadertsf = new LauncherHeaderCard(this.mActivity.getApplicationContext(), currentTheme);
        mainCardHeadertsf.e();
        cardtsf.a(mainCardHeadertsf);

        q mainCardThumbtsf = new q(this.mActivity.getApplicationContext());
        mainCardThumbtsf.a(selrofen.jbextreme.multi.red.R.drawable.tsf_shell);
        cardtsf.a(mainCardThumbtsf);

        TextView titleViewtsf = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptiontsf);
        titleViewtsf.setText(getString(selrofen.jbextreme.multi.red.R.string.abouttsf));

        cardtsf.a(new LauncherExpandCard(this.mActivity.getApplicationContext(), currentTheme));

        CardView cardViewtsf = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_tsf);
        cardViewtsf.setCard(cardtsf);
    }
}
