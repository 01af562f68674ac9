package selrofen.jbextreme.multi.red.fragment.drawer;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import selrofen.jbextreme.multi.red.R;

/**
 * One-shot layout listener. It puts a strip painted with the statusbar_background layer behind the
 * content and pushes the content below the status bar and the action bar.
 */
final class StatusBarInserter implements ViewTreeObserver.OnGlobalLayoutListener
{
  final NavDrawerActivity activity;
  final View actionBarContainer;
  final Drawable windowBackground;
  final ViewGroup contentParent;
  final View content;

  StatusBarInserter(NavDrawerActivity activity, View actionBarContainer, Drawable windowBackground, ViewGroup contentParent, View content)
  {
    this.activity = activity;
    this.actionBarContainer = actionBarContainer;
    this.windowBackground = windowBackground;
    this.contentParent = contentParent;
    this.content = content;
  }

  @Override
  public final void onGlobalLayout()
  {
    // Removed first so the strip is inserted only once. The removal method was renamed in API 16.
    ViewTreeObserver observer = this.actionBarContainer.getViewTreeObserver();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
      observer.removeGlobalOnLayoutListener(this);
    else {
        observer.removeOnGlobalLayoutListener(this);
    }
    
    //Grab the statusbar layer from the window background
    Drawable statusBarLayer = NavDrawerActivity.findWindowLayer(this.windowBackground, R.id.statusbar_background, "statusbar_background");
    
    //The top margin of the action bar container is the status bar height
    int statusBarHeight = ((ViewGroup.MarginLayoutParams)this.actionBarContainer.getLayoutParams()).topMargin;

    //Create a view as tall as the status bar, aligned to the top
    View statusBarView = new View(this.activity);
    NavDrawerActivity.setViewBackground(statusBarView, statusBarLayer);
    // The height equals the container's top margin.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams  (ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight, Gravity.TOP | Gravity.FILL_HORIZONTAL);
    
    //add the view behind the content
    this.contentParent.addView(statusBarView, 0, layoutParams);
    
    //push the content down below the status bar and the action bar
    ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams)this.content.getLayoutParams();
    // Example: a 75 px margin plus a 112 px action bar puts the content 187 px from the top.
    contentParams.topMargin = (statusBarHeight + this.activity.getActionBar().getHeight());
    this.content.setLayoutParams(contentParams);
  }
}
