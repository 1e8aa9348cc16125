package series;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.util.UiUtils;
import com.maxottactive.app.R;
import com.velvenor.app.data.model.series.SeriesModel;
import com.velvenor.app.ui.series.SeriesActivity;

import favorites.ClickListenerAdapter;
import favorites.ViewInflater;
import ui.lastupdates.PositionLongClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid adapter for series posters; the hosting context must implement ActionListener, or the
 * constructor throws ClassCastException.
 */
public final class SeriesAdapter extends RecyclerView.e_2 {

    public final Context context;
    public final ActionListener listener;

    /**
     * Replaced wholesale by setMovies and never copied, so the caller's list is what gets bound.
     */
    public List<SeriesModel> movies;

    /**
     * Index of the card that last gained focus; bind uses it to restore focus after a refresh, and
     * resetScrollPosition sets it back to 0.
     */
    public int selectedPosition;
    public RecyclerView.w_2 scrollListener;
    public RecyclerView recyclerView;
    public SeriesActivity.FocusState displayMode;

    public SeriesAdapter(Context mContext) {
        movies = new ArrayList<>();
        // The cast runs before any field is used, so a context without ActionListener fails at
        // construction, not at first click.
        listener = (ActionListener) mContext;
        displayMode = SeriesActivity.FocusState.Normal;
        context = mContext;
    }

    public interface ActionListener {
        void onItemSelected(SeriesModel selectedItem, int itemType);

        void onItemClicked(SeriesModel clickedItem);

        void onItemLongClicked(SeriesModel longClickedItem, int itemType);
    }

    public final class ItemViewHolder extends RecyclerView.a0_2 {
        public final TextView nameText;
        public final ImageView posterImage;

        public final CardView cardView;

