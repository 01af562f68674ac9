package selrofen.jbextreme.multi.red.fragment.icons.grid;

import android.view.View;

import selrofen.jbextreme.multi.red.icons.core.IconLauncher;

/**
 * On click this hands the fragment's mActivity and the stored drawable id to IconLauncher.launch.
 */
final class DocksIconClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {   
                IconLauncher.launch(fragment.mActivity, iconId);
    }


    DocksIconClickListener(DocksFragment docksfragment, Integer integer)
    {
                fragment = docksfragment;
                iconId = integer;
    }

    final DocksFragment fragment;
    final Integer iconId;
}
