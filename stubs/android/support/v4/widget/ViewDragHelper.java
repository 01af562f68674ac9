// Stand-in for support-v4 ViewDragHelper: only the type NavDrawerActivity names when it looks
// (by reflection) for DrawerLayout's drag helpers; this DrawerLayout has none, so that lookup
// ends in the NoSuchFieldException it catches.
package android.support.v4.widget;

/**
 * Empty here; support-v4's ViewDragHelper tracks and settles dragged child views.
 */
public class ViewDragHelper {
}
