/*
 * Builds the help screen, a column of expandable launcher cards. onCreateView inflates
 * card_expanded_main and keeps its scroll view, and onStart records a screen view on every start.
 * onActivityCreated then fills fifteen sections, from action to tsf, and each one assembles a Card
 * from a header, a thumbnail drawable and an expand part, writes a description into a separate
 * TextView, and binds the card to its CardView. The header and expand part of a section are both
 * created from the shared launcherName field, so that field must hold the section's key before
 * either is built.
 */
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
import com.google.analytics.tracking.android.MapBuilder;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardThumbnail;
import it.gmariotti.cardslib.library.view.CardView;

public final class HelpFragment extends Fragment {

    public final String screenName = "HelpFrag";
    /**
     * Holds card_scrollview from the inflated layout; it is assigned only when inflation returned
     * a view, so on a fresh instance it otherwise stays null.
     */
    protected ScrollView scrollView;
    /**
     * Key of the section being built. Every section writes its key here first and both card parts
     * read it, so a part moved below the next section's assignment would be built with that next
     * section's key.
     */
    public String launcherName;

    /**
     * Called on each start, so returning to this screen records another screen view.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Set screen name.
        ThemeApp.getTracker().send(MapBuilder.createAppView()
                .set("&cd", screenName)
                .build());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(selrofen.jbextreme.multi.red.R.layout.card_expanded_main, container, false);
        if (view != null){
            // The cast assumes card_scrollview is a ScrollView; any other view type at that id
            // throws ClassCastException.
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
        // The support Fragment checks that super is called here and throws SuperNotCalledException
        // if it is not.
        super.onActivityCreated(savedInstanceState);

        // First section, key action. Its locals carry no suffix, unlike later sections whose
        // locals end in their key; each section declares its own locals, so no card part is shared
        // between two views.
        launcherName = "action";
        // Cards and their parts are built with the application context, in this and every other
        // section.
        Card card = new Card(this.mActivity.getApplicationContext());

        // The header is created right after the key is written, so it receives action; reassigning
        // the field in later sections does not change the string this header was already given.
        LauncherHeaderCard mainCardHeader = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        // Every section shows its header's expand button before adding the header to the card.
        mainCardHeader.setButtonExpandVisible(true);
        card.addCardHeader(mainCardHeader);

        // The thumbnail is a drawable resource whose name does not always follow the key: action
        // uses action_launcher, adw uses adwex, atom uses atom.
        CardThumbnail mainCardThumb = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumb.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.action_launcher);
        card.addCardThumbnail(mainCardThumb);

        // The description sits in its own TextView in the layout, outside the card, so it is
        // filled from the about string directly rather than through the card.
        TextView titleView = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionaction);
        titleView.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutaction));

        // Header and expand card are both built from launcherName, so within a section they share
        // one key.
        card.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        // Each card goes to a CardView the layout already places by id, so the order of sections
        // here does not decide their order on screen; setCard comes last, once header, thumbnail
        // and expand part are attached.
        CardView cardViewAction = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_action);
        cardViewAction.setCard(card);

        // Second section, key adw, built with the same steps as the first.
        launcherName = "adw";
        Card cardadw = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderadw = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeaderadw.setButtonExpandVisible(true);
        cardadw.addCardHeader(mainCardHeaderadw);

        CardThumbnail mainCardThumbadw = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbadw.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.adwex);
        cardadw.addCardThumbnail(mainCardThumbadw);

        TextView titleViewadw = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionadw);
        titleViewadw.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutadw));

        // Writes adw again; the field already holds adw, so the expand part gets the same key as
        // the header.
        launcherName = "adw";
        cardadw.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        // Every container id is header_expand_custom_area_ followed by the section's resource
        // suffix, here adw.
        CardView cardViewadw = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_adw);
        cardViewadw.setCard(cardadw);

        // Third section, key apex; its drawable is apex_launcher while its description, about
        // string and container all end in apex.
        launcherName = "apex";
        Card cardapex = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderapex = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeaderapex.setButtonExpandVisible(true);
        cardapex.addCardHeader(mainCardHeaderapex);

        CardThumbnail mainCardThumbapex = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbapex.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.apex_launcher);
        cardapex.addCardThumbnail(mainCardThumbapex);

        TextView titleViewapex = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionapex);
        titleViewapex.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutapex));

        // The expand part is added with launcherName still apex, as set at the top of this
        // section.
        cardapex.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));
        CardView cardViewapex = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_apex);
        cardViewapex.setCard(cardapex);
        
        // Fourth section, key atom; here the key, drawable, description id, about string and
        // container id all use the same word.
        launcherName = "atom";
        Card cardatom = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderatom = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeaderatom.setButtonExpandVisible(true);
        cardatom.addCardHeader(mainCardHeaderatom);

        CardThumbnail mainCardThumbatom = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbatom.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.atom);
        cardatom.addCardThumbnail(mainCardThumbatom);

        // Every section's description id is launcherdescription followed by its resource suffix,
        // here atom.
        TextView titleViewatom = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionatom);
        titleViewatom.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutatom));

        cardatom.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewatom = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_atom);
        cardViewatom.setCard(cardatom);
        
        // Fifth section, key aviate; as with atom, every resource name uses the key unchanged.
        launcherName = "aviate";
        Card cardaviate = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderaviate = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeaderaviate.setButtonExpandVisible(true);
        cardaviate.addCardHeader(mainCardHeaderaviate);

        CardThumbnail mainCardThumbaviate = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbaviate.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.aviate);
        cardaviate.addCardThumbnail(mainCardThumbaviate);

        TextView titleViewaviate = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionaviate);
        // getString needs the fragment attached to its activity, which holds during
        // onActivityCreated.
        titleViewaviate.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutaviate));

        cardaviate.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewaviate = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_aviate);
        cardViewaviate.setCard(cardaviate);
        
        // Sixth section, key go, with drawable go_launcher.
        launcherName = "go";
        Card cardgo = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadergo = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);

        mainCardHeadergo.setButtonExpandVisible(true);
        cardgo.addCardHeader(mainCardHeadergo);

        CardThumbnail mainCardThumbgo = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbgo.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.go_launcher);
        cardgo.addCardThumbnail(mainCardThumbgo);

        TextView titleViewgo = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptiongo);
        titleViewgo.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutgo));

        // Writes go again before the expand part; the value is unchanged, so header and expand
        // part share the go key.
        launcherName = "go";
        cardgo.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewgo = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_go);
        cardViewgo.setCard(cardgo);
        
        // Seventh section, key inspire, whose drawable inspire also uses the key unchanged.
        launcherName = "inspire";
        Card cardinspire = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderinspire = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);

        mainCardHeaderinspire.setButtonExpandVisible(true);
        cardinspire.addCardHeader(mainCardHeaderinspire);

        CardThumbnail mainCardThumbinspire = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbinspire.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.inspire);
        cardinspire.addCardThumbnail(mainCardThumbinspire);

        TextView titleViewinspire = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptioninspire);
        titleViewinspire.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutinspire));

        // Writes inspire again, leaving the key as it was for the expand part.
        launcherName = "inspire";
        cardinspire.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewinspire = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_inspire);
        cardViewinspire.setCard(cardinspire);
        
        // Eighth section, key kklauncher; its drawable is kk_launcher while the description, about
        // string and container use kklauncher.
        launcherName = "kklauncher";
        Card cardkklauncher = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderkklauncher = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeaderkklauncher.setButtonExpandVisible(true);
        cardkklauncher.addCardHeader(mainCardHeaderkklauncher);

        CardThumbnail mainCardThumbkklauncher = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbkklauncher.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.kk_launcher);
        cardkklauncher.addCardThumbnail(mainCardThumbkklauncher);

        TextView titleViewkklauncher = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionkklauncher);
        titleViewkklauncher.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutkklauncher));

        // Repeats the kklauncher key, so the expand part matches the header.
        launcherName = "kklauncher";
        cardkklauncher.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewkklauncher = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_kklauncher);
        cardViewkklauncher.setCard(cardkklauncher);
        
        // Ninth section, key lucid, drawable lucid_launcher.
        launcherName = "lucid";
        Card cardlucid = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeaderlucid = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeaderlucid.setButtonExpandVisible(true);
        cardlucid.addCardHeader(mainCardHeaderlucid);

        CardThumbnail mainCardThumblucid = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumblucid.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.lucid_launcher);
        cardlucid.addCardThumbnail(mainCardThumblucid);

        TextView titleViewlucid = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionlucid);
        titleViewlucid.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutlucid));

        // No reassignment is needed before this expand part, since nothing since the top of the
        // section changed the key.
        cardlucid.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewlucid = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_lucid);
        cardViewlucid.setCard(cardlucid);
        
        // Tenth section, key next, drawable next_launcher.
        launcherName = "next";
        Card cardnext = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadernext = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeadernext.setButtonExpandVisible(true);
        cardnext.addCardHeader(mainCardHeadernext);

        CardThumbnail mainCardThumbnext = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbnext.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.next_launcher);
        cardnext.addCardThumbnail(mainCardThumbnext);

        TextView titleViewnext = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionnext);
        titleViewnext.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutnext));

        cardnext.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        // The lookup is cast to CardView as in every section, so another view type at
        // header_expand_custom_area_next throws ClassCastException.
        CardView cardViewnext = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_next);
        cardViewnext.setCard(cardnext);
        
        // Eleventh section. Its key is ninelauncher, yet the description id, about string and
        // container id end in nine and the drawable is nine_launcher, so key and resource names
        // differ here, as does the local suffix nine.
        launcherName = "ninelauncher";
        Card cardnine = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadernine = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeadernine.setButtonExpandVisible(true);
        cardnine.addCardHeader(mainCardHeadernine);

        CardThumbnail mainCardThumbnine = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbnine.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.nine_launcher);
        cardnine.addCardThumbnail(mainCardThumbnine);

        TextView titleViewnine = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionnine);
        titleViewnine.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutnine));

        // The expand part receives ninelauncher, the same key as the header, not the nine suffix
        // of the resources.
        cardnine.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewnine = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_nine);
        cardViewnine.setCard(cardnine);
        
        // Twelfth section, key nova, drawable nova_launcher.
        launcherName = "nova";
        Card cardnova = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadernova = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeadernova.setButtonExpandVisible(true);
        cardnova.addCardHeader(mainCardHeadernova);

        CardThumbnail mainCardThumbnova = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbnova.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.nova_launcher);
        cardnova.addCardThumbnail(mainCardThumbnova);

        TextView titleViewnova = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionnova);
        titleViewnova.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutnova));

        cardnova.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewnova = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_nova);
        cardViewnova.setCard(cardnova);
        
        // Thirteenth section, key smart, drawable smart_launcher.
        launcherName = "smart";
        Card cardsmart = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadersmart = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeadersmart.setButtonExpandVisible(true);
        cardsmart.addCardHeader(mainCardHeadersmart);

        CardThumbnail mainCardThumbsmart = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbsmart.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.smart_launcher);
        cardsmart.addCardThumbnail(mainCardThumbsmart);

        TextView titleViewsmart = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionsmart);
        titleViewsmart.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutsmart));

        cardsmart.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        // The fifteen container ids are all distinct, so each CardView receives exactly one card.
        CardView cardViewsmart = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_smart);
        cardViewsmart.setCard(cardsmart);
        
        // Fourteenth section, key solo, drawable solo_launcher.
        launcherName = "solo";
        Card cardsolo = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadersolo = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeadersolo.setButtonExpandVisible(true);
        cardsolo.addCardHeader(mainCardHeadersolo);

        CardThumbnail mainCardThumbsolo = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbsolo.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.solo_launcher);
        cardsolo.addCardThumbnail(mainCardThumbsolo);

        TextView titleViewsolo = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptionsolo);
        titleViewsolo.setText(getString(selrofen.jbextreme.multi.red.R.string.aboutsolo));

        cardsolo.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewsolo = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_solo);
        cardViewsolo.setCard(cardsolo);
        
        // Last section. Its key, "tsf", stays in launcherName afterwards, and its drawable is
        // tsf_shell.
        launcherName = "tsf";
        // A fresh Card for tsf, as in every section, so no earlier card is reused.
        Card cardtsf = new Card(this.mActivity.getApplicationContext());

        LauncherHeaderCard mainCardHeadertsf = new LauncherHeaderCard(this.mActivity.getApplicationContext(), launcherName);
        mainCardHeadertsf.setButtonExpandVisible(true);
        cardtsf.addCardHeader(mainCardHeadertsf);

        CardThumbnail mainCardThumbtsf = new CardThumbnail(this.mActivity.getApplicationContext());
        mainCardThumbtsf.setDrawableResource(selrofen.jbextreme.multi.red.R.drawable.tsf_shell);
        cardtsf.addCardThumbnail(mainCardThumbtsf);

        // Last description lookup; launcherdescriptiontsf and abouttsf follow the usual suffix
        // pattern.
        TextView titleViewtsf = (TextView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.launcherdescriptiontsf);
        titleViewtsf.setText(getString(selrofen.jbextreme.multi.red.R.string.abouttsf));

        cardtsf.addCardExpand(new LauncherExpandCard(this.mActivity.getApplicationContext(), launcherName));

        CardView cardViewtsf = (CardView) this.mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.header_expand_custom_area_tsf);
        // After this call all fifteen CardViews hold their cards.
        cardViewtsf.setCard(cardtsf);
    }
}
