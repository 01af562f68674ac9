/*
 * Shows the contact screen: it inflates fragment_contact, records a screen view on each start, and
 * once the activity exists attaches one email button and four image buttons to listeners that each
 * keep a reference to this fragment. The email listener also receives the message field, which it
 * reads and then clears.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import selrofen.jbextreme.multi.red.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

public final class ContactFragment extends Fragment {

    final String screenName = "ContactFrag";

    public ImageButton socialButton;
    public Button emailButton;

    /**
     * Runs on each start, so every return to this screen records another screen view.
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(selrofen.jbextreme.multi.red.R.layout.fragment_contact, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        EditText messageText;
        // Looked up in the fragment's own view, while the buttons below are looked up through the
        // activity.
        messageText = (EditText) mView.findViewById(selrofen.jbextreme.multi.red.R.id.editText);

        emailButton = (Button) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.button);
        emailButton.setOnClickListener(new EmailClickListener(this, messageText));

        // socialButton is reused for all four image buttons, so after this method it holds the
        // last one bound.
        socialButton = (ImageButton) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.website);
        socialButton.setOnClickListener(new WebsiteClickListener(this));

        socialButton = (ImageButton) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.gplus);
        socialButton.setOnClickListener(new GplusClickListener(this));

        socialButton = (ImageButton) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.twitter);
        socialButton.setOnClickListener(new AppTwitterClickListener(this));

        socialButton = (ImageButton) mActivity.findViewById(selrofen.jbextreme.multi.red.R.id.blog);
        socialButton.setOnClickListener(new AppBlogClickListener(this));
    }
}
