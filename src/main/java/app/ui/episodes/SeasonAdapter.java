/*
 * Lists a series' seasons, and each row shows the season name, a focused-episode counter, the
 * episode count and a nested episode list. Every bind builds a fresh EpisodeListAdapter for the
 * season and wires its two callbacks. Focus moves update the row's counter through
 * SeasonPositionListener, and play events reach onEpisodeClick as a season index and an episode
 * position through SeasonEpisodeClickListener.
 */
package app.ui.episodes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.series.EpisodeModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds one inner list per season, in display order, and the outer position is the season
         * index passed to onEpisodeClick.
         */
        public List<? extends List<EpisodeModel>> seasons = new ArrayList<>();
        /**
         * Gets the season index and the episode's position within it, and while it is null, play
         * events go unhandled.
         */
        public Function2<? super Integer, ? super Integer, Unit> onEpisodeClick;

        public final class SeasonViewHolder
                extends RecyclerView.ViewHolder {

                public TextView seasonNameText;
                public TextView currentPositionText;
                public TextView itemsCountText;
                public RecyclerView episodesList;

                public SeasonViewHolder(View view) {
                    super(view);
                    this.seasonNameText = (TextView) this.itemView.findViewById(R.id.seasonName);
                    this.currentPositionText = (TextView) this.itemView.findViewById(R.id.currentItemPositionTV);
                    this.itemsCountText = (TextView) this.itemView.findViewById(R.id.itemsCountTV);
                    this.episodesList = (RecyclerView) this.itemView.findViewById(R.id.rv_Episodes);
                }

            }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) viewHolder;
            // The label comes from the first episode, so every season list needs at least one
            // entry, and season 2 shows 'Season 2'.
            holder.seasonNameText.setText("Season " + seasons.get(position).get(0).getSeason());
            // This resets to 1 on each bind, and the focus callback overwrites it as cards gain
            // focus.
            holder.currentPositionText.setText("1");
            holder.itemsCountText.setText(String.valueOf(seasons.get(position).size()));
            // A new inner adapter per bind means a recycled row never keeps the previous season's
            // list or callbacks.
            EpisodeListAdapter adapter = new EpisodeListAdapter();
            adapter.onItemClick = new SeasonPositionListener(holder);
            adapter.onPlayClick = new SeasonEpisodeClickListener(this, position);
            adapter.episodes = seasons.get(position);
            adapter.notifyDataSetChanged();
            holder.episodesList.setAdapter(adapter);
            holder.episodesList.setFocusable(false);
            holder.episodesList.setFocusableInTouchMode(false);
            // Tells the nested list that its size does not change with its contents.
            holder.episodesList.setHasFixedSize(true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_season_episodes_tv, parent, false);
            return new SeasonViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return this.seasons.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Nothing to set up when attached.
        }
    }
