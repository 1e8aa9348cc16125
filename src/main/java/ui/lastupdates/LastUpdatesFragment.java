package ui.lastupdates;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;

import butterknife.ButterKnife;

import observers.UpdatesObserver;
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

/**
 * Shows one page of latest updates; pageType picks the heading and the page asked of the view
 * model.
 */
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
     * Cache for findCachedViewById; cleared when the view is destroyed so stale views are not
     * returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public void N() {
        I = true;
        this.viewCache.clear();
    }

    @Override
    public void U(View view, Bundle savedInstanceState) {
        x1.a_2.f(view, "view");
        this.viewModel = (LastUpdatesViewModel) new f0_2(this).a(LastUpdatesViewModel.class);
        LastUpdatesViewModel lastUpdatesViewModel = this.viewModel;
        x1.a_2.d(lastUpdatesViewModel);
        LiveData updates = lastUpdatesViewModel.updates;
        x0_2 viewLifecycleOwner = T;
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Observing with the view lifecycle stops updates after the view is destroyed, and
        // re-subscribing on a new view is safe.
        updates.observe(viewLifecycleOwner, new UpdatesObserver(this));
        LastUpdatesViewModel lastUpdatesViewModel2 = this.viewModel;
        x1.a_2.d(lastUpdatesViewModel2);
        // Posting the page type after observing so the result is delivered to the observer just
        // registered.
        lastUpdatesViewModel2.pageRequest.l(this.pageType);
        int i10 = this.pageType;
        // 0 vod, 1 series, 2 live, 3 last update; other values leave the heading text unchanged.
        if (i10 != 0) {
            if (i10 == 1) {
                TextView textView = (TextView) findCachedViewById(R.id.selectedPageText);
                x1.a_2.d(textView);
                textView.setText(x().getString(R.string.series));
            } else if (i10 == 2) {
                TextView textView2 = (TextView) findCachedViewById(R.id.selectedPageText);
                x1.a_2.d(textView2);
                textView2.setText(x().getString(R.string.live));
            } else if (i10 == 3) {
                TextView textView3 = (TextView) findCachedViewById(R.id.selectedPageText);
                x1.a_2.d(textView3);
                textView3.setText(x().getString(R.string.last_update));
            }
        } else {
            TextView textView4 = (TextView) findCachedViewById(R.id.selectedPageText);
            x1.a_2.d(textView4);
            textView4.setText(x().getString(R.string.vod));
        }
    }

    /**
     * Only non-null lookups are cached, so an id missing now is searched again next time.
     */
    public View findCachedViewById(int i10) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i10));
        if (view != null) {
            return view;
        }
        View view2 = this.K;
        if (view2 == null || (view = view2.findViewById(i10)) == null) {
            return null;
        }
        map.put(Integer.valueOf(i10), view);
        return view;
    }

    public LastUpdatesFragment(int i10) {
        this.pageType = i10;
        this.mobileTag = "mobile";
        this.tvTag = "Tv";
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        x1.a_2.f(inflater, "inflater");
        View view;
        // Device type 0 means phone; the tag string records which layout was inflated.
        if (UiUtils.getDeviceType(c0()) == 0) {
            this.deviceType = this.mobileTag;
            view = inflater.inflate(R.layout.last_updates_fragment_phone, viewGroup, false);
        } else {
            this.deviceType = this.tvTag;
            view = inflater.inflate(R.layout.last_updates_fragment, viewGroup, false);
        }
        x1.a_2.d(view);
        // The root is kept unfocusable so D-pad focus goes straight to the cards.
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void onItemClick(LastUpdateModel lastUpdateModel) {
        String s10 = String.valueOf(lastUpdateModel == null ? null : lastUpdateModel.getType());
        // Switch on hash codes then equals, as Java compiles a string switch; unknown or null
        // types do nothing.
        switch (s10.hashCode()) {
            case -905838985:
                if (!s10.equals("series")) {
                    return;
                }
                {
                    Intent intent = new Intent(g(), SeriesInfoActivity.class);
                    String valueOf = String.valueOf(lastUpdateModel == null ? null : lastUpdateModel.getId());
                    intent.putExtra("SeriesId", valueOf);
                    q0(intent);
                    return;
                }
            case 104087344:
                if (!s10.equals("movie")) {
                    return;
                }
                {
                    Intent intent2 = new Intent(g(), MoviesInfoActivity.class);
                    String valueOf2 = String.valueOf(lastUpdateModel == null ? null : lastUpdateModel.getId());
                    intent2.putExtra("VodId", valueOf2);
                    q0(intent2);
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
        AppPrefs preferencesHelper2 = getPreferencesHelper();
        // Live items play directly as a stream built from stored credentials, e.g.
        // base/live/user/pass/42.ts.
        String url = preferencesHelper2.getUrl() + "/live/" + ((Object) preferencesHelper2.getUserName()) + '/' + ((Object) preferencesHelper2.getPassword()) + '/' + (lastUpdateModel == null ? null : lastUpdateModel.getId()) + ".ts";
        PlayerExo.launchUrl(d0(), url, "live");
    }

    /**
     * Intentionally ignores long clicks on this page.
     */
    @Override
    public void onItemLongClick(LastUpdateModel lastUpdateModel, int index) {
    }

    public final int dpToPx(int i10) {
        // Adding 0.5 rounds to nearest: 10dp at density 1.5 gives 15.5, truncated to 15.
        return (int) (((float) i10) * x().getDisplayMetrics().density + 0.5F);
    }

    public final AppPrefs getPreferencesHelper() {
        AppPrefs appPrefs = this.preferencesHelper;
        if (appPrefs != null) {
            return appPrefs;
        }
        // Throws if injection has not yet filled the field.
        x1.a_2.q("preferencesHelper");
        throw null;
    }
}
