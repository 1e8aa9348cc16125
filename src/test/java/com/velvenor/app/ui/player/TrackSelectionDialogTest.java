package com.velvenor.app.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.MimeTypes;
import com.maxottactive.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackSelectionDialogTest {
    private FragmentActivity activity;
    private DefaultTrackSelector selector;
    /**
     * Group order is video, English audio, French audio, English text, French text. After mapping,
     * the text renderer's groups are English at index 0 and French at index 1.
     */
    private final TrackGroupArray groups = new TrackGroupArray(
            new TrackGroup(format(MimeTypes.VIDEO_H264, null)),
            new TrackGroup(format(MimeTypes.AUDIO_AAC, "en")), new TrackGroup(format(MimeTypes.AUDIO_AAC, "fr")),
            new TrackGroup(format(MimeTypes.TEXT_VTT, "en")), new TrackGroup(format(MimeTypes.TEXT_VTT, "fr")));

    /**
     * Only the MIME type and language are set; the video format has no language.
     */
    private static Format format(String mime, String language) {
        return new Format.Builder().setSampleMimeType(mime).setLanguage(language).build();
    }

    /**
     * Each renderer accepts only formats whose MIME type maps to its own track type, so every
     * group maps to exactly one renderer.
     */
    private static RendererCapabilities renderer(int type) {
        return new RendererCapabilities() {
            public String getName() { return "r" + type; }
            public int getTrackType() { return type; }
            public int supportsFormat(Format f) {
                return RendererCapabilities.create(MimeTypes.getTrackType(f.sampleMimeType) == type ? C.FORMAT_HANDLED : C.FORMAT_UNSUPPORTED_TYPE);
            }
            public int supportsMixedMimeTypeAdaptation() { return RendererCapabilities.ADAPTIVE_NOT_SUPPORTED; }
        };
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        selector = new DefaultTrackSelector(activity);
        // The selector needs a listener and a bandwidth meter before selectTracks; the listener
        // here does nothing.
        selector.init(() -> { }, new DefaultBandwidthMeter.Builder(activity).build());
        // Renderers 0, 1 and 2 play video, audio and text, as ExoPlayer maps them.
        selector.onSelectionActivated(selector.selectTracks(new RendererCapabilities[]{
                renderer(C.TRACK_TYPE_VIDEO), renderer(C.TRACK_TYPE_AUDIO), renderer(C.TRACK_TYPE_TEXT)},
                groups, new MediaSource.MediaPeriodId(new Object()), Timeline.EMPTY).info);
    }

    /**
     * Idling the main looper commits the fragment transaction, so the dialog's views exist before
     * rows are searched.
     */
    private TrackSelectionDialog show(boolean subtitles) {
        TrackSelectionDialog dialog = TrackSelectionDialog.newInstance(selector, null, subtitles);
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Depth-first search for the first CheckedTextView whose text contains the given string; it
     * returns null if none matches, so a later click would fail.
     */
    private static CheckedTextView row(View view, String text) {
        if (view instanceof CheckedTextView && ((CheckedTextView) view).getText().toString().contains(text)) {
            return (CheckedTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckedTextView found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void choosingTheFrenchSubtitleAndDisablingAudioIsAppliedOnOk() {
        TrackSelectionDialog dialog = show(true);
        // Only the audio and the text renderers get a tab.
        assertEquals(2, dialog.trackFragments.size());
        // C.TRACK_TYPE_TEXT is 3, so the second tab belongs to the text renderer; the video
        // renderer has none.
        assertEquals(3, (int) dialog.trackTypes.get(1));

        row(dialog.trackFragments.get(2).requireView(), "French").performClick();
        // "None" in the audio tab disables renderer 1 instead of setting an override.
        row(dialog.trackFragments.get(1).requireView(), "None").performClick();
        dialog.requireView().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DefaultTrackSelector.Parameters parameters = selector.getParameters();
        TrackGroupArray text = selector.getCurrentMappedTrackInfo().getTrackGroups(2);
        // Override (1, 0) means group 1 of the text renderer's groups, the French one, track 0.
        assertEquals(new DefaultTrackSelector.SelectionOverride(1, 0), parameters.getSelectionOverride(2, text));
        assertTrue(parameters.getRendererDisabled(1));
        // Choosing a subtitle keeps the text renderer enabled.
        assertFalse(parameters.getRendererDisabled(2));
    }

    @Test
    public void cancelKeepsTheParametersAndAnEmptyTabClearsAnOldOverride() {
        // The override is keyed by this group array, so the same array is used to read it back.
        TrackGroupArray text = selector.getCurrentMappedTrackInfo().getTrackGroups(2);
        selector.setParameters(selector.buildUponParameters()
                .setSelectionOverride(2, text, new DefaultTrackSelector.SelectionOverride(1, 0)));
        TrackSelectionDialog dialog = show(false);
        // The tab starts from the stored override.
        assertEquals(1, dialog.trackFragments.get(2).overrides.size());

        row(dialog.trackFragments.get(2).requireView(), "English").performClick();
        dialog.requireView().findViewById(R.id.track_selection_dialog_cancel_button).performClick();
        // English was clicked but Cancel was pressed, so the stored French override is unchanged.
        assertEquals(new DefaultTrackSelector.SelectionOverride(1, 0), selector.getParameters().getSelectionOverride(2, text));

        // A new dialog reads the stored override again instead of the cancelled choice.
        dialog = show(false);
        // Choosing "Auto" leaves the tab without overrides, so OK drops the stored one.
        row(dialog.trackFragments.get(2).requireView(), "Auto").performClick();
        dialog.requireView().findViewById(R.id.track_selection_dialog_ok_button).performClick();
        assertNull(selector.getParameters().getSelectionOverride(2, text));
    }
}
