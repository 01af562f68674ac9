package selrofen.jbextreme.multi.red.wallpaper.core;

import java.util.ArrayList;

/**
 * Implemented by whatever wants to know when categories have been loaded.
 */
public interface CategoryListener {

    /**
     * categories is null when loading or parsing failed.
     */
    void onCategoriesLoaded(ArrayList categories);
}
