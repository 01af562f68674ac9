/*
 * Shows the home screen: it inflates fragment_home, records a screen view on each start, and once
 * the activity exists attaches listeners to two drawer arrow buttons and to the views button1 to
 * button5. Every listener is built with this fragment, so it can reach the fragment's fields such
 * as currentPage. The arrow buttons are kept in fields, while the five other views are bound and
 * not kept.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import selrofen.jbextreme.multi.red.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

public final class HomeFragment extends Fragment {
    /**
     * Page index; within this class only the constructor writes it, starting each new instance at
     * 0.
     */
    int currentPage;

    final String screenName = "HomeFrag";
    ImageButton leftArrowButton;

    ImageButton rightArrowButton;

    /**
     * Kept public and argument-free because the system recreates fragments through this
     * constructor, for example after a configuration change.
     */
    public HomeFragment() {
        this.currentPage = 0;
    }

    /**
     * Called on each start, so every return to this screen records another screen view.
     */
    @Override

    public final void onStart() {
        super.onStart();
        // Set screen name.

        ThemeApp.getTracker().send(MapBuilder.createAppView()

                .set("&cd", screenName).build());

    }

    @Override

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager attaches the returned view to container.
        return inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_home, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All views come from mActivity.findViewById. A missing id returns null and the setOnClickListener
        // call throws. button1 to button5 are cast to RelativeLayout, so any other view type there
        // throws ClassCastException.
        this.leftArrowButton = (ImageButton) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.drawer_arrow_left);
        this.leftArrowButton.setOnClickListener(new PrevClickListener(this));
        this.rightArrowButton = (ImageButton) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.drawer_arrow_right);
        this.rightArrowButton.setOnClickListener(new NextClickListener(this));
        ((RelativeLayout) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.button1)).setOnClickListener(new StartTourClickListener(this));
        ((RelativeLayout) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.button2)).setOnClickListener(new NavigationTourClickListener(this));
        ((RelativeLayout) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.button3)).setOnClickListener(new MuzeiClickListener(this));
        ((RelativeLayout) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.button4)).setOnClickListener(new ScreensClickListener(this));
        ((RelativeLayout) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.button5)).setOnClickListener(new NewThemeClickListener(this));
    }
}
