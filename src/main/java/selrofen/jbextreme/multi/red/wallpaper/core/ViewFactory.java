/*
 * Builds the view for one adapter position, given a view to recycle, its parent and an inflater.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract interface ViewFactory
{
	public abstract View createView(int position, View view, ViewGroup parent, LayoutInflater inflater);
}
