/*
 * Serializable holder for one wallpaper's name, author, thumbnail URL and full image URL.
 */
package selrofen.jbextreme.multi.red.wallpaper.core;

import java.io.Serializable;

public final class Wallpaper implements Serializable {
	
    public String name;
    public String author;
    public String thumbUrl;
    public String url;
}
