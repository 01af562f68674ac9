/*
 * ImageView whose picture is placed by two matrices: baseMatrix fits the drawable, centred, inside
 * the padded view, and zoomMatrix adds the user's pinch zoom and one-finger pan on top. Changing
 * the drawable or the view size goes through resetZoom, which clears the zoom and rebuilds the
 * fit. Each gesture step edits zoomMatrix and then calls applyMatrix, which clamps the image to
 * the view edges and passes base followed by zoom to setImageMatrix. The touch handler feeds the
 * scale detector first and tells the parent not to intercept while zoomed or while more than one
 * finger is down.
 */
package selrofen.jbextreme.multi.red.wallpaper.core.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image in the centre and lets the user zoom with two fingers (1x to 3x)
 * and pan with one while zoomed in.
 */
public class PhotoView extends ImageView
{
	private static final float MAX_SCALE = 3.0f;

	// fit-centre placement of the drawable and the user's zoom and pan on top of it
	private final Matrix baseMatrix = new Matrix();
	/**
	 * Only postScale with equal factors and postTranslate ever change it, so its X scale is the
	 * whole zoom factor.
	 */
	private final Matrix zoomMatrix = new Matrix();
	/**
	 * Scratch matrix for base followed by zoom; it is rebuilt on every applyMatrix and never holds
	 * state between calls.
	 */
	private final Matrix drawMatrix = new Matrix();
	private final RectF bounds = new RectF();
	private ScaleGestureDetector scaleDetector;
	/**
	 * Last pointer position, so each MOVE pans by the distance moved since the previous event.
	 */
	private float lastX;
	private float lastY;

	public PhotoView(final Context context)
	{
		this(context, null);
	}

	public PhotoView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
		{
			@Override
			public boolean onScale(final ScaleGestureDetector detector)
			{
				// Example: at zoom 2.5 a factor of 1.5 would give 3.75, so it is cut to 1.2 and
				// the zoom stops at exactly 3.0.
				float factor = detector.getScaleFactor();
				final float scale = currentScale();
				// keep the total zoom between 1x and MAX_SCALE
				if (scale * factor > MAX_SCALE) factor = MAX_SCALE / scale;
				if (scale * factor < 1.0f) factor = 1.0f / scale;
				// Scaling about the focus point keeps the spot between the fingers still on
				// screen.
				zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				applyMatrix();
				return true;
			}
		});
		resetZoom();
	}

	@Override
	public void setImageDrawable(final Drawable drawable)
	{
		super.setImageDrawable(drawable);
		resetZoom();
	}

	@Override
	public void setImageResource(final int resId)
	{
		super.setImageResource(resId);
		resetZoom();
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		resetZoom();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		// With no image there is nothing to move, so the plain ImageView handling is kept.
		if (getDrawable() == null) return super.onTouchEvent(event);
		// The detector must see every event, DOWN and UP included, to follow a pinch.
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// A pinch also produces MOVE events, so panning is skipped while the detector is
				// scaling.
				if (!scaleDetector.isInProgress() && event.getPointerCount() == 1)
				{
					zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					applyMatrix();
				}
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// carry on panning from the finger that stays down
				final int stay = event.getActionIndex() == 0 ? 1 : 0;
				lastX = event.getX(stay);
				lastY = event.getY(stay);
				break;
			default:
				break;
		}
		// While zoomed in, the pan belongs to this view rather than to a pager around it.
		if (getParent() != null)
		{
			getParent().requestDisallowInterceptTouchEvent(currentScale() > 1.0f || event.getPointerCount() > 1);
		}
		// Returning true for DOWN is what makes the view receive the MOVE events that follow.
		return true;
	}

	private float currentScale()
	{
		final float[] values = new float[9];
		zoomMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	private void resetZoom()
	{
		// The ImageView constructor may set an image before the fields exist.
		if (zoomMatrix == null) return;
		zoomMatrix.reset();
		final Drawable drawable = getDrawable();
		final int width = getWidth() - getPaddingLeft() - getPaddingRight();
		final int height = getHeight() - getPaddingTop() - getPaddingBottom();
		baseMatrix.reset();
		if (drawable != null && width > 0 && height > 0
				&& drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0)
		{
			// CENTER keeps the aspect ratio: a 200x100 image in a 400x400 view scales by 2 and
			// sits 100 px from the top.
			baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
					new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	/**
	 * Keeps the zoomed image over the view (centred where it is smaller) and shows it.
	 */
	private void applyMatrix()
	{
		final Drawable drawable = getDrawable();
		if (drawable != null)
		{
			// The clamp is measured with the current zoom, then added to zoomMatrix, so the matrix
			// is rebuilt once more after it.
			drawMatrix.set(baseMatrix);
			drawMatrix.postConcat(zoomMatrix);
			bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawMatrix.mapRect(bounds);
			final float width = getWidth() - getPaddingLeft() - getPaddingRight();
			final float height = getHeight() - getPaddingTop() - getPaddingBottom();
			zoomMatrix.postTranslate(fix(bounds.left, bounds.right, width), fix(bounds.top, bounds.bottom, height));
		}
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(zoomMatrix);
		setImageMatrix(drawMatrix);
	}

	private static float fix(final float start, final float end, final float size)
	{
		// Example with size 300: span 0..200 fits, so the shift is (300-200)/2-0 = 50, giving
		// 50..250; span 20..620 returns -20; span -400..200 returns 100, giving -300..300.
		if (end - start <= size) return (size - (end - start)) / 2 - start;
		if (start > 0) return -start;
		if (end < size) return size - end;
		return 0;
	}
}
