/*
 * Handles a tap on a dropdown row of a SelectionDialog: it reads the row's text, finds it in the
 * owner's full item list, reports the choice to the owner's listener and closes the dialog.
 */
package guide;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.maxottactive.app.R;

public class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final SelectionDialog owner;

    public DropdownItemClickListener(SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView val = view.findViewById(R.id.text1);
        // Matching is case-insensitive and keeps the last match; if no item matches, selectedIndex
        // keeps its previous value.
        for (int i = 0; i < this.owner.items.size(); ++i) {
            if (val.getText().toString().equalsIgnoreCase(this.owner.items.get(i).toString())) {
                this.owner.selectedIndex = i;
            }
        }
        ((TimeZoneSelectedListener) this.owner.listener).onSelected(val.getText().toString(), this.owner.selectedIndex);
        owner.dismiss();
    }
}
