/*
 * Shows series as cards and tracks which card is selected. Each bind fills in the name, a Glide
 * poster, the favorite icon and the rating. It also wires focus, click and long-click handlers
 * with the card's position, and the focus handler writes selectedPosition and tells the listener.
 * displayMode decides whether cards can take focus, and setMovies and setDisplayMode both rebind
 * every card. The list view stored on attach is needed for scrolling.
 */
package series;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.UiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.series.SeriesActivity;

import favorites.ClickListenerAdapter;
import favorites.ViewInflater;
import ui.lastupdates.PositionLongClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SeriesAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ActionListener listener;

    /**
     * Starts empty; setMovies swaps in the caller's list without copying it.
     */
    public List<SeriesModel> movies;

    /**
     * Index of the card that requests focus when bound. FocusSelectHandler sets it on focus, and
     * resetScrollPosition resets it to 0.
     */
    public int selectedPosition;
    public RecyclerView.RecycledViewPool scrollListener;
    public RecyclerView.SmoothScroller smoothScroller;
    public RecyclerView recyclerView;
    public SeriesActivity.FocusState displayMode;

    public SeriesAdapter(Context mContext) {
        movies = new ArrayList<>();
        // The context must implement ActionListener, or construction throws ClassCastException.
        listener = (ActionListener) mContext;
        displayMode = SeriesActivity.FocusState.Normal;
        context = mContext;
    }

    /**
     * onItemSelected receives the card's position as its second argument, from FocusSelectHandler.
     */
    public interface ActionListener {
        void onItemSelected(SeriesModel selectedItem, int itemType);

        void movieClicked(SeriesModel clickedItem);

        void onItemLongClicked(SeriesModel longClickedItem, int itemType);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView posterImage;

        public final CardView cardView;

        public final TextView ratingText;
        public final ImageView favoriteIcon;

        /**
         * Each lookup below throws at once if the card layout lacks that id.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            CardView cardView = itemView.findViewById(R.id.itemMovieCard);
            Intrinsics.checkNotNullExpressionValue(cardView, "itemView.itemMovieCard");
            this.cardView = cardView;
            ImageView posterImageView = itemView.findViewById(R.id.movieImage);
            Intrinsics.checkNotNullExpressionValue(posterImageView, "itemView.movieImage");
            this.posterImage = posterImageView;
            TextView movieNameTextView = itemView.findViewById(R.id.itemName);
            Intrinsics.checkNotNullExpressionValue(movieNameTextView, "itemView.itemName");
            this.nameText = movieNameTextView;
            ImageView favoriteImageView = itemView.findViewById(R.id.imgMovieFav);
            Intrinsics.checkNotNullExpressionValue(favoriteImageView, "itemView.imgMovieFav");
            this.favoriteIcon = favoriteImageView;
            TextView ratingTextView = itemView.findViewById(R.id.itemRating);
            Intrinsics.checkNotNullExpressionValue(ratingTextView, "itemView.itemRating");
            this.ratingText = ratingTextView;
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // position is within movies, because RecyclerView binds only indices below getItemCount.
        SeriesModel series = movies.get(position);

        itemViewHolder.nameText.setText(series.getName());

        RequestOptions requestOptions = new RequestOptions();
        // Each poster request uses center crop, a placeholder while loading, disk caching of both
        // source and resized images, and high priority.
        BaseRequestOptions<?> baseOptions = requestOptions.centerCrop().placeholder(R.drawable.default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       \u2026 .priority(Priority.HIGH)");
        RequestOptions options = (RequestOptions) baseOptions;
        // Loading into the recycled ImageView replaces Glide's earlier request for that view.
        Glide.with(context).load(series.getCover()).apply(options).into(itemViewHolder.posterImage);

        // Handlers are rebuilt on each bind so they carry the card's current position.
        UiUtils.setFocusBackground(context, itemViewHolder.cardView, new FocusSelectHandler(this, position));
        itemViewHolder.cardView.setOnClickListener(new ClickListenerAdapter(this, position));
        itemViewHolder.cardView.setOnLongClickListener(new PositionLongClickListener(this, position));

        SeriesModel series2 = series;
        // Only the value 1 marks a favorite. Other values hide the icon but keep its space, as
        // INVISIBLE does.
        if (series2.getFavorite() == 1) {
            itemViewHolder.favoriteIcon.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.favoriteIcon.setVisibility(View.INVISIBLE);
        }
        SeriesActivity.FocusState focusState = displayMode;
        // Unlike the category rows, cards are focusable in both Normal and Items modes, including
        // the starting Normal mode.
        boolean z = focusState == SeriesActivity.FocusState.Normal || focusState == SeriesActivity.FocusState.Items;
        itemViewHolder.cardView.setFocusable(z);
        itemViewHolder.cardView.setFocusableInTouchMode(z);
        // The selected card grabs focus and is scrolled to. This throws if the adapter is not
        // attached or the list has no layout manager.
        if (selectedPosition == position && z) {
            itemViewHolder.cardView.requestFocus();
            RecyclerView recyclerView2 = recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView2 == null ? null : recyclerView2.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager);
            layoutManager.scrollToPosition(selectedPosition);
        }
        // Hidden by default so a recycled card never keeps an earlier rating.
        itemViewHolder.ratingText.setVisibility(View.GONE);
        String rating = series.getRating();
        // A null, empty, non-numeric or zero rating stays hidden. Example: "7.25" is shown as
        // "7.3".
        float ratingValue = 0.0f;
        if (!(rating == null || rating.length() == 0)) {
            try {
                ratingValue = Float.parseFloat(rating);
            } catch (NumberFormatException e) {
                ratingValue = 0.0f;
            }
        }
        if (ratingValue > 0.0f) {
            // Formatting uses the default locale, so the decimal separator may be a comma.
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{ratingValue}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            itemViewHolder.ratingText.setText(format);
            itemViewHolder.ratingText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return UiUtils.getDeviceType(context) == 0 ? new ItemViewHolder(ViewInflater.inflate(context, R.layout.item_vod_tv, parent, false, "from(mContext)\n         \u2026em_vod_tv, parent, false)")) :
                new ItemViewHolder(ViewInflater.inflate(context, R.layout.item_vod_tv, parent, false, "from(mContext)\n         \u2026em_vod_tv, parent, false)"));
    }

    /**
     * Jumps to the first card without animation and makes it the card that takes focus on its next
     * bind; throws if the adapter is not attached.
     */
    public final void resetScrollPosition() {
        RecyclerView recyclerView2 = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView2 == null ? null : recyclerView2.getLayoutManager();
        Intrinsics.checkNotNull(layoutManager);
        layoutManager.scrollToPosition(0);
        selectedPosition = 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView2) {
        Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
        // Kept for scrolling in onBindViewHolder and resetScrollPosition.
        recyclerView = recyclerView2;
    }

    /**
     * Stores the mode, makes the list view itself unfocusable, and rebinds every card so each one
     * recomputes its focusability.
     */
    public final void setDisplayMode(SeriesActivity.FocusState focusState) {
        displayMode = focusState;
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setFocusable(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list and rebinds everything. selectedPosition is kept as it is, so if it
     * lies past the new list's end, no card matches it and none requests focus.
     */
    public final void setMovies(List<SeriesModel> list) {
        Intrinsics.checkNotNullParameter(list, "movies");
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setFocusable(false);
        }
        movies = list;
        notifyDataSetChanged();
    }
}
