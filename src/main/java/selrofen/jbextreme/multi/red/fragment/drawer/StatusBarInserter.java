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
  final NavDrawerActivity paramDrawerTest_;
  final View paramView;
  final Drawable _window;
  final ViewGroup paramViewGroup;
  final View paramView_;

  StatusBarInserter(NavDrawerActivity paramDrawerTest, View paramView, Drawable paramDrawable, ViewGroup paramViewGroup, View paramView_)
  {
    this.paramDrawerTest_ = paramDrawerTest;
    this.paramView = paramView;
    this._window = paramDrawable;
    this.paramViewGroup = paramViewGroup;
    this.paramView_ = paramView_;
  }

  @Override
  public final void onGlobalLayout()
  {
    // Removed first so the strip is inserted only once. The removal method was renamed in API 16.
    ViewTreeObserver localViewTreeObserver = this.paramView.getViewTreeObserver();
    if (Build.VERSION.SDK_INT < 16)
      localViewTreeObserver.removeGlobalOnLayoutListener(this);
    else {
        localViewTreeObserver.removeOnGlobalLayoutListener(this);
    }
    
    //Grab the statusbar layer from the window background
    Drawable localDrawable = NavDrawerActivity.findWindowLayer(this._window, R.id.statusbar_background, "statusbar_background");
    
    //The top margin of the action bar container is the status bar height
    int i = ((ViewGroup.MarginLayoutParams)this.paramView.getLayoutParams()).topMargin;

    //Create a view as tall as the status bar, aligned to the top
    View actionBarHeight = new View(this.paramDrawerTest_);
    NavDrawerActivity.setViewBackground(actionBarHeight, localDrawable);
    // -1 is MATCH_PARENT width, and the height equals the container's top margin.
    FrameLayout.LayoutParams localLayoutParams = new FrameLayout.LayoutParams  (-1, i, Gravity.TOP | Gravity.FILL_HORIZONTAL);
    
    //add the view behind the content
    this.paramViewGroup.addView(actionBarHeight, 0, localLayoutParams);
    
    //push the content down below the status bar and the action bar
    ViewGroup.MarginLayoutParams localMarginLayoutParams2 = (ViewGroup.MarginLayoutParams)this.paramView_.getLayoutParams();
    // Example: a 75 px margin plus a 112 px action bar puts the content 187 px from the top.
    localMarginLayoutParams2.topMargin = (i + this.paramDrawerTest_.getActionBar().getHeight());
    this.paramView_.setLayoutParams(localMarginLayoutParams2);
  }
}
