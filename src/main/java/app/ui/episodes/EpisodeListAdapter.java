/*
 * Shows one season's episodes as TV cards. Each card has a 'number. title' line, a Glide-loaded
 * still and, when play time is saved, a 'played / total' label with two progress bars in whole
 * minutes. Listeners built at bind time read the adapter's callbacks only when they fire, so
 * callbacks can be set or changed after binding.
 */
package app.ui.episodes;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.maxottactive.app.R;
import com.mckrpk.animatedprogressbar.AnimatedProgressBar;
import com.velvenor.app.data.model.series.EpisodeModel;
import com.velvenor.app.data.model.vodInfo.Info;

import app.ui.util.UiUtils;
import favorites.ClickListenerAdapter;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * SeasonAdapter replaces this wholesale with one season's list. Positions index straight
         * into it, and getItemCount is its size.
         */
        public List<EpisodeModel> episodes = new ArrayList<>();
        /**
         * SeasonAdapter sets this to a listener that forwards the position together with its
         * season index.
         */
        public Function2<? super EpisodeModel, ? super Integer, Unit> onPlayClick;
        /**
         * This is read at focus time rather than bind time, and while it is null, focus events are
         * dropped.
         */
        public Function1<? super Integer, Unit> onItemClick;

        /**
         * Looks up each view once per inflated item_episode_tv card, so binding does not search
         * again.
         */
        public final class EpisodeViewHolder
                extends RecyclerView.ViewHolder {

                public TextView nameText;
                public ImageView imageView;
                public CardView cardView;
                public final LinearLayout timeLayout;
                public final TextView timeText;
                public final AnimatedProgressBar timeProgress;
                public final ProgressBar progressBar;

                public EpisodeViewHolder(View view) {
                    super(view);
                    this.nameText = (TextView) view.findViewById(R.id.itemName);
                    this.imageView = (ImageView) view.findViewById(R.id.episodeImage);
                    this.cardView = (CardView) view.findViewById(R.id.itemSeriesCard);
                    this.timeLayout = (LinearLayout) view.findViewById(R.id.vod_time_layout);
                    this.timeText = (TextView) view.findViewById(R.id.vod_time_txt);
                    this.timeProgress = (AnimatedProgressBar) view.findViewById(R.id.vod_time_progress);
                    this.progressBar = (ProgressBar) view.findViewById(R.id.vod_progress);
                }

            }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever makes EpisodeViewHolder.
            EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
            EpisodeModel data = this.episodes.get(position);
            // Episode 3 titled Pilot reads '3. Pilot'.
            holder.nameText.setText(data.getEpisodeNum() + ". " + data.getTitle());

            // The image is centre-cropped, shows a placeholder while loading, is cached on disk in
            // all forms and is fetched at high priority.
            BaseRequestOptions<?> options = new
                    RequestOptions().centerCrop().placeholder(R.drawable.default_icon).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH);

            RequestOptions requestOptions = (RequestOptions) options;
            Info info = data.getInfo();
            // An episode without Info passes a null image to Glide.
            Glide.with(holder.imageView).load(info != null ? info.getMovieImage() : null).apply(requestOptions).into(holder.imageView);

            Context context = holder.cardView.getContext();
            // The focus listener keeps the bind-time position, which is what onItemClick later
            // receives.
            UiUtils.setFocusBackground(context, holder.cardView, new EpisodeItemClickListener(this, position));
            holder.cardView.setOnClickListener(new ClickListenerAdapter(this, position));
            // Only a positive saved play time shows the time row; zero or a negative value hides
            // it.
            if (data.getPlayerTime() > 0) {
                holder.timeLayout.setVisibility(View.VISIBLE);
                TextView timeText = holder.timeText;
                Context itemContext = holder.itemView.getContext();
                String playedText = UiUtils.formatDuration(itemContext, data.getPlayerTime());
                itemContext = holder.itemView.getContext();
                timeText.setText(playedText + " / " + UiUtils.formatDuration(itemContext, data.getFullTime()));

                // Progress is shown in minutes.
                holder.timeProgress.setProgress(data.getPlayerTime() / 1000 / 60);
                // Integer division truncates, so a full time of 2,699,999 gives a maximum of 44,
                // and anything under 60,000 gives 0.
                holder.timeProgress.setMax(data.getFullTime() / 1000 / 60);
                holder.progressBar.setProgress(data.getPlayerTime() / 1000 / 60);
                holder.progressBar.setMax(data.getFullTime() / 1000 / 60);
            } else {
                // INVISIBLE keeps the row's space, and resetting it here stops a recycled card
                // from showing an earlier episode's time.
                holder.timeLayout.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode_tv, parent, false);
            return new EpisodeViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return this.episodes.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Nothing to set up when attached.
        }
    }
