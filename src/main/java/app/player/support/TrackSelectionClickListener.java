/*
 * Applies the choices made in the track selection dialog to the track selector when a dialog
 * button is pressed. For each renderer in the mapped track info, it reads from that renderer's tab
 * in the dialog whether the renderer is disabled and which override to use. It collects these in a
 * SparseBooleanArray and a per-renderer map keyed by the renderer's track groups. It then rebuilds
 * the selector's parameters from params, clears every renderer's overrides and sets the collected
 * state. The pressed button's index i is not read.
 */
package app.player.support;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.velvenor.app.ui.player.TrackSelectionDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import com.google.android.exoplayer2.util.Util;

public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {
    /**
     * The current parameters that the new ones are built from with buildUpon, so settings the
     * dialog does not touch carry over.
     */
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
        int defaultValue = TrackSelectionDialog.DEFAULT_VALUE;
        int preferredTextRoleFlags = parameters.preferredTextRoleFlags;
        boolean selectUndeterminedTextLanguage = parameters.selectUndeterminedTextLanguage;
        int disabledTextTrackSelectionFlags = parameters.disabledTextTrackSelectionFlags;
        int maxVideoWidth = parameters.maxVideoWidth;
        int maxVideoHeight = parameters.maxVideoHeight;
        int maxVideoFrameRate = parameters.maxVideoFrameRate;
        int maxVideoBitrate = parameters.maxVideoBitrate;
        boolean exceedVideoConstraintsIfNecessary = parameters.exceedVideoConstraintsIfNecessary;
        boolean allowVideoMixedMimeTypeAdaptiveness = parameters.allowVideoMixedMimeTypeAdaptiveness;
        boolean allowVideoNonSeamlessAdaptiveness = parameters.allowVideoNonSeamlessAdaptiveness;
        int viewportWidth = parameters.viewportWidth;
        int viewportHeight = parameters.viewportHeight;
        boolean viewportOrientationMayChange = parameters.viewportOrientationMayChange;
        int maxAudioChannelCount = parameters.maxAudioChannelCount;
        int maxAudioBitrate = parameters.maxAudioBitrate;
        boolean exceedAudioConstraintsIfNecessary = parameters.exceedAudioConstraintsIfNecessary;
        boolean allowAudioMixedMimeTypeAdaptiveness = parameters.allowAudioMixedMimeTypeAdaptiveness;
        boolean allowAudioMixedSampleRateAdaptiveness = parameters.allowAudioMixedSampleRateAdaptiveness;
        boolean allowAudioMixedChannelCountAdaptiveness = parameters.allowAudioMixedChannelCountAdaptiveness;
        boolean forceLowestBitrate = parameters.forceLowestBitrate;
        boolean forceHighestSupportedBitrate = parameters.forceHighestSupportedBitrate;
        boolean exceedRendererCapabilitiesIfNecessary = parameters.exceedRendererCapabilitiesIfNecessary;
        SparseArray selectionOverrides = new SparseArray<>();
        // Deep copy of the per-renderer override maps
        SparseArray overridesCopy = new SparseArray<>();
        for (int index = 0; index < selectionOverrides.size(); index++) {
            overridesCopy.put(selectionOverrides.keyAt(index), new HashMap<>((Map) selectionOverrides.valueAt(index)));
        }
        SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();
        // Walks renderer indices 0 to getRendererCount()-1. Each index is used both as the key
        // into trackFragments and as the renderer number passed to the builder, so tabs must be
        // stored by renderer index.
        for (int renderer = 0; renderer < mappedTrackInfo.getRendererCount(); renderer++) {
            Map rendererOverrides = (Map) overridesCopy.get(renderer);
            // Drops any stored entries for this renderer before the tab's choice is added, so the
            // map ends up holding only what the dialog chose.
            if (rendererOverrides != null && !rendererOverrides.isEmpty()) {
                overridesCopy.remove(renderer);
            }
            TrackSelectionDialog.TrackSelectionFragment tab = trackDialog.trackFragments.get(renderer);
            boolean disabled;
            // A renderer without a tab counts as enabled.
            if (tab != null && tab.disableRenderer) {
                disabled = true;
            } else {
                disabled = false;
            }
            // The array starts empty, so get returns false for every renderer. A disabled renderer
            // is put as true, and an enabled one is deleted, which also reads back as false. Only
            // true entries are ever kept.
            if (rendererDisabledFlags.get(renderer) != disabled) {
                if (disabled) {
                    rendererDisabledFlags.put(renderer, true);
                } else {
                    rendererDisabledFlags.delete(renderer);
                }
            }
            TrackSelectionDialog.TrackSelectionFragment overridesTab = trackDialog.trackFragments.get(renderer);
            List<DefaultTrackSelector.SelectionOverride> overrides;
            // A renderer with no tab gets an empty list, so no map entry is made for it and it
            // ends with no override.
            if (overridesTab == null) {
                overrides = Collections.emptyList();
            } else {
                overrides = overridesTab.overrides;
            }
            if (!overrides.isEmpty()) {
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(renderer);
                // Only the first override of the tab is used, and any further entries are ignored.
                DefaultTrackSelector.SelectionOverride override = overrides.get(0);
                Map map2 = (Map) overridesCopy.get(renderer);
                if (map2 == null) {
                    map2 = new HashMap<>();
                    overridesCopy.put(renderer, map2);
                }
                // An identical override already stored for these track groups triggers continue.
                // Because the put is the last step of the loop body, the map holds this override
                // in both cases.
                if (map2.containsKey(trackGroups) && Util.areEqual(map2.get(trackGroups), override)) {
                    continue;
                }
                map2.put(trackGroups, override);
            }
        }
        // A second pass is needed because the builder only gets the collected state after every
        // renderer has been looked at.
        DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
        for (int renderer = 0; renderer < mappedTrackInfo.getRendererCount(); renderer++) {
            // Clearing comes before the overrides are set again, so a renderer the dialog left
            // without an override ends with none. For example, if renderer 1's tab disables it,
            // get(1) is true and setRendererDisabled(1, true) is called. Renderer 0 was never put,
            // so it reads false and stays enabled.
            builder.clearSelectionOverrides(renderer).setRendererDisabled(renderer, rendererDisabledFlags.get(renderer));
            Map map = (Map) overridesCopy.get(renderer);
            if (map != null) {
                // Each map holds at most one entry, keyed by that renderer's TrackGroupArray.
                for (Object entry : map.entrySet()) {
                    builder.setSelectionOverride(renderer, (TrackGroupArray) ((Map.Entry) entry).getKey(), (DefaultTrackSelector.SelectionOverride) ((Map.Entry) entry).getValue());
                }
            }
        }
        // Hands over the whole builder in one call, so all renderers' changes take effect
        // together.
        trackSelector.setParameters(builder);
    }
}