        public final TextView ratingText;
        public final ImageView favoriteIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            CardView cardView = itemView.findViewById(R.id.itemMovieCard);
            x1.a_2.e(cardView, "itemView.itemMovieCard");
            this.cardView = cardView;
            ImageView posterImageView = itemView.findViewById(R.id.movieImage);
            x1.a_2.e(posterImageView, "itemView.movieImage");
            this.posterImage = posterImageView;
            TextView movieNameTextView = itemView.findViewById(R.id.itemName);
            x1.a_2.e(movieNameTextView, "itemView.itemName");
            this.nameText = movieNameTextView;
            ImageView favoriteImageView = itemView.findViewById(R.id.imgMovieFav);
            x1.a_2.e(favoriteImageView, "itemView.imgMovieFav");
            this.favoriteIcon = favoriteImageView;
            TextView ratingTextView = itemView.findViewById(R.id.itemRating);
            x1.a_2.e(ratingTextView, "itemView.itemRating");
            this.ratingText = ratingTextView;
        }
    }

    @Override
    public int a() {
        return movies.size();
    }

    @Override
    public void f(RecyclerView.a0_2 holder, final int position) {
        // Throws when holder is null, before the cast below.
        x1.a_2.f(holder, "holder");
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Throws IndexOutOfBoundsException if movies changed without a notify and position is
        // stale.
        SeriesModel series = movies.get(position);

        itemViewHolder.nameText.setText(series.getName());

        o2.e_2 requestOptions = new o2.e_2();
        // Placeholder icon while loading, a fixed disk cache strategy and high priority, so
        // visible posters load ahead of others.
        o2.a_2 baseOptions = ((o2.e_2) requestOptions.c().m(R.drawable.default_icon).g(y1.k_2.a)).n(com.bumptech.glide.e_2.HIGH);
        x1.a_2.e(baseOptions, "RequestOptions()\n       \u2026 .priority(Priority.HIGH)");
        o2.e_2 options = (o2.e_2) baseOptions;
        com.bumptech.glide.b_2.e(context).n(series.getCover()).b(options).A(itemViewHolder.posterImage);

        // Focus on this card records its position as selectedPosition and reports the item to the
        // listener.
        UiUtils.setFocusBackground(context, itemViewHolder.cardView, new FocusSelectHandler(this, position));
        itemViewHolder.cardView.setOnClickListener(new ClickListenerAdapter(this, position));
        itemViewHolder.cardView.setOnLongClickListener(new PositionLongClickListener(this, position));

        // Any favorite value other than 1 hides the heart; INVISIBLE keeps its space so card
        // layout does not shift.
        SeriesModel series2 = series;
        if (series2.getFavorite() == 1) {
            itemViewHolder.favoriteIcon.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.favoriteIcon.setVisibility(View.INVISIBLE);
        }
        SeriesActivity.FocusState focusState = displayMode;
        // Cards take focus only in Normal or Items mode, so category or control focus cannot drop
        // into the grid.
        boolean z = focusState == SeriesActivity.FocusState.Normal || focusState == SeriesActivity.FocusState.Items;
        itemViewHolder.cardView.setFocusable(z);
        // Restores focus to the remembered card after a rebind and scrolls it into view.
        if (selectedPosition == position && z) {
            itemViewHolder.cardView.requestFocus();
            RecyclerView recyclerView2 = recyclerView;
            RecyclerView.m_2 layoutManager = recyclerView2 == null ? null : recyclerView2.getLayoutManager();
            // Throws when no layout manager is reachable, including before the adapter is
            // attached.
            x1.a_2.d(layoutManager);
            layoutManager.x0(selectedPosition);
        }
        // 8 is View.GONE; hidden by default so a recycled card never keeps an earlier rating.
        itemViewHolder.ratingText.setVisibility(8);
        String rating = series.getRating();
        // A null, empty or zero rating stays hidden; a non-numeric rating throws
        // NumberFormatException here. Example: "7.25" is shown as "7.3".
        if (!(rating == null || rating.length() == 0) && Float.parseFloat(series.getRating()) > 0.0f) {
            // Formats with the default locale, so the decimal separator may be a comma.
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.parseFloat(series.getRating())}, 1));
            x1.a_2.e(format, "format(format, *args)");
            itemViewHolder.ratingText.setText(format);
            itemViewHolder.ratingText.setVisibility(0);
        }
    }

    @Override
    public RecyclerView.a0_2 g(ViewGroup parent, int viewType) {
        x1.a_2.f(parent, "parent");
        // Both branches inflate the same TV layout, so device type does not change the view.
        return UiUtils.getDeviceType(context) == 0 ? new ItemViewHolder(ViewInflater.inflate(context, R.layout.item_vod_tv, parent, false, "from(mContext)\n         \u2026em_vod_tv, parent, false)")) :
                new ItemViewHolder(ViewInflater.inflate(context, R.layout.item_vod_tv, parent, false, "from(mContext)\n         \u2026em_vod_tv, parent, false)"));
    }

    public final void resetScrollPosition() {
        RecyclerView recyclerView2 = recyclerView;
        RecyclerView.m_2 layoutManager = recyclerView2 == null ? null : recyclerView2.getLayoutManager();
        // Throws when the adapter has no RecyclerView yet.
        x1.a_2.d(layoutManager);
        layoutManager.x0(0);
        selectedPosition = 0;
    }

    @Override
    public void e(RecyclerView recyclerView2) {
        x1.a_2.f(recyclerView2, "recyclerView");
        // Keeps the attached view so focus and scrolling can reach its layout manager.
        recyclerView = recyclerView2;
    }

    /**
     * Changing mode rebinds every item so each card's focusability matches the new mode.
     */
    public final void setDisplayMode(SeriesActivity.FocusState focusState) {
        displayMode = focusState;
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            // Dropping focusability from the list itself stops it from taking focus while items
            // rebind.
            recyclerView2.setFocusable(false);
        }
        a.b();
    }

    /**
     * Takes the list by reference and rebinds all items.
     */
    public final void setMovies(List<SeriesModel> list) {
        x1.a_2.f(list, "movies");
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setFocusable(false);
        }
        movies = list;
        a.b();
    }
}
