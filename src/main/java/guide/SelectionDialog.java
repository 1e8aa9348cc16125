/*
 * Holds the state of a searchable picker: the caller's items, the chosen index, the hosting
 * activity and its dialog, plus an adapter that lists the items and filters them by
 * case-insensitive substring. Picking a row finds the row's text in the full list, reports it to
 * the listener as a TimeZoneSelectedListener and dismisses, which hides the soft keyboard before
 * closing the dialog.
 */
package guide;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.maxottactive.app.R;

import java.util.ArrayList;
import java.util.List;

import listeners.SelectionListener;

public class SelectionDialog  {
    /**
     * Must be a TimeZoneSelectedListener by the time a row is picked, because both click paths
     * cast it to that type.
     */
    public SelectionListener listener;
    public Activity activity;
    public AlertDialog dialog;
    public String closeLabel = "Close";
    public ArrayList<String> items;
    /**
     * Index into the full items list, not the filtered one; set by row taps here and in
     * DropdownItemClickListener.
     */
    public int selectedIndex;
    public boolean showing = false;
    public boolean dirty = false;
    public boolean cancellable;
    public boolean showKeyboard;

    public void dismiss() {
        // Any failure while hiding the keyboard, such as getCurrentFocus returning null when no
        // view has focus, is swallowed so the dialog still closes.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
        // With no dialog set, dismissing only hides the keyboard.
        if (dialog != null) dialog.dismiss();
    }

    public class ItemsAdapter extends BaseAdapter implements Filterable {
        public List<String> allItems = null;
        public List<String> visibleItems = null;
        public ItemFilter filter = new ItemFilter();
        public LayoutInflater inflater;

        /**
         * Both lists start as the same object; filtering swaps in a new visibleItems list and
         * leaves allItems as given.
         */
        public ItemsAdapter(Context context, List<String> items) {
            this.visibleItems = items;
            this.allItems = items;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return this.visibleItems.size();
        }

        @Override
        public Object getItem(int position) {
            return this.visibleItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position in the current filtered list, so it shifts whenever the
            // filter changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a view is inflated and wired only when none is passed in, and
            // later calls reuse the holder kept in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.items_view, null);
                holder = new ViewHolder();
                holder.label = convertView.findViewById(R.id.text1);
                // The click reads the label's text at click time rather than a position, so a
                // recycled row reports whatever it currently shows.
                final ViewHolder captured = holder;
                holder.label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Matching against the full list is case-insensitive and keeps the last
                        // match, e.g. a filtered row at position 0 showing the item at index 5
                        // sets selectedIndex to 5.
                        for (int i = 0; i < items.size(); ++i) {
                            if (captured.label.getText().toString().equalsIgnoreCase(items.get(i))) {
                                selectedIndex = i;
                            }
                        }
                        ((TimeZoneSelectedListener) listener).onSelected(captured.label.getText().toString(), selectedIndex);
                        dismiss();
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.label.setText(this.visibleItems.get(position));
            return convertView;
        }

        @Override
        public Filter getFilter() {
            return filter;
        }

        public class ViewHolder {
            public TextView label;
        }

        public class ItemFilter extends Filter {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint keeps every item, since every string contains the empty
                // string.
                String filterString = constraint.toString().toLowerCase();
                FilterResults results = new FilterResults();
                final List<String> list = allItems;
                int count = list.size();
                final ArrayList<String> nlist = new ArrayList<String>(count);
                String filterableString;
                for (int i = 0; i < count; i++) {
                    filterableString = list.get(i);
                    if (filterableString.toLowerCase().contains(filterString)) {
                        nlist.add(filterableString);
                    }
                }
                results.values = nlist;
                results.count = nlist.size();
                return results;

            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The platform calls this on the UI thread after filtering on a worker thread, so
                // the list swap and notification happen there.
                visibleItems = (ArrayList<String>) results.values;
                notifyDataSetChanged();
            }
        }
    }

    public SelectionDialog(Activity activity, ArrayList<String> items, String title, int currentIndex, String closeLabel) {
        this.items = items;
        this.activity = activity;
        this.closeLabel = closeLabel;
    }
}
