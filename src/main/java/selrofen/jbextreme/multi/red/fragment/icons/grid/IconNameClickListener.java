/*
 * On a tap, looks up the icon's name in IconDatabase by its drawable id and shows it in an
 * IconDialog. If reading the name or showing the dialog throws, a short toast says the icon has no
 * name instead. The cursor is closed in finally on both paths.
 */
package selrofen.jbextreme.multi.red.fragment.icons.grid;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import selrofen.jbextreme.multi.red.dialogs.IconDialog;
import selrofen.jbextreme.multi.red.icons.core.IconDatabase;

final class IconNameClickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
                IconDatabase iconDatabase = new IconDatabase(fragment.mActivity);
                Cursor query = iconDatabase.queryIcon(icon.intValue());
                
        try {
                String name= query.getString(query.getColumnIndex("suggest_text_1"));
                IconDialog dialog = new IconDialog(icon.intValue(), name);
                dialog.show(fragment.mFragmentManager, "Dialog");
        } catch (Exception e) {
                // Any Exception is caught, so a failed lookup never propagates out of onClick.
                Toast.makeText(fragment.mActivity, "No name for this icon!", Toast.LENGTH_SHORT).show();
        } finally {
                query.close();
        }

    }

    IconNameClickListener(IconsFragment iconsfragment, Integer integer)
    {
                fragment = iconsfragment;
                icon = integer;
    }

    final IconsFragment fragment;
    final Integer icon;
}
