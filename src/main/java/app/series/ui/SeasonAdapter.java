/*
 * Lists season numbers as "Season N" rows, drawing the selected row's text black and every other
 * row's text white. Each row gets a click listener that holds the adapter and its position. There
 * is no scroll helper and no focus request here; seasons and selectedPosition are set from
 * outside.
 */
package app.series.ui;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;

import favorites.ClickListenerAdapter;

import java.util.ArrayList;


public final class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder> {
    public Function2<? super Integer, ? super Integer, Unit> onItemClick;
    public RecyclerView recyclerView;
    public ArrayList<Integer> seasons = new ArrayList<>();
    /**
     * -1 matches no position, so no row is highlighted until it is set.
     */
    public int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return this.seasons.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder holder, int position) {
        SeasonViewHolder seasonViewHolder = holder;
        TextView title = seasonViewHolder.titleView;
        // For example, a value of 3 at this position shows "Season 3".
        title.setText("Season " + this.seasons.get(position));
        TextView coloredTitle = seasonViewHolder.titleView;
        // -1 is opaque white as an ARGB int, and only the selected row swaps it for black. Because
        // every bind sets a color, recycled rows lose any stale highlight.
        int textColor = -1;
        if (position == this.selectedPosition) {
            TextView selectedTitle = seasonViewHolder.titleView;
            Context context = selectedTitle.getContext();
            textColor = ContextCompat.getColor(context, R.color.black);
        }
        coloredTitle.setTextColor(textColor);
        View view = seasonViewHolder.itemContainer;
        // A fresh listener on each bind holds this row's current position.
        view.setOnClickListener(new ClickListenerAdapter(this, position));
    }

    @Override
    public SeasonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_session_tv, viewGroup, false);
        return new SeasonViewHolder(view);
    }

    public final class SeasonViewHolder extends RecyclerView.ViewHolder {
        public View itemContainer;
        public TextView titleView;

        public SeasonViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.session_title);
            this.itemContainer = view.findViewById(R.id.session_item);
        }
    }
}
