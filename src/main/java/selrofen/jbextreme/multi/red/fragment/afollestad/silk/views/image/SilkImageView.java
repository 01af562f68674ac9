/*
 * Starts an image load each time the view changes size, using the ImageLoader and source set
 * beforehand. onSizeChanged takes one of three paths. A blank source loads a fixed fallback URI
 * through ImageLoadCallback. A zero measured size only resets state. Otherwise the source is
 * recorded in loadedSource, an optional loading view is swapped in, and the load runs through
 * DownloadCallback. Both callbacks read animate, loadingView and loadedSource directly, and they
 * pass bitmaps through transformBitmap.
 */
package selrofen.jbextreme.multi.red.fragment.afollestad.silk.views.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import selrofen.jbextreme.multi.red.fragment.afollestad.silk.images.ImageLoader;
import selrofen.jbextreme.multi.red.fragment.afollestad.silk.images.ImageViewRequest;

/**
 * ImageView that loads its source through an image manager once it has been sized.
 * When no source is set, the fallback image is loaded instead.
 */
public class SilkImageView extends ImageView {

    public SilkImageView(Context context) {
        super(context);
    }


    public SilkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SilkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	protected boolean animate;
    View loadingView;
    private ImageLoader imageManager;
	private String source;
    /**
     * Set just before a download starts. DownloadCallback compares it with the finished URL to
     * discard results that belong to an earlier source.
     */
    protected String loadedSource;
	private boolean cacheEnabled = true;
	private boolean fadeEnabled = true;

    /**
     * Both callbacks call this static identity transform by class name, so a subclass cannot
     * override it, and any change here affects every view.
     */
    protected static Bitmap transformBitmap(Bitmap sourceBmp)
    {
        return sourceBmp;
    }

    /**
     * Both are read when the view is sized, so they are set before its layout.
     */
    public final void setManager(ImageLoader manager)
    {
        imageManager = manager;
    }

    public final void setSource(String url)
    {
        source = url;
    }

    protected final void resetState()
    {
        if(imageManager != null && !imageManager.loading) {
        }
    }

    @Override
    protected final void onSizeChanged(int newwidth, int newheight, int oldw, int oldh)
    {
        super.onSizeChanged(newwidth, newheight, oldw, oldh);
        // Without a manager nothing loads. setManager must therefore come before the first size
        // change, because a later call starts nothing until the next resize.
        if (imageManager != null)
        {
            // A null, empty or whitespace-only source, for example "  ", takes the fallback path.
            if ((source == null) || source.trim().isEmpty())
            {
                if (imageManager == null)
                    throw new IllegalStateException("You cannot load the fallback image until you have set a SilkImageManager via setManager().");
                resetState();
                imageManager.load("aimage://fallback_image", new ImageLoadCallback(this), new ImageViewRequest(this));
            }
            else if ((getMeasuredWidth() == 0) && (getMeasuredHeight() == 0))
                resetState();
            else
            {
                loadedSource = source;
                ImageViewRequest request;
                // With caching disabled the request is null, and DownloadCallback receives the
                // same null.
                if (cacheEnabled)
                    request = new ImageViewRequest(this);
                else
                    request = null;
                // While the load runs, the loading view takes this view's place. ViewImageUpdater
                // swaps them back once the bitmap arrives.
                if (loadingView != null)
                {
                    loadingView.setVisibility(VISIBLE);
                    setVisibility(GONE);
                }
                imageManager.load(source, new DownloadCallback(this, request), request, fadeEnabled);
            }
        }

    }
}
