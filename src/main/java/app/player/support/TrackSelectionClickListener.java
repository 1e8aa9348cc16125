package app.player.support;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.velvenor.app.ui.player.TrackSelectionDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mediasource.TrackGroups;

import trackselection.MappingSelector;
import trackselection.ParameterizedSelector;

import util.ResourceUtil;

/**
 * Rebuilds track selector settings from the dialog's tabs and applies them on confirm.
 */
public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {
    public final ParameterizedSelector.Settings params;
    public final MappingSelector.MappedTracks options;
    public final TrackSelectionDialog playerFragment;
    public final ParameterizedSelector listener;
    public TrackSelectionClickListener(ParameterizedSelector.Settings params, MappingSelector.MappedTracks options, TrackSelectionDialog playerFragment, ParameterizedSelector listener) {

        this.params = params;
        this.options = options;
        this.playerFragment = playerFragment;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ParameterizedSelector.Settings parameters = this.params;
        MappingSelector.MappedTracks mappedTrackInfo = this.options;
        TrackSelectionDialog trackDialog = this.playerFragment;
        ParameterizedSelector trackSelector = this.listener;
        int defaultValue = TrackSelectionDialog.DEFAULT_VALUE;
        String preferredAudioLanguage = parameters.preferredAudioLanguage;
        String preferredTextLanguage = parameters.preferredTextLanguage;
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
        int tunnelingAudioSessionId = parameters.tunnelingAudioSessionId;
        SparseArray selectionOverrides = parameters.selectionOverrides;
        // Deep copy of the per-renderer override maps
        SparseArray overridesCopy = new SparseArray<>();
        for (int index = 0; index < selectionOverrides.size(); index++) {
            overridesCopy.put(selectionOverrides.keyAt(index), new HashMap<>((Map) selectionOverrides.valueAt(index)));
        }
        // Cloned for the same reason: the original settings stay unchanged.
        SparseBooleanArray rendererDisabledFlags = parameters.rendererDisabledFlags.clone();
        for (int renderer = 0; renderer < mappedTrackInfo.rendererCount; renderer++) {
            Map rendererOverrides = (Map) overridesCopy.get(renderer);
            // Existing overrides for every mapped renderer are dropped, so only tab choices
            // survive.
            if (rendererOverrides != null && !rendererOverrides.isEmpty()) {
                overridesCopy.remove(renderer);
            }
            TrackSelectionDialog.TrackTab tab = trackDialog.tabs.get(renderer);
            boolean disabled;
            // A missing tab counts as enabled.
            if (tab != null && tab.isDisabled) {
                disabled = true;
            } else {
                disabled = false;
            }
            // Only changes are written; an enabled renderer is deleted rather than stored as
            // false.
            if (rendererDisabledFlags.get(renderer) != disabled) {
                if (disabled) {
                    rendererDisabledFlags.put(renderer, true);
                } else {
                    rendererDisabledFlags.delete(renderer);
                }
            }
            TrackSelectionDialog.TrackTab overridesTab = trackDialog.tabs.get(renderer);
            List<ParameterizedSelector.TrackOverride> overrides;
            if (overridesTab == null) {
                overrides = Collections.emptyList();
            } else {
                overrides = overridesTab.overrides;
            }
            // Only the first override of a tab is applied; an empty list leaves the renderer
            // without overrides.
            if (!overrides.isEmpty()) {
                TrackGroups trackGroups = mappedTrackInfo.rendererTrackGroups[renderer];
                ParameterizedSelector.TrackOverride override = overrides.get(0);
                Map map2 = (Map) overridesCopy.get(renderer);
                // The renderer's map was removed above when non-empty, so it is recreated on
                // demand.
                if (map2 == null) {
                    map2 = new HashMap<>();
                    overridesCopy.put(renderer, map2);
                }
                // An identical override is skipped without rewriting the map.
                if (map2.containsKey(trackGroups) && ResourceUtil.areEqual(map2.get(trackGroups), override)) {
                    continue;
                }
                map2.put(trackGroups, override);
            }
        }
        // Every other field is carried over unchanged; only overrides and disabled flags differ.
        trackSelector.setSettings(new ParameterizedSelector.Settings(maxVideoWidth, maxVideoHeight, maxVideoFrameRate,
                maxVideoBitrate, exceedVideoConstraintsIfNecessary, allowVideoMixedMimeTypeAdaptiveness,
                allowVideoNonSeamlessAdaptiveness, viewportWidth, viewportHeight, viewportOrientationMayChange,
                preferredAudioLanguage, maxAudioChannelCount, maxAudioBitrate, exceedAudioConstraintsIfNecessary,
                allowAudioMixedMimeTypeAdaptiveness, allowAudioMixedSampleRateAdaptiveness,
                allowAudioMixedChannelCountAdaptiveness, preferredTextLanguage, preferredTextRoleFlags,
                selectUndeterminedTextLanguage, disabledTextTrackSelectionFlags, forceLowestBitrate,
                forceHighestSupportedBitrate, exceedRendererCapabilitiesIfNecessary, tunnelingAudioSessionId,
                overridesCopy, rendererDisabledFlags));
    }
}
