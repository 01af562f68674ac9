/*
 * Activity that builds its screen in code: a centred vertical layout with a padded text guide and
 * a Close button that ends the activity.
 */
package selrofen.jbextreme.multi.red.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The welcome tour started from Home: a short guide to the app and a button that closes it.
 */
public class WelcomeBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16 dp to pixels, for example 32 px at density 2; the cast drops any fraction.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);

        TextView text = new TextView(this);
        text.setText("Welcome!\n\nSwipe from the left edge or tap the left arrow for the theme's sections: "
                + "Home, Apply, Wallpaper, Icons, Request Icons and Help.\n\n"
                + "Swipe from the right edge or tap the right arrow for Contact, About, Settings and more.\n\n"
                + "Open Apply to set the theme in your launcher.");
        text.setGravity(Gravity.CENTER);
        layout.addView(text);

        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this activity finishes, so the user returns to whatever screen started it.
                finish();
            }
        });
        layout.addView(close);

        // No layout resource is used; this view tree is the whole screen.
        setContentView(layout);
    }
}
