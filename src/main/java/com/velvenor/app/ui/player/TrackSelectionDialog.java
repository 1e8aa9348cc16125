/*
 * Builds a tabbed dialog for choosing audio and subtitle tracks through an ExoPlayer
 * DefaultTrackSelector. newInstance reads the selector's current mapped track info and parameters.
 * It creates one TrackSelectionFragment per eligible renderer, keyed by renderer index, and
 * records each tab's renderer type in a parallel list. TrackPagerAdapter serves those fragments
 * and their titles to a ViewPager linked to a TabLayout, and each fragment writes the user's
 * choices back into its own fields. The bare constructor leaves no tabs and no selection listener,
 * so dialogs are built through newInstance.
 */
package com.velvenor.app.ui.player;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;
import com.maxottactive.app.R;

import androidx.appcompat.app.AppCompatDialog;

import app.player.support.DismissClickListener;
import app.player.support.TrackSelectionClickListener;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TrackSelectionDialog extends DialogFragment {

    /**
     * Page for one renderer's track groups; newInstance fills its public fields before the view is
     * created, and afterwards they hold the user's current choice.
     */
    public static final class TrackSelectionFragment extends Fragment implements TrackSelectionView.TrackSelectionListener {
        public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
        public boolean allowAdaptiveSelections;
        public boolean allowMultipleOverrides;
        public boolean disableRenderer;
        public List<DefaultTrackSelector.SelectionOverride> overrides;
        public int rendererIndex;

        /**
         * Retaining the instance keeps these fields, which are not saved to a Bundle, across
         * configuration changes.
         */
        public TrackSelectionFragment() {
            setRetainInstance(true);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
            TrackSelectionView trackSelectionView = (TrackSelectionView) view.findViewById(R.id.exo_track_selection_view);
            // The disable option lets the user switch the renderer off, which comes back through
            // onTrackSelectionChanged as isDisabled.
            trackSelectionView.setShowDisableOption(true);
            trackSelectionView.setAllowMultipleOverrides(this.allowMultipleOverrides);
            trackSelectionView.setAllowAdaptiveSelections(this.allowAdaptiveSelections);
            // The fields are handed to init together with a null comparator, which keeps the
            // view's default track order, and this fragment as the change listener.
            MappingTrackSelector.MappedTrackInfo mappedTracks = this.mappedTrackInfo;
            int index = this.rendererIndex;
            boolean disabled = this.disableRenderer;
            List<DefaultTrackSelector.SelectionOverride> list = this.overrides;
            // Without multiple overrides only the first override is applied.
                // Overrides are keyed by group index, so a later override for the same group
                // replaces an earlier one.
            // Runs only after all state is assigned, so the view is drawn from the final values.
            trackSelectionView.init(mappedTracks, index, disabled, list, null, this);
            return view;
        }

        @Override
        public void onTrackSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides) {
            // Replaces rather than merges: the view reports its whole current state on each
            // change, so the latest call holds the complete selection for this renderer.
            this.disableRenderer = isDisabled;
            this.overrides = overrides;
        }
    }

    /**
     * Non-static so it can read the enclosing dialog's trackFragments and trackTypes.
     */
    public final class TrackPagerAdapter extends FragmentPagerAdapter {
        public TrackPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return TrackSelectionDialog.this.trackFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // valueAt walks the SparseArray in ascending key order, which is the order newInstance
            // appended to trackTypes, so one position indexes both. Example: video at renderer 0,
            // audio at 1 and text at 2 give keys 1 and 2 and types [1, 3], so position 0 is the
            // audio tab and position 1 the subtitle tab.
            return TrackSelectionDialog.this.trackFragments.valueAt(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Resources resources = TrackSelectionDialog.this.getResources();
            int trackType = TrackSelectionDialog.this.trackTypes.get(position).intValue();
            if (trackType == 1) {
                return resources.getString(R.string.exo_track_selection_title_audio);
            }
            if (trackType == 2) {
                return resources.getString(R.string.exo_track_selection_title_video);
            }
            // Any type other than 1, 2 or 3 throws; type 3 gets a fixed literal title instead of a
            // string resource.
            if (trackType != 3) {
                throw new IllegalArgumentException();
            }
            return "subtitle";
        }
    }

    public DialogInterface.OnClickListener selectionListener;
    /**
     * Zero means no title; onCreateDialog checks for it.
     */
    public int titleRes;
    public static final int INITIAL_STYLE = 0;
    public static final int DEFAULT_VALUE = INITIAL_STYLE;
    public DialogInterface.OnDismissListener dismissListener = null;
    public final SparseArray<TrackSelectionFragment> trackFragments = new SparseArray<>();
    public final ArrayList<Integer> trackTypes = new ArrayList<>();
    /**
     * Unboxed in onCreateView, so newInstance must not be given null.
     */
    public Boolean startOnSecondTab = Boolean.FALSE;

    public static TrackSelectionDialog newInstance(DefaultTrackSelector trackSelector, DialogInterface.OnDismissListener onDismissListener, Boolean startOnSecondTab) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // getCurrentMappedTrackInfo is null until the selector has mapped tracks for the current
        // media; in that case this throws before any dialog exists.
        Objects.requireNonNull(mappedTrackInfo);
        TrackSelectionDialog trackSelectionDialog = new TrackSelectionDialog();
        trackSelectionDialog.startOnSecondTab = startOnSecondTab;
        // Parameters are read once, so the initial tab states and the click listener share the
        // same snapshot.
        DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
        TrackSelectionClickListener trackSelectionClickListener = new TrackSelectionClickListener(parameters, mappedTrackInfo, trackSelectionDialog, trackSelector);
        trackSelectionDialog.titleRes = R.string.track_selection_title;
        trackSelectionDialog.selectionListener = trackSelectionClickListener;
        trackSelectionDialog.dismissListener = onDismissListener;
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            // Only renderers of type 1 (audio) or 3 (subtitle) that have tracks get a tab.
            boolean hasTab = false;
            if (mappedTrackInfo.getTrackGroups(i).length != 0) {
                int rendererType = mappedTrackInfo.getRendererType(i);
                if (rendererType == 1 || rendererType == 3) {
                    hasTab = true;
                }
            }
            if (hasTab) {
                int trackType = mappedTrackInfo.getRendererType(i);
                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(i);
                TrackSelectionFragment trackSelectionFragment = new TrackSelectionFragment();
                boolean rendererDisabled = parameters.getRendererDisabled(i);
                // getSelectionOverride yields at most one override for this renderer and group
                // array, hence the empty or singleton list below.
                DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, trackGroups);
                trackSelectionFragment.mappedTrackInfo = mappedTrackInfo;
                trackSelectionFragment.rendererIndex = i;
                trackSelectionFragment.disableRenderer = rendererDisabled;
                trackSelectionFragment.overrides = override == null ? Collections.emptyList() : Collections.singletonList(override);
                trackSelectionFragment.allowAdaptiveSelections = true;
                trackSelectionFragment.allowMultipleOverrides = false;
                // Keyed by renderer index, so each renderer has at most one tab.
                trackSelectionDialog.trackFragments.put(i, trackSelectionFragment);
                trackSelectionDialog.trackTypes.add(Integer.valueOf(trackType));
            }
        }
        return trackSelectionDialog;
    }

    public TrackSelectionDialog() {
        setRetainInstance(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass handling runs first; the external listener is called only when
        // newInstance supplied one.
        super.onDismiss(dialog);
        DialogInterface.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.track_selection_dialog, container, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.track_selection_dialog_tab_layout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.track_selection_dialog_view_pager);
        Button button = (Button) view.findViewById(R.id.track_selection_dialog_cancel_button);
        Button button2 = (Button) view.findViewById(R.id.track_selection_dialog_ok_button);
        // getChildFragmentManager makes the tab fragments children of this dialog.
        viewPager.setAdapter(new TrackPagerAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // 0 and 8 are View.VISIBLE and View.GONE; with no eligible renderers the tab strip is
        // hidden and the pager has no pages.
        tabLayout.setVisibility(this.trackFragments.size() > 0 ? 0 : 8);
        // The cancel button is given code 0 and the OK button code 1.
        button.setOnClickListener(new DismissClickListener(this, 0));
        button2.setOnClickListener(new DismissClickListener(this, 1));
        // Position 1 is selected only when a second tab exists; with a single tab the flag has no
        // effect.
        if (this.startOnSecondTab.booleanValue() && this.trackFragments.size() > 1) {
            viewPager.setCurrentItem(1);
        }
        // Transparent window background for the dialog.
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is styled with the TrackSelectionDialogThemeOverlay theme, and a titleRes of
        // zero leaves it without a title.
        AppCompatDialog appDialog = new AppCompatDialog(getActivity(), R.style.TrackSelectionDialogThemeOverlay);
        if (this.titleRes != 0) {
            appDialog.setTitle(this.titleRes);
        }
        return appDialog;
    }
}
