/*
 * RecyclerView adapter for the movie grid: each bound row shows the poster through Glide, the
 * name, a favourite mark, a rating and watch progress, and forwards focus, click and long click to
 * the hosting activity. The activity's Section mode decides whether cards can take focus, and
 * focusedPosition marks the row that grabs focus and is scrolled to whenever rows are rebound.
 * setMode and scrollToTop change that state, and setMode rebinds everything through
 * notifyDataSetChanged.
 */
package app.movies.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.maxottactive.app.R;
import com.mckrpk.animatedprogressbar.AnimatedProgressBar;
import com.velvenor.app.data.model.movie.MoviesModel;
import com.velvenor.app.ui.movies.MoviesActivity;

import app.ui.util.UiUtils;
import favorites.ClickListenerAdapter;
import favorites.ViewInflater;
import ui.lastupdates.PositionLongClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MovieViewHolder> {
    /**
     * The hosting Context cast to the listener interface; every row's callbacks report through it.
     */
    public final OnMovieActionListener listener;
    public List<MoviesModel> movies;
    public MoviesActivity.Section mode;
    public final Context context;
    /**
     * Set by MovieSelectedCallback when a card is focused and reset to 0 by scrollToTop; the row
     * at this index requests focus when it is bound.
     */
    public int focusedPosition;
    /**
     * Captured in onAttachedToRecyclerView; used for its layout manager when scrolling and to take
     * focus off the list itself in setMode.
     */
    public RecyclerView recyclerView;
    public RecyclerView.RecycledViewPool viewPool;
    public RecyclerView.SmoothScroller smoothScroller;

    public interface OnMovieActionListener {
        void onMovieSelected(MoviesModel movie, int position);

        /** A long click: the activity toggles the favourite. */
        void onMovieClicked(MoviesModel movie, int position);

        /** A click: the activity opens the movie's controls. */
        void movieClicked(MoviesModel movie);
    }

    public MoviesAdapter(Context context) {
        this.movies = new ArrayList<>();
        this.context = context;
        // The context must implement OnMovieActionListener, or construction fails with a
        // ClassCastException.
        this.listener = (OnMovieActionListener) context;
        // Normal mode lets the cards take focus from the first bind.
        this.mode = MoviesActivity.Section.Normal;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return UiUtils.getDeviceType(context) == 0
                ? new MovieViewHolder(ViewInflater.inflate(context, R.layout.item_vod_tv, parent, false, "from(mContext)\n         …em_vod_tv, parent, false)")) :
                new MovieViewHolder(ViewInflater.inflate(context, R.layout.item_vod_tv, parent, false, "from(mContext)\n         …em_vod_tv, parent, false)"));
    }

    /**
     * Each bind sets every view it touches, because holders are recycled and would otherwise keep
     * the previous movie's rating, progress or favourite mark.
     */
    @Override
    public void onBindViewHolder(MovieViewHolder holder, final int position) {

        //set data
        MoviesModel movie = movies.get(position);
        holder.name.setText(movie.getName());

        // Crop to fill the card, show default_icon while loading, cache on disk and fetch at high
        // priority.
        RequestOptions options = (RequestOptions) new RequestOptions()
                .centerCrop().placeholder(R.drawable.default_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);
        RequestOptions requestOptions = options;

        Glide.with(context).load(movie.getStreamIcon()).apply(requestOptions).into(holder.image);

        //bind click Listeners
        UiUtils.setFocusBackground(context, holder.card, new MovieSelectedCallback(this, position));
        // These listeners, like the focus callback above, capture the position at bind time, so
        // changes to the list need a rebind to keep them matching their rows.
        holder.card.setOnClickListener(new ClickListenerAdapter(this, position));
        holder.card.setOnLongClickListener(new PositionLongClickListener(this, position));

        //set favorite icon
        if (movie.getFavorite() == 1) {
            // A favorite value of exactly 1 shows the mark; INVISIBLE rather than GONE keeps the
            // card's layout the same either way.
            holder.favIcon.setVisibility(View.VISIBLE);
        } else {
            holder.favIcon.setVisibility(View.INVISIBLE);
        }

        //set focus mode
        boolean focusMode = mode == MoviesActivity.Section.Normal || mode == MoviesActivity.Section.Items;
        // Cards are focusable only in the Normal and Items sections, so in any other section focus
        // stays out of this grid.
        holder.card.setFocusable(focusMode);
        holder.card.setFocusableInTouchMode(focusMode);

        //request focus on adapter refresh
        if (focusedPosition == position && focusMode) {
            // Refocuses the remembered row after notifyDataSetChanged and scrolls to it so it is
            // on screen.
            holder.card.requestFocus();
            RecyclerView.LayoutManager layoutManager;
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                layoutManager = null;
            } else {
                layoutManager = recyclerView.getLayoutManager();
            }
            layoutManager.scrollToPosition(focusedPosition);
        }

        // set rating
        holder.ratingText.setVisibility(View.GONE);
        String rating = movie.getRating();
        if (rating != null && rating.length() != 0) {
            String rating2 = movie.getRating();
            // A rating that does not parse as a float is treated as zero. Values of zero or below keep
            // the label hidden.
            float parsedRating;
            try {
                parsedRating = Float.parseFloat(rating2);
            } catch (NumberFormatException e) {
                parsedRating = 0.0f;
            }
            if (parsedRating > 0.0f) {
                // Formats with one decimal in the default locale: "8" gives "8.0", or "8,0" in a
                // locale whose decimal separator is a comma.
                String format = String.format("%.1f", Arrays.copyOf(new Object[]{parsedRating}, 1));
                holder.ratingText.setText(format);
                holder.ratingText.setVisibility(View.VISIBLE);
            }
        }
        // Times are divided by 1000 and then by 60, treating them as milliseconds and truncating
        // to whole minutes: 5,400,000 of 7,200,000 gives 90 of 120 on both bars. With no player
        // time the whole time row is hidden.
        if (movie.getPlayerTime() > 0) {
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.timeText.setText(UiUtils.formatDuration(context, movie.getPlayerTime()) + " / " + UiUtils.formatDuration(context, movie.getFullTime()));
            holder.timeProgress.setProgress(movie.getPlayerTime() / 1000 / 60);
            holder.timeProgress.setMax(movie.getFullTime() / 1000 / 60);
            holder.progress.setProgress(movie.getPlayerTime() / 1000 / 60);
            holder.progress.setMax(movie.getFullTime() / 1000 / 60);
        } else {
            holder.timeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Switching section makes the RecyclerView itself non-focusable and rebinds all rows, so each
     * card's focusability and the focus request are applied again.
     */
    public final void setMode(MoviesActivity.Section mode) {
        this.mode = mode;
        ViewGroup viewGroup = this.recyclerView;
        if (viewGroup != null) {
            viewGroup.setFocusable(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Jumps to the first row and resets focusedPosition so the next bind focuses that row.
     */
    public final void scrollToTop() {
        RecyclerView.LayoutManager layoutManager;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            layoutManager = null;
        } else {
            layoutManager = recyclerView.getLayoutManager();
        }
        layoutManager.scrollToPosition(0);
        this.focusedPosition = 0;
    }

    /**
     * Caches the row's views by id once per inflated layout, so binding does not search the
     * hierarchy.
     */
    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView image;
        public final TextView name;
        public final ImageView favIcon;
        public final TextView ratingText;
        public final LinearLayout timeLayout;
        public final TextView timeText;
        public final AnimatedProgressBar timeProgress;
        public final ProgressBar progress;

        public MovieViewHolder(View itemView) {
            super(itemView);
            CardView cardView = (CardView) itemView.findViewById(R.id.itemMovieCard);
            this.card = cardView;
            ImageView imageView = (ImageView) itemView.findViewById(R.id.movieImage);
            this.image = imageView;
            TextView textView = (TextView) itemView.findViewById(R.id.itemName);
            this.name = textView;
            ImageView imageView2 = (ImageView) itemView.findViewById(R.id.imgMovieFav);
            this.favIcon = imageView2;
            TextView textView2 = (TextView) itemView.findViewById(R.id.itemRating);
            this.ratingText = textView2;
            this.timeLayout = (LinearLayout) itemView.findViewById(R.id.vod_time_layout);
            this.timeText = (TextView) itemView.findViewById(R.id.vod_time_txt);
            this.timeProgress = (AnimatedProgressBar) itemView.findViewById(R.id.vod_time_progress);
            this.progress = (ProgressBar) itemView.findViewById(R.id.vod_progress);
        }
    }
}
