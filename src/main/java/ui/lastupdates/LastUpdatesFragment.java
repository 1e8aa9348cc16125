/*
 * Screen showing one page of recent updates for a page type given to its constructor. Once the
 * view exists it gets the view model, observes its updates for the view's lifetime, sends the page
 * type as the request and sets the header title from that type. Item clicks open a series or movie
 * detail screen, or start live playback with a stream address built from saved account settings.
 * Views found by id are cached until the view is destroyed.
 */
package ui.lastupdates;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import app.db.DispatchingListener;
import app.prefs.AppPrefs;
import app.ui.util.UiUtils;

import com.maxottactive.app.R;
import com.velvenor.app.data.model.LastUpdateModel;
import com.velvenor.app.ui.home.updates.LastUpdatesViewModel;
import com.velvenor.app.ui.movies.info.MoviesInfoActivity;
import com.velvenor.app.ui.player.PlayerExo;
import com.velvenor.app.ui.series.info.SeriesInfoActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LastUpdatesFragment extends HiltFragmentBase implements LastUpdatesAdapter.ItemClickListener {
    public static final int DEFAULT_TYPE = 0;
    public String deviceType;
    public AppPrefs preferencesHelper;
    public int selectedIndex;
    public LastUpdatesAdapter adapter;
    public final String mobileTag;
    public final String tvTag;
    public int pageType;
    public LastUpdatesViewModel viewModel;
    /**
     * Cache used by findCachedViewById, valid only for the current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the cached views belong to the destroyed hierarchy and would be stale
        // once the view is recreated.
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Scoped to this fragment, so the same view model survives view recreation; the factory
        // comes from the base class override.
        this.viewModel = (LastUpdatesViewModel) new ViewModelProvider(this).get(LastUpdatesViewModel.class);
        LastUpdatesViewModel lastUpdatesViewModel = this.viewModel;
        Intrinsics.checkNotNull(lastUpdatesViewModel);
        LiveData updates = lastUpdatesViewModel.updates;
        // Observing with the view's lifecycle removes the observer at onDestroyView, so a
        // recreated view does not gain a second observer.
        LifecycleOwner viewLifecycleOwner = getView() == null ? null : getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        updates.observe(viewLifecycleOwner, new DispatchingListener(this));
        LastUpdatesViewModel lastUpdatesViewModel2 = this.viewModel;
        Intrinsics.checkNotNull(lastUpdatesViewModel2);
        // Tells the view model which page to load, using the type from the constructor.
        lastUpdatesViewModel2.pageRequest.setValue(this.pageType);
        // Page type 0 titles the header vod, 1 series, 2 live and 3 last update; any other value
        // leaves the title as the layout sets it.
        int i10 = this.pageType;
        if (i10 != 0) {
            if (i10 == 1) {
                TextView textView = (TextView) findCachedViewById(R.id.selectedPageText);
                Intrinsics.checkNotNull(textView);
                textView.setText(getResources().getString(R.string.series));
            } else if (i10 == 2) {
                TextView textView2 = (TextView) findCachedViewById(R.id.selectedPageText);
                Intrinsics.checkNotNull(textView2);
                textView2.setText(getResources().getString(R.string.live));
            } else if (i10 == 3) {
                TextView textView3 = (TextView) findCachedViewById(R.id.selectedPageText);
                Intrinsics.checkNotNull(textView3);
                textView3.setText(getResources().getString(R.string.last_update));
            }
        } else {
            TextView textView4 = (TextView) findCachedViewById(R.id.selectedPageText);
            Intrinsics.checkNotNull(textView4);
            textView4.setText(getResources().getString(R.string.vod));
        }
    }

    /**
     * Returns the cached view for an id, else finds it in the current view and caches it; with no
     * view or no such id it returns null without caching, so a later call tries again.
     */
    public View findCachedViewById(int i10) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i10));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null || (view = view2.findViewById(i10)) == null) {
            return null;
        }
        map.put(Integer.valueOf(i10), view);
        return view;
    }

    /**
     * This page type is sent to the view model and picks the header title in onViewCreated.
     */
    public LastUpdatesFragment(int i10) {
        this.pageType = i10;
        this.mobileTag = "mobile";
        this.tvTag = "Tv";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view;
        // Device type 0 uses the phone layout and records the mobile tag; any other value uses the
        // TV layout and tag.
        if (UiUtils.getDeviceType(requireActivity()) == 0) {
            this.deviceType = this.mobileTag;
            view = inflater.inflate(R.layout.last_updates_fragment_phone, viewGroup, false);
        } else {
            this.deviceType = this.tvTag;
            view = inflater.inflate(R.layout.last_updates_fragment, viewGroup, false);
        }
        Intrinsics.checkNotNull(view);
        // The root cannot take focus, so key navigation lands on its children instead of the
        // container.
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(LastUpdateModel lastUpdateModel) {
        // A null item, or one with a null type, becomes the string "null" and falls to the default
        // case, doing nothing.
        String s10 = String.valueOf(lastUpdateModel == null ? null : lastUpdateModel.getType());
        // The hash code only picks a candidate case; each case confirms with equals, and a
        // different string with the same hash returns without acting.
        switch (s10.hashCode()) {
            case -905838985:
                if (!s10.equals("series")) {
                    return;
                }
                {
                    Intent intent = new Intent(getActivity(), SeriesInfoActivity.class);
                    String valueOf = String.valueOf(lastUpdateModel == null ? null : lastUpdateModel.getId());
                    // The id travels as a string, so a null id arrives as "null".
                    intent.putExtra("SeriesId", valueOf);
                    startActivity(intent);
                    return;
                }
            case 104087344:
                if (!s10.equals("movie")) {
                    return;
                }
                {
                    Intent intent2 = new Intent(getActivity(), MoviesInfoActivity.class);
                    String valueOf2 = String.valueOf(lastUpdateModel == null ? null : lastUpdateModel.getId());
                    intent2.putExtra("VodId", valueOf2);
                    startActivity(intent2);
                    return;
                }
            case 3322092:
                if (!s10.equals("live")) {
                    return;
                }
                break;
            default:
                return;
        }
        // Only live items reach here. The address is the saved base URL, then /live/, user name,
        // password and item id with .ts, e.g. base B, user u, password p, id 7 gives
        // B/live/u/p/7.ts.
        AppPrefs preferencesHelper2 = getPreferencesHelper();
        String url = preferencesHelper2.getUrl() + "/live/" + ((Object) preferencesHelper2.getUserName()) + '/' + ((Object) preferencesHelper2.getPassword()) + '/' + (lastUpdateModel == null ? null : lastUpdateModel.getId()) + ".ts";
        PlayerExo.launchUrl(requireContext(), url, "live");
    }

    @Override
    public void onItemLongClick(LastUpdateModel lastUpdateModel, int index) {
    }

    /**
     * Converts dp to pixels at the screen density, e.g. 10 dp at density 2.0 gives 20.5, truncated
     * to 20; adding 0.5 rounds positive values to nearest.
     */
    public final int dpToPx(int i10) {
        return (int) (((float) i10) * getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Throws if the field has not been assigned yet, for example when used before injection.
     */
    public final AppPrefs getPreferencesHelper() {
        AppPrefs appPrefs = this.preferencesHelper;
        if (appPrefs != null) {
            return appPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferencesHelper");
        throw null;
    }
}
