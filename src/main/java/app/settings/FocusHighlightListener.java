/*
 * Swaps a record row's background between the focused and normal drawables as focus changes. Kind
 * 0, built by RecordsAdapter, also reports each change to the adapter's OnRecordListener with the
 * record and its bound position. Kind 1, built for AdapterRecords, changes only the background.
 * Because the two constructors fill holder and owner in opposite roles, the casts in each branch
 * depend on kind.
 */
package app.settings;

import android.view.View;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.RecordedVideos;
import com.velvenor.app.ui.newSettings.AdapterRecords;

import locks.ResourceLock;
import nullsafety.NullChecks;

import java.util.Objects;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    /**
     * 0 for the RecordsAdapter constructor and 1 for the AdapterRecords one. Every value except 0
     * takes the default branch.
     */
    public final int kind;
    public final Object holder;
    public final RecordedVideos model;
    public final Object owner;
    /**
     * This is the adapter position captured at bind time, not looked up when focus changes.
     */
    public final int position;

    public FocusHighlightListener(RecordsAdapter.RecordViewHolder recordViewHolder, RecordsAdapter recordsAdapter, RecordedVideos recordedVideos, int i) {
        this.kind = 0;
        this.holder = recordViewHolder;
        this.owner = recordsAdapter;
        this.model = recordedVideos;
        this.position = i;
    }

    public FocusHighlightListener(AdapterRecords adapterRecords, AdapterRecords.MoviesViewHolder moviesViewHolder, RecordedVideos recordedVideos, int i) {
        this.kind = 1;
        this.holder = adapterRecords;
        this.owner = moviesViewHolder;
        this.model = recordedVideos;
        this.position = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                RecordsAdapter.RecordViewHolder recordViewHolder = (RecordsAdapter.RecordViewHolder) this.holder;
                RecordsAdapter recordsAdapter = (RecordsAdapter) this.owner;
                RecordedVideos recordedVideos = this.model;
                int intValue = this.position;
                NullChecks.checkParameter(recordViewHolder, "$holder");
                NullChecks.checkParameter(recordsAdapter, "this$0");
                NullChecks.checkParameter(recordedVideos, "$model");
                // Gaining focus reports Boolean.TRUE and losing it reports Boolean.FALSE, each
                // time with the same record and position the listener was bound with.
                if (z) {
                    Object lock = ResourceLock.LOCK;
                    recordViewHolder.itemRecords.setBackground(recordsAdapter.context.getDrawable(R.drawable.item_record_focus));
                    recordsAdapter.listener.onRecordFocus(recordedVideos, Boolean.TRUE, intValue);
                    return;
                } else {
                    Object lock = ResourceLock.LOCK;
                    recordViewHolder.itemRecords.setBackground(recordsAdapter.context.getDrawable(R.drawable.item_record_normal));
                    recordsAdapter.listener.onRecordFocus(recordedVideos, Boolean.FALSE, intValue);
                    return;
                }
            default:
                AdapterRecords adapterRecords = (AdapterRecords) this.holder;
                AdapterRecords.MoviesViewHolder moviesViewHolder = (AdapterRecords.MoviesViewHolder) this.owner;
                Objects.requireNonNull(adapterRecords);
                Object resourceLock = ResourceLock.LOCK;
                // A single expression picks item_record_focus when z is true and
                // item_record_normal otherwise.
                moviesViewHolder.itemRecords.setBackground(adapterRecords.context.getDrawable(z ? R.drawable.item_record_focus : R.drawable.item_record_normal));
                // Throws NullPointerException if the adapter has no recordClickListener. No focus
                // event is passed on from this branch.
                Objects.requireNonNull(adapterRecords.recordClickListener);
                return;
        }
    }
}
