/*
 * Handles the contact email button: it logs a button event, copies the message field into a
 * plain-text send intent addressed to the app_email resource, and opens a chooser so the user
 * picks the mail app before the field is emptied.
 */
package selrofen.jbextreme.multi.red.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class EmailClickListener implements View.OnClickListener {

    final ContactFragment contactFragment;
    final EditText messageText;

    EmailClickListener(ContactFragment contactFragment, EditText messageText) {
        this.contactFragment = contactFragment;
        this.messageText = messageText;
    }

    @Override
    public final void onClick(View v) {

        // Build and send an Event.
        ThemeApp.getTracker().send(MapBuilder
                .createEvent("ui_action", "button_press", "contact_email", null)
                .build());
        String message = messageText.getText().toString();
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in a one-element
        // array.
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{contactFragment.mActivity.getResources()
                .getString(R.string.app_email)});
        i.putExtra(Intent.EXTRA_SUBJECT, "Theme Support for "
                + contactFragment.mActivity.getResources().getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, message);
        contactFragment.mActivity
                .startActivity(Intent
                        .createChooser(i, "Send eMail.."));

        // Cleared only after the chooser is started; the text was already copied into message and
        // the intent, so clearing here does not change what is sent.
        messageText.setText("");
    }
}
