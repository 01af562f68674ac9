package selrofen.jbextreme.multi.red.fragment.afollestad.silk.images;

/**
 * Text for log lines about a load.
 */
public final class ImageUtils {

    /**
     * The source, followed by the view's measured size when there is a request.
     */
    public static String describe(String source, ImageViewRequest request) {
        if (request == null)
            return source;
        return source + " (" + request.view.getMeasuredWidth() + "x" + request.view.getMeasuredHeight() + ")";
    }
}
