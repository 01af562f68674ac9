package selrofen.jbextreme.multi.red.fragment.icons.grid;

import android.view.View;

import selrofen.jbextreme.multi.red.icons.core.IconPicker;

/**
 * On click this hands the fragment's C and the stored drawable id to IconPicker.pick.
 */
final class DocksIconClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {   
                IconPicker.pick(fragment.C, iconId);
    }


    DocksIconClickListener(DocksFragment docksfragment, Integer integer)
    {
                fragment = docksfragment;
                iconId = integer;
    }

    final DocksFragment fragment;
    final Integer iconId;
}
