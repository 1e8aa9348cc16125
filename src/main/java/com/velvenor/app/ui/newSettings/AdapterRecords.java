/*
 * Lists recorded videos in a RecyclerView. Each row inflates item_records_tv, ButterKnife binds
 * its views into a MoviesViewHolder, and onBindViewHolder fills the name, date and thumbnail from
 * the list entry at that position. A click on a row builds a File from the entry's URI and passes
 * it to the RecordClickListener given at construction.
 */
package com.velvenor.app.ui.newSettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.FocusHighlightListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.RecordedVideos;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class AdapterRecords extends RecyclerView.Adapter {
    public Context context;
    public RecordClickListener recordClickListener;
    /**
     * Held by reference, not copied. getItemCount reads its size on every call, so whoever changes
     * the list must notify the adapter.
     */
    public List<RecordedVideos> recordedVideos;


    public AdapterRecords(List<RecordedVideos> recordedVideos, Context context, RecordClickListener recordClickListener){
        this.recordedVideos = recordedVideos;
        this.context = context;
        this.recordClickListener = recordClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        return new MoviesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_records_tv, viewGroup, false));
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int i) {
        MoviesViewHolder viewHolder = (MoviesViewHolder) holder;
        RecordedVideos videos = recordedVideos.get(i);
        viewHolder.recordName.setText(videos.getName());
        viewHolder.dateTV.setText(videos.getDate());
        // Selecting the name lets the TextView scroll as a marquee if its layout sets that
        // ellipsize mode.
        viewHolder.recordName.setSelected(true);
        viewHolder.recordImg.setImageBitmap(videos.getImg());

        // A new FocusHighlightListener is set on every bind, replacing the one left from the row's
        // previous item, and is given the current item and position.
        viewHolder.itemRecords.setOnFocusChangeListener(new FocusHighlightListener(this, viewHolder, videos, i));
    }


    @Override
    public int getItemCount() {
        return recordedVideos.size();
    }

    /**
     * Not static, so click handling can read the adapter's current list and listener.
     */
    public class MoviesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recordName)
        public TextView recordName;
        @BindView(R.id.dateTV)
        public TextView dateTV;
        @BindView(R.id.itemRecords)
        public LinearLayout itemRecords;
        @BindView(R.id.recordImg)
        public ImageView recordImg;

        public MoviesViewHolder(View a) {
            super(a);
            ButterKnife.bind(this, a);
        }

        @OnClick(R.id.itemRecords)
        public void openPlayerActivity() {
            // The position is read at click time, so it reflects the row's current place rather
            // than where it was bound. requireNonNull throws NullPointerException if no listener
            // was given.
            RecordedVideos videos = recordedVideos.get(getAdapterPosition());
            Objects.requireNonNull(recordClickListener);
            recordClickListener.onResourceClick(new File(videos.getUri()));
        }

    }

    public interface RecordClickListener{
        void onResourceClick(File file);
    }
}
