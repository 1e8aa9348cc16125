/*
 * Shows episode titles in a RecyclerView, drawing the selected row's text black and every other
 * row's text white. Each row gets a click listener that holds the adapter and its position.
 * selectAndScroll sets the selection, scrolls the attached RecyclerView to it and rebinds all
 * rows. The RecyclerView is only known after onAttachedToRecyclerView has run.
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
import com.velvenor.app.data.model.series.EpisodeModel;

import favorites.ClickListenerAdapter;

import java.util.ArrayList;


public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {
    public Function2<? super EpisodeModel, ? super Integer, Unit> onItemClick;
    public RecyclerView recyclerView;
    public ArrayList<EpisodeModel> episodes = new ArrayList<>();
    /**
     * -1 matches no position, so no row is highlighted until selectAndScroll sets one.
     */
    public int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        EpisodeViewHolder episodeViewHolder = holder;
        EpisodeModel episodeModel = this.episodes.get(position);
        TextView title = episodeViewHolder.titleView;
        title.setText(String.valueOf(this.episodes.get(position).getTitle()));
        TextView coloredTitle = episodeViewHolder.titleView;
        // The selected row gets black text and every other row gets -1, which is the ARGB int for
        // opaque white. Setting a color on every bind keeps a recycled view from keeping an old
        // highlight.
        if (position == this.selectedPosition) {
            if (coloredTitle != null) {
                Context context = coloredTitle.getContext();
                coloredTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        } else {
            coloredTitle.setTextColor(-1);
        }
        // The first item takes focus when bound
        if (position == 0) {
            View focusView = episodeViewHolder.itemContainer;
            if (focusView != null) {
                focusView.requestFocus();
            }
        }
        View view = episodeViewHolder.itemContainer;
        // Each bind installs a fresh listener holding this row's position, so a recycled view
        // never reports the position it had before.
        view.setOnClickListener(new ClickListenerAdapter(this, position));
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_session_tv, viewGroup, false);
        return new EpisodeViewHolder(view);
    }

    public final void selectAndScroll(int position) {
        this.selectedPosition = position;
        RecyclerView recyclerView = this.recyclerView;
        // This needs the adapter to be attached to a RecyclerView that has a layout manager;
        // otherwise layoutManager is null when scrollToPosition is called on it.
        RecyclerView.LayoutManager layoutManager = recyclerView == null ? null : recyclerView.getLayoutManager();
        layoutManager.scrollToPosition(position);
        // Rebinding every row repaints both the previously selected row and the newly selected
        // one.
        notifyDataSetChanged();
    }

    /**
     * Finds the title and the clickable container once per inflated view, so binding does not
     * repeat findViewById.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public View itemContainer;
        public TextView titleView;

        public EpisodeViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.session_title);
            this.itemContainer = view.findViewById(R.id.session_item);
        }
    }
}
