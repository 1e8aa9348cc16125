package app.series.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;

import favorites.ClickListenerAdapter;

import java.util.ArrayList;

import lb.k_2;
import vb.p_2;

/**
 * Lists season numbers as "Season N" rows and colors the row at selectedPosition black; -1 selects
 * none.
 */
public final class SeasonAdapter extends RecyclerView.e_2<SeasonAdapter.SeasonViewHolder> {
    public p_2<? super Integer, ? super Integer, k_2> onItemClick;
    public RecyclerView recyclerView;
    public ArrayList<Integer> seasons = new ArrayList<>();
    public int selectedPosition = -1;

    @Override
    public int a() {
        return this.seasons.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.e_2
    public void e(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void f(SeasonViewHolder holder, int position) {
        SeasonViewHolder seasonViewHolder = holder;
        TextView title = seasonViewHolder.titleView;
        title.setText("Season " + this.seasons.get(position));
        TextView coloredTitle = seasonViewHolder.titleView;
        // Defaults to -1, opaque white, so recycled rows lose an earlier highlight.
        int textColor = -1;
        if (position == this.selectedPosition) {
            TextView selectedTitle = seasonViewHolder.titleView;
            Context context = selectedTitle.getContext();
            // Only the selected position gets black; every other row keeps white.
            textColor = b0.a_2.b(context, R.color.black);
        }
        coloredTitle.setTextColor(textColor);
        View view = seasonViewHolder.itemContainer;
        // Each bind installs a listener carrying this row's current position.
        view.setOnClickListener(new ClickListenerAdapter(this, position));
    }

    @Override
    public SeasonViewHolder g(ViewGroup viewGroup, int viewType) {
        // Shares the row layout and view ids with EpisodeAdapter.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_session_tv, viewGroup, false);
        return new SeasonViewHolder(view);
    }

    public final class SeasonViewHolder extends RecyclerView.a0_2 {
        public View itemContainer;
        public TextView titleView;

        public SeasonViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.session_title);
            this.itemContainer = view.findViewById(R.id.session_item);
        }
    }
}
