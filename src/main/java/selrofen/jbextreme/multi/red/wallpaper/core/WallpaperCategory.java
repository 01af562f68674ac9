package selrofen.jbextreme.multi.red.wallpaper.core;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * wallpapers holds Wallpaper objects; ManifestParser always sets it to a list.
 */
public final class WallpaperCategory implements Serializable {

    public String name;
    public ArrayList wallpapers;
}
