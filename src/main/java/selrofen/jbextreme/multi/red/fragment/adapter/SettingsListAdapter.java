/*
 * Builds the rows of a settings list in which row n shows firstLines[n] above secondLines[n]. Only
 * firstLines is handed to ArrayAdapter, so it sets the row count. secondLines must be at least as
 * long, or getView throws ArrayIndexOutOfBoundsException for the extra rows.
 */
package selrofen.jbextreme.multi.red.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import selrofen.jbextreme.multi.red.R;

//Adapter for a settings list whose rows show two lines of text.
public final class SettingsListAdapter extends ArrayAdapter {
    private final Context context;
    private final String[] firstLines;
    private final String[] secondLines;

    public SettingsListAdapter(Context context, String[] firstLines, String[] secondLines) {
        super(context, R.layout.fragment_settings_list_item, firstLines);
        this.context = context;
        this.firstLines = firstLines;
        this.secondLines = secondLines;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A new row is inflated on every call and convertView is ignored. Passing parent with
        // attachToRoot false gives the row the parent's layout parameters while leaving the
        // attaching to the list.
        View rowView = inflater.inflate(R.layout.fragment_settings_list_item, parent, false);

        if (rowView != null) {
            TextView txtTitle1 = (TextView) rowView.findViewById(R.id.firstLine);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.secondLine);

            txtTitle1.setText(firstLines[position]);
            txtTitle2.setText(secondLines[position]);
        }

        return rowView;
    }
}
