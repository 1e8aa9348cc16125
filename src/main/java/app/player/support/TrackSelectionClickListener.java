package app.player.support;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.velvenor.app.ui.player.TrackSelectionDialog;

import java.util.Collections;
import java.util.List;

/**
 * Rebuilds track selector settings from the dialog's tabs and applies them on confirm.
 */
public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {
    public final DefaultTrackSelector.Parameters params;
    public final MappingTrackSelector.MappedTrackInfo options;
    public final TrackSelectionDialog playerFragment;
    public final DefaultTrackSelector listener;
    public TrackSelectionClickListener(DefaultTrackSelector.Parameters params, MappingTrackSelector.MappedTrackInfo options, TrackSelectionDialog playerFragment, DefaultTrackSelector listener) {

        this.params = params;
        this.options = options;
        this.playerFragment = playerFragment;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DefaultTrackSelector.Parameters parameters = this.params;
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.options;
        TrackSelectionDialog trackDialog = this.playerFragment;
        DefaultTrackSelector trackSelector = this.listener;
        int defaultValue = TrackSelectionDialog.INITIAL_STYLE;
        // Every other field is carried over unchanged from the snapshot; only overrides and
        // disabled flags differ. The original settings stay unchanged.
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
        for (int renderer = 0; renderer < mappedTrackInfo.getRendererCount(); renderer++) {
            // Existing overrides for every mapped renderer are dropped, so only tab choices
            // survive.
            builder.clearSelectionOverrides(renderer);
            TrackSelectionDialog.TrackSelectionFragment tab = trackDialog.trackFragments.get(renderer);
            // A missing tab counts as enabled; an enabled renderer is deleted rather than stored
            // as false.
            builder.setRendererDisabled(renderer, tab != null && tab.disableRenderer);
            List<DefaultTrackSelector.SelectionOverride> overrides;
            if (tab == null) {
                overrides = Collections.emptyList();
            } else {
                overrides = tab.overrides;
            }
            // Only the first override of a tab is applied; an empty list leaves the renderer
            // without overrides.
            if (!overrides.isEmpty()) {
                builder.setSelectionOverride(renderer, mappedTrackInfo.getTrackGroups(renderer), overrides.get(0));
            }
        }
        trackSelector.setParameters(builder);
    }
}
