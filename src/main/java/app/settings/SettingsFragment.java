/*
 * Builds the settings screen, wires each menu entry to a SettingsMenuListener with its own action
 * code, and supplies recorded videos to the records list. onCreateView picks a phone or TV layout
 * and records deviceType, which onViewCreated and the menu listeners read later. Views are looked
 * up through a per-fragment cache that is emptied when the view is destroyed. The helper
 * preferences object must be assigned before the view is created, since onViewCreated reads it
 * through getHelper.
 */
package app.settings;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.prefs.AppPrefs;
import ui.ShowHelpTooltip;
import app.ui.util.UiUtils;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.RecordedVideos;
import com.velvenor.app.ui.player.PlayerExo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SettingsFragment extends BaseFragment implements RecordsAdapter.OnRecordListener {
    /**
     * Maps view IDs to views already found under getView(), so repeated findViewCached calls skip
     * findViewById.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public String deviceType;
    public AppPrefs helper;
    public String userName;
    public String password;
    public RecordsAdapter recordsAdapter;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the cached views belong to the destroyed hierarchy; keeping them would
        // hand old views to the next view the fragment creates.
        _$_findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Seeds a default category password on first use, so the change-password checks have a
        // stored value to compare against.
        if (getHelper().getCategoryPassword() == null) {
            getHelper().setCategoryPassword("0000");
        }
        userName = getHelper().getUserName();
        password = getHelper().getPassword();
        // deviceType was set in onCreateView, which runs before this method; only the TV layout
        // gets the help tooltip.
        if (Objects.equals(deviceType, "tv")) {
            final TextView tvHelp = (TextView) findViewCached(R.id.tv_help);

            // post queues the tooltip runnable on the view's message queue, so it runs after this
            // setup returns rather than during it.
            tvHelp.post(new ShowHelpTooltip(this));
        }
        ((TextView) findViewCached(R.id.tv_change_pass)).setOnClickListener(new SettingsMenuListener(this, 0));
        ((TextView) findViewCached(R.id.tv_update)).setOnClickListener(new SettingsMenuListener(this, 1));
        ((TextView) findViewCached(R.id.tv_lock_category)).setOnClickListener(new SettingsMenuListener(this, 2));
        ((TextView) findViewCached(R.id.tv_recordedVideos)).setOnClickListener(new SettingsMenuListener(this, 3));
        ((TextView) findViewCached(R.id.tv_logOut)).setOnClickListener(new SettingsMenuListener(this, 4));
        ((TextView) findViewCached(R.id.tv_change_player)).setOnClickListener(new SettingsMenuListener(this, 5));
        ((TextView) findViewCached(R.id.tv_help)).setOnClickListener(new SettingsMenuListener(this, 6));
    }

    /**
     * Returns the cached view, or finds it under the fragment's root and caches it; with no root
     * yet or an absent ID it returns null without caching, so a later call retries the lookup.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final int dpToPx(int i) {
        Resources resources = getResources();
        // Adding 0.5 before the int cast rounds to nearest for non-negative input: 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (((float) i) * resources.getDisplayMetrics().density + 0.5f);
    }

    public final List<Object> getRecordedVideos() {
        ArrayList<Object> arrayList = new ArrayList<>();

        // Scans one fixed folder under external storage; listFiles returns null when the folder is
        // missing or unreadable, which yields an empty list.
        File folder = new File(Environment.getExternalStorageDirectory().toString() + "/Movies/Demo Player");
        File[] listFiles = folder.listFiles();
        if (listFiles != null && !(listFiles.length == 0)) {
            for (File videoFile : listFiles) {
                long lastModified = videoFile.lastModified();
                Date date = new Date(lastModified);
                // Builds a thumbnail for every file on each call, so every caller pays the full
                // scan and decode cost again.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoFile.getAbsolutePath(), 3);
                String name = videoFile.getName();
                String path = videoFile.getPath();
                String modifiedDate = date.toString();
                arrayList.add(new RecordedVideos(name, path, modifiedDate, bitmap));
            }
        }
        // Only reverses the order listFiles returned; the entries are not sorted by their modified
        // date.
        Collections.reverse(arrayList);
        return arrayList;
    }

    @Override
    public void onRecordFocus(RecordedVideos recordedVideos, Boolean bool, int i) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int layoutId;
        // 0 means a phone-sized device
        if (UiUtils.getDeviceType(requireActivity()) == 0) {
            deviceType = "mobile";
            layoutId = R.layout.settings_fragment_phone;
        } else {
            deviceType = "tv";
            layoutId = R.layout.settings_fragment;
        }
        View v = layoutInflater.inflate(layoutId, viewGroup, false);
        // Binds this fragment's annotated fields to views in the freshly inflated root.
        ButterKnife.bind(this, v);
        return v;
    }

    public final AppPrefs getHelper() {
        AppPrefs prefs = this.helper;
        // Throws instead of returning null, so a missing helper fails at its first use.
        if (prefs != null) {
            return prefs;
        }
        throw new IllegalStateException("lateinit property helper has not been initialized");
    }

    @Override
    public void onRecordClick(RecordedVideos recordedVideos) {
        // Hands the player a null URI when no recording is given.
        PlayerExo.launchMovie(getActivity(), "Recorder", 0, recordedVideos == null ? null : recordedVideos.getUri());
    }
}
