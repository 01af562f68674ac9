/*
 * One launcher activity listed for an icon request, with public fields that callers read and
 * change directly.
 */
package selrofen.jbextreme.multi.red.util;

import android.graphics.drawable.Drawable;

/**
 * A launcher activity offered for an icon request: its label, package, class, app icon, and
 * whether it is selected for sending.
 */
public final class IconEntry {
    public String name;
    public String packageName;
    public String className;
    public Drawable icon;
    public boolean selected;

    /**
     * Stores every argument as given, including null.
     */
    public IconEntry(String name, String packageName, String className, Drawable icon, boolean selected) {
        this.name = name;
        this.packageName = packageName;
        this.className = className;
        this.icon = icon;
        this.selected = selected;
    }
}
