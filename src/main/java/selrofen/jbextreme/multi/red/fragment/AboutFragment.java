/*
 * Shows the about screen and reports a screen view to the analytics tracker each time the fragment
 * starts. onCreateView inflates fragment_about without attaching it. onActivityCreated then runs
 * after the view exists, finds four TextViews in the root view and gives each a click listener
 * that holds this fragment.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

public final class AboutFragment extends Fragment {

    /**
     * Member Variables
     */
    final String tag = "AboutFrag";

    @Override
    public final void onStart() {
        super.onStart();

        // "&cd" carries the screen name, here the tag, so every return to this screen sends
        // another hit.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", tag).build());
    }

    @Override
	public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_about, container, false);
    }

    @Override
	public final void onActivityCreated(final Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	
        // mView is the fragment's root view
        TextView blogText = (TextView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.visitbigdxblog);
        // Each listener gets the fragment rather than the view, so it can reach the fragment's
        // context when clicked.
        blogText.setOnClickListener(new BlogClickListener(this));

        TextView playstoreText = (TextView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.visitbigdxthemes);
        playstoreText.setOnClickListener(new PlayStoreClickListener(this));

        TextView twitterText = (TextView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.followbigdx);
        twitterText.setOnClickListener(new TwitterClickListener(this));

        TextView gplusText = (TextView) mView.findViewById(selrofen.jbextreme.multi.red.R.id.gplusbigdx);
        gplusText.setOnClickListener(new GooglePlusClickListener(this));
    }
}
