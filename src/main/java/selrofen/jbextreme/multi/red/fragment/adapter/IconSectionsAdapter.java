/*
 * Supplies a fragment pager with seven pages: six icon grids, each built over one of DocksStore's
 * static section lists, and a docks page last. getItem, getPageTitle and getCount share one
 * numbering from 0 to 6, so adding, removing or reordering a page means changing all three in
 * step. The context is held only to resolve the title strings. The fragment manager is passed to
 * FragmentPagerAdapter and also kept in a field.
 */
package selrofen.jbextreme.multi.red.fragment.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import selrofen.jbextreme.multi.red.R;
import selrofen.jbextreme.multi.red.fragment.icons.grid.DocksFragment;
import selrofen.jbextreme.multi.red.fragment.icons.grid.IconsFragment;
import selrofen.jbextreme.multi.red.icons.core.DocksStore;

//This class is responsible for creating the fragments in the correct order for each page.
public final class IconSectionsAdapter extends FragmentPagerAdapter {
    Context context;
    FragmentManager fragmentManager;

    public IconSectionsAdapter(FragmentManager fm, Context c) {
        super(fm);
        fragmentManager = fm;
        context = c;
    }

    //Get the fragment to display on the specified page.
    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;

        // Each call builds a new fragment; FragmentPagerAdapter asks for one only when it has none
        // stored for that position. For example, position 2 yields an IconsFragment over
        // section3Icons and position 6 the DocksFragment.
        switch (position) {
            case 0:
                fragment = new IconsFragment(DocksStore.section1Icons);
                break;
            case 1:
                fragment = new IconsFragment(DocksStore.section2Icons);
                break;
            case 2:
                fragment = new IconsFragment(DocksStore.section3Icons);
                break;
            case 3:
                fragment = new IconsFragment(DocksStore.section4Icons);
                break;
            case 4:
                fragment = new IconsFragment(DocksStore.section5Icons);
                break;
            case 5:
                fragment = new IconsFragment(DocksStore.section6Icons);
                break;
            case 6:
                fragment = new DocksFragment();
                break;
            // Positions outside 0 to 6 give null, which is why getCount must not grow beyond the
            // cases listed here.
            default:
                fragment = null;
        }
        return fragment;
    }

    //Get the total amount of pages to display.
    @Override
    public final int getCount() {
        // Must equal the number of positions handled by getItem and getPageTitle, or the pager
        // would ask for a page that has no fragment or title.
        return 7;
    }

    //Return the page title to display on the specified page.
    @Override
    public final CharSequence getPageTitle(int position) {
        String label;
        // Position n uses the string icon_section(n+1): position 0 reads icon_section1, and
        // position 6, the docks page, reads icon_section7.
        switch (position) {
            case 0:
                label = context.getString(R.string.icon_section1);
                break;
            case 1:
                label = context.getString(R.string.icon_section2);
                break;
            case 2:
                label = context.getString(R.string.icon_section3);
                break;
            case 3:
                label = context.getString(R.string.icon_section4);
                break;
            case 4:
                label = context.getString(R.string.icon_section5);
                break;
            case 5:
                label = context.getString(R.string.icon_section6);
                break;
            case 6:
                label = context.getString(R.string.icon_section7);
                break;
            // An out-of-range position gets no title.
            default:
                label = null;
        }
        return label;
    }
}
