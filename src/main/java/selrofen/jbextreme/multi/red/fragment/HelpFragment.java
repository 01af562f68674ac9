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
    public String launcherName;

    @Override
    public final void c() {
        super.c();
        // Set screen name.
        ThemeApp.getTracker().a(aq.b()
                .a("&cd", screenName)
                .a());
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.card_expanded_main, container, false);
        // scrollView is assigned only when inflation returns a view; otherwise it keeps its
        // previous value.
        if (view != null){
            scrollView = (ScrollView) view.findViewById(selrofen.jbextreme.multi.red.R.id.card_scrollview);
        }
        return view;
    }

    /**
     * Every description TextView and CardView is looked up through C. findViewById returns null
     * for a missing id, and the next call then throws NullPointerException, so later sections are
     * never built. To add a launcher, copy a section and change the key, drawable,
     * launcherdescription id, about string and header_expand_custom_area id together.
     */
    @Override
    public final void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        launcherName = "action";
        a_2 card = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeader = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        // Every section calls e() on its header before adding it to the card.
        mainCardHeader.e();
        card.a(mainCardHeader);

        // This thumbnail and the adw and apex ones use the two-argument q constructor with (byte)
        // 0; from atom on, the one-argument form is used.
        q mainCardThumb = new q(this.C.getApplicationContext(), (byte) 0);
        mainCardThumb.a(selrofen.jbextreme.multi.red.R.drawable.action_launcher);
        card.a(mainCardThumb);

        TextView titleView = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionaction);
        // The text goes straight onto the TextView, not through the card, from the about string
        // with the same suffix as the view id.
        titleView.setText(a(selrofen.jbextreme.multi.red.R.string.aboutaction));

        // Header and expand card are both built from launcherName, so within a section they share
        // one key.
        card.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewAction = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_action);
        cardViewAction.setCard(card);

        launcherName = "adw";
        a_2 cardadw = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeaderadw = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeaderadw.e();
        cardadw.a(mainCardHeaderadw);

        q mainCardThumbadw = new q(this.C.getApplicationContext(), (byte) 0);
        mainCardThumbadw.a(selrofen.jbextreme.multi.red.R.drawable.adwex);
        cardadw.a(mainCardThumbadw);

        TextView titleViewadw = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionadw);
        titleViewadw.setText(a(selrofen.jbextreme.multi.red.R.string.aboutadw));

        launcherName = "adw";
        cardadw.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewadw = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_adw);
        cardViewadw.setCard(cardadw);

        launcherName = "apex";
        a_2 cardapex = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeaderapex = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeaderapex.e();
        cardapex.a(mainCardHeaderapex);

        q mainCardThumbapex = new q(this.C.getApplicationContext(), (byte) 0);
        mainCardThumbapex.a(selrofen.jbextreme.multi.red.R.drawable.apex_launcher);
        cardapex.a(mainCardThumbapex);

        TextView titleViewapex = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionapex);
        titleViewapex.setText(a(selrofen.jbextreme.multi.red.R.string.aboutapex));

        cardapex.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));
        CardView cardViewapex = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_apex);
        cardViewapex.setCard(cardapex);
        
        launcherName = "atom";
        a_2 cardatom = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeaderatom = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeaderatom.e();
        cardatom.a(mainCardHeaderatom);

        q mainCardThumbatom = new q(this.C.getApplicationContext());
        mainCardThumbatom.a(selrofen.jbextreme.multi.red.R.drawable.atom);
        cardatom.a(mainCardThumbatom);

        TextView titleViewatom = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionatom);
        titleViewatom.setText(a(selrofen.jbextreme.multi.red.R.string.aboutatom));

        cardatom.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewatom = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_atom);
        cardViewatom.setCard(cardatom);
        
        launcherName = "aviate";
        a_2 cardaviate = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeaderaviate = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeaderaviate.e();
        cardaviate.a(mainCardHeaderaviate);

        q mainCardThumbaviate = new q(this.C.getApplicationContext());
        mainCardThumbaviate.a(selrofen.jbextreme.multi.red.R.drawable.aviate);
        cardaviate.a(mainCardThumbaviate);

        TextView titleViewaviate = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionaviate);
        titleViewaviate.setText(a(selrofen.jbextreme.multi.red.R.string.aboutaviate));

        cardaviate.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewaviate = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_aviate);
        cardViewaviate.setCard(cardaviate);
        
        launcherName = "go";
        a_2 cardgo = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeadergo = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);

        mainCardHeadergo.e();
        cardgo.a(mainCardHeadergo);

        q mainCardThumbgo = new q(this.C.getApplicationContext());
        mainCardThumbgo.a(selrofen.jbextreme.multi.red.R.drawable.go_launcher);
        cardgo.a(mainCardThumbgo);

        TextView titleViewgo = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptiongo);
        titleViewgo.setText(a(selrofen.jbextreme.multi.red.R.string.aboutgo));

        launcherName = "go";
        cardgo.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewgo = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_go);
        cardViewgo.setCard(cardgo);
        
        launcherName = "inspire";
        a_2 cardinspire = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeaderinspire = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);

        mainCardHeaderinspire.e();
        cardinspire.a(mainCardHeaderinspire);

        q mainCardThumbinspire = new q(this.C.getApplicationContext());
        mainCardThumbinspire.a(selrofen.jbextreme.multi.red.R.drawable.inspire);
        cardinspire.a(mainCardThumbinspire);

        TextView titleViewinspire = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptioninspire);
        titleViewinspire.setText(a(selrofen.jbextreme.multi.red.R.string.aboutinspire));

        launcherName = "inspire";
        cardinspire.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewinspire = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_inspire);
        cardViewinspire.setCard(cardinspire);
        
        // The key, view ids and strings all use "kklauncher", but the drawable is kk_launcher.
        launcherName = "kklauncher";
        a_2 cardkklauncher = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeaderkklauncher = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeaderkklauncher.e();
        cardkklauncher.a(mainCardHeaderkklauncher);

        q mainCardThumbkklauncher = new q(this.C.getApplicationContext());
        mainCardThumbkklauncher.a(selrofen.jbextreme.multi.red.R.drawable.kk_launcher);
        cardkklauncher.a(mainCardThumbkklauncher);

        TextView titleViewkklauncher = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionkklauncher);
        titleViewkklauncher.setText(a(selrofen.jbextreme.multi.red.R.string.aboutkklauncher));

        launcherName = "kklauncher";
        cardkklauncher.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewkklauncher = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_kklauncher);
        cardViewkklauncher.setCard(cardkklauncher);
        
        launcherName = "lucid";
        a_2 cardlucid = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeaderlucid = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeaderlucid.e();
        cardlucid.a(mainCardHeaderlucid);

        q mainCardThumblucid = new q(this.C.getApplicationContext());
        mainCardThumblucid.a(selrofen.jbextreme.multi.red.R.drawable.lucid_launcher);
        cardlucid.a(mainCardThumblucid);

        TextView titleViewlucid = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionlucid);
        titleViewlucid.setText(a(selrofen.jbextreme.multi.red.R.string.aboutlucid));

        cardlucid.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewlucid = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_lucid);
        cardViewlucid.setCard(cardlucid);
        
        launcherName = "next";
        a_2 cardnext = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeadernext = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeadernext.e();
        cardnext.a(mainCardHeadernext);

        q mainCardThumbnext = new q(this.C.getApplicationContext());
        mainCardThumbnext.a(selrofen.jbextreme.multi.red.R.drawable.next_launcher);
        cardnext.a(mainCardThumbnext);

        TextView titleViewnext = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionnext);
        titleViewnext.setText(a(selrofen.jbextreme.multi.red.R.string.aboutnext));

        cardnext.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewnext = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_next);
        cardViewnext.setCard(cardnext);
        
        // The cards get the key "ninelauncher", while the view ids and strings use the suffix
        // "nine" and the drawable nine_launcher.
        launcherName = "ninelauncher";
        a_2 cardnine = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeadernine = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeadernine.e();
        cardnine.a(mainCardHeadernine);

        q mainCardThumbnine = new q(this.C.getApplicationContext());
        mainCardThumbnine.a(selrofen.jbextreme.multi.red.R.drawable.nine_launcher);
        cardnine.a(mainCardThumbnine);

        TextView titleViewnine = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionnine);
        titleViewnine.setText(a(selrofen.jbextreme.multi.red.R.string.aboutnine));

        cardnine.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewnine = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_nine);
        cardViewnine.setCard(cardnine);
        
        launcherName = "nova";
        a_2 cardnova = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeadernova = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeadernova.e();
        cardnova.a(mainCardHeadernova);

        q mainCardThumbnova = new q(this.C.getApplicationContext());
        mainCardThumbnova.a(selrofen.jbextreme.multi.red.R.drawable.nova_launcher);
        cardnova.a(mainCardThumbnova);

        TextView titleViewnova = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionnova);
        titleViewnova.setText(a(selrofen.jbextreme.multi.red.R.string.aboutnova));

        cardnova.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewnova = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_nova);
        cardViewnova.setCard(cardnova);
        
        launcherName = "smart";
        a_2 cardsmart = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeadersmart = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeadersmart.e();
        cardsmart.a(mainCardHeadersmart);

        q mainCardThumbsmart = new q(this.C.getApplicationContext());
        mainCardThumbsmart.a(selrofen.jbextreme.multi.red.R.drawable.smart_launcher);
        cardsmart.a(mainCardThumbsmart);

        TextView titleViewsmart = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionsmart);
        titleViewsmart.setText(a(selrofen.jbextreme.multi.red.R.string.aboutsmart));

        cardsmart.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewsmart = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_smart);
        cardViewsmart.setCard(cardsmart);
        
        launcherName = "solo";
        a_2 cardsolo = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeadersolo = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeadersolo.e();
        cardsolo.a(mainCardHeadersolo);

        q mainCardThumbsolo = new q(this.C.getApplicationContext());
        mainCardThumbsolo.a(selrofen.jbextreme.multi.red.R.drawable.solo_launcher);
        cardsolo.a(mainCardThumbsolo);

        TextView titleViewsolo = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionsolo);
        titleViewsolo.setText(a(selrofen.jbextreme.multi.red.R.string.aboutsolo));

        cardsolo.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewsolo = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_solo);
        cardViewsolo.setCard(cardsolo);
        
        // Last section. Its key, "tsf", stays in launcherName afterwards, and its drawable is
        // tsf_shell.
        launcherName = "tsf";
        a_2 cardtsf = new a_2(this.C.getApplicationContext());

        LauncherHeaderCard mainCardHeadertsf = new LauncherHeaderCard(this.C.getApplicationContext(), launcherName);
        mainCardHeadertsf.e();
        cardtsf.a(mainCardHeadertsf);

        q mainCardThumbtsf = new q(this.C.getApplicationContext());
        mainCardThumbtsf.a(selrofen.jbextreme.multi.red.R.drawable.tsf_shell);
        cardtsf.a(mainCardThumbtsf);

        TextView titleViewtsf = (TextView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptiontsf);
        titleViewtsf.setText(a(selrofen.jbextreme.multi.red.R.string.abouttsf));

        cardtsf.a(new LauncherExpandCard(this.C.getApplicationContext(), launcherName));

        CardView cardViewtsf = (CardView) this.C.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_tsf);
        cardViewtsf.setCard(cardtsf);
    }
}
