package selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This is a custom TextView which loads it's typeface directly from it's assets. This means you must copy the assets folder provided with Silk into your own project to use this view.
 */
public class SilkTextView extends TextView {

	public SilkTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadTypeface(context);
	}

	public SilkTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadTypeface(context);
	}

	public SilkTextView(Context context) {
		super(context);
		loadTypeface(context);
	}
	
	/**
	 * Runs from every constructor. A missing Roboto-Light.ttf asset fails construction with a
	 * message pointing at the assets folder.
	 */
	private void loadTypeface(Context context) {
		try {
			setTypeface(Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf"));
		} catch (RuntimeException e) {
			throw new RuntimeException("Make sure you copied the 'assets' folder from Silk to your own project; " + e.getMessage());
		}
	}

}
