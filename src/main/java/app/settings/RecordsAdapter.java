/*
 * Lists recorded videos in a RecyclerView. It inflates a phone or TV row layout depending on the
 * device type and binds each row's name, date and thumbnail. It also attaches a
 * FocusHighlightListener and a ClickListenerAdapter to the row container, so focus events reach
 * the OnRecordListener given at construction. The adapter keeps the list it was given rather than
 * a copy. Changes to that list show only after the usual RecyclerView notify calls.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.RecordedVideos;

import app.ui.util.UiUtils;
import favorites.ClickListenerAdapter;
import favorites.ViewInflater;
import nullsafety.NullChecks;

import java.util.List;

public final class RecordsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final OnRecordListener listener;
    public final List<RecordedVideos> videos;

    /**
     * Receives row events. onRecordFocus gets the record, whether focus was gained, and the
     * position the row was bound at.
     */
    public interface OnRecordListener {
        void onRecordClick(RecordedVideos recordedVideos);

        void onRecordFocus(RecordedVideos recordedVideos, Boolean bool, int i);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) viewHolder;
        NullChecks.checkParameter(recordViewHolder, "holder");
        RecordedVideos recordedVideos = this.videos.get(i);
        recordViewHolder.nameView.setText(recordedVideos.getName());
        recordViewHolder.dateView.setText(recordedVideos.getDate());
        // Selecting the name lets a marquee-ellipsized TextView scroll. Without it, a long name
        // would only be truncated.
        recordViewHolder.nameView.setSelected(true);
        recordViewHolder.imageView.setImageBitmap(recordedVideos.getImg());
        // Fresh listeners are created on every bind and capture position i. A row moved without
        // rebinding would report its old position.
        recordViewHolder.itemRecords.setOnFocusChangeListener(new FocusHighlightListener(recordViewHolder, this, recordedVideos, i));
        recordViewHolder.itemRecords.setOnClickListener(new ClickListenerAdapter(this, i));
    }

    public RecordsAdapter(List<RecordedVideos> videos, Context context, OnRecordListener onRecordListener) {
        this.videos = videos;
        this.context = context;
        this.listener = onRecordListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        NullChecks.checkParameter(parent, "parent");
        // A device type of 0 selects item_recordes_phone, and every other value selects
        // item_records_tv. Both layouts must contain the four ids the view holder looks up.
        if (UiUtils.getDeviceType(this.context) == 0) {
            return new RecordViewHolder(ViewInflater.inflate(this.context, R.layout.item_recordes_phone, parent, false, "from(mContext)\n         \u2026des_phone, parent, false)"));
        }
        return new RecordViewHolder(ViewInflater.inflate(this.context, R.layout.item_records_tv, parent, false, "from(mContext)\n         \u2026ecords_tv, parent, false)"));
    }

    /**
     * Looks up the four row views once per holder, so onBindViewHolder only sets their contents.
     */
    public final class RecordViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout itemRecords;
        public final TextView nameView;
        public final TextView dateView;
        public final ImageView imageView;

        public RecordViewHolder(View view) {
            super(view);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.itemRecords);
            NullChecks.checkExpressionValue(linearLayout, "itemView.itemRecords");
            this.itemRecords = linearLayout;
            TextView textView = (TextView) view.findViewById(R.id.recordName);
            NullChecks.checkExpressionValue(textView, "itemView.recordName");
            this.nameView = textView;
            TextView textView2 = (TextView) view.findViewById(R.id.dateTV);
            NullChecks.checkExpressionValue(textView2, "itemView.dateTV");
            this.dateView = textView2;
            ImageView imageView = (ImageView) view.findViewById(R.id.recordImg);
            NullChecks.checkExpressionValue(imageView, "itemView.recordImg");
            this.imageView = imageView;
        }
    }
}
