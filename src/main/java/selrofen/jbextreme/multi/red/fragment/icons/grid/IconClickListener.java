package selrofen.jbextreme.multi.red.fragment.icons.grid;

import android.view.View;

import selrofen.jbextreme.multi.red.icons.core.IconLauncher;

/**
 * This stores the fragment and drawable id, and on click hands the fragment's mActivity and the id to
 * IconLauncher.launch.
 */
final class IconClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
                IconLauncher.launch(fragment.mActivity, icon);
    }

    IconClickListener(IconsFragment iconsfragment, Integer integer) {
                fragment = iconsfragment;
                icon = integer;
    }


    final IconsFragment fragment;
    final Integer icon;
}
