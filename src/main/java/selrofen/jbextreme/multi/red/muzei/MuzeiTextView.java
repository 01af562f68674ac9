/*
 * TextView that sets the Roboto-Regular.ttf asset as its typeface from every constructor. It
 * fetches the typeface through TypefaceCache, so the file is read from assets once per process.
 */
package selrofen.jbextreme.multi.red.muzei;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MuzeiTextView extends TextView {

    public MuzeiTextView(Context context) {
        super(context);
        setTypeFace(context);
    }

    public MuzeiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace(context);
    }

    public MuzeiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeFace(context);
    }

    private void setTypeFace(Context context) {
        // In the layout editor's edit mode the asset load is skipped and the default typeface is
        // shown.
        if (!isInEditMode()) {
            setTypeface(TypefaceCache.loadTypeface(context, "Roboto-Regular.ttf"));
        }
    }
}
