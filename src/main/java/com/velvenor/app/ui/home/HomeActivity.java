/*
 * Runs the home screen: a ViewPager of category pages steered by a row of tab views and a settings
 * icon, plus labels for expiry, date and clock. When a tab gains focus it is highlighted and the
 * pager turns to its page. A click turns the pager, and if that page is already showing, it opens
 * the matching movies, series or live activity. Every view lookup goes through a per-activity
 * id-to-view cache. Tabs and pages share one numbering: 0 vod, 1 series, 2 live, 3 last update, 4
 * settings.
 */
package com.velvenor.app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import base.BaseActivity;
import base.HomePageChangeListener;

import com.maxottactive.app.R;
import com.velvenor.app.ui.MainViewModel;
import com.velvenor.app.ui.live.LiveZalPlayer;
import com.velvenor.app.ui.movies.MoviesActivity;
import com.velvenor.app.ui.series.SeriesActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pager.HomePageTransformer;
import pager.HomePagerAdapter;
import pager.PagerScroller;

import app.prefs.AppPrefs;

import app.ui.util.UiUtils;

/**
 * Acts as the single focus and click listener for all tab layouts and the settings icon, so
 * onFocusChange and onClick tell the sources apart by view id.
 */
public final class HomeActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Preferences read in onCreate; it must be assigned before onCreate reaches the parental-code
     * step, or getHelper throws.
     */
    public AppPrefs helper;

    public HomePagerAdapter pagerAdapter;

    /**
     * Built on the first getValue: the store provider scopes the MainViewModel to this activity,
     * and the factory provider supplies the activity's default factory to create it.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));

    /**
     * Filled lazily by _$_findCachedViewById; only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Reads the pager's selected index; if the layout has no chooseVp it throws
     * NullPointerException rather than returning a default.
     */
    public final int getCurrentPage() {
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.chooseVp);
        Integer valueOf = viewPager == null ? null : Integer.valueOf(viewPager.getCurrentItem());
        Intrinsics.checkNotNull(valueOf);
        return valueOf.intValue();
    }

    /**
     * Accent tint when selected, light gray otherwise; a null icon throws.
     */
    public final void tintSettings(ImageView imageView, boolean z) {
        Intrinsics.checkNotNull(imageView);
        imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, z ? R.color.colorAccent : R.color.colorGrayLight)));
    }

    // Resets every tab to its unselected look, then highlights the tab for the given page.
    public final void selectTab(int i) {
        // Each styleTab call in this reset passes false, so i is ignored and the pager does not
        // move during the reset.
        styleTab((ImageView) _$_findCachedViewById(R.id.liveImg), (TextView) _$_findCachedViewById(R.id.liveText), (ImageView) _$_findCachedViewById(R.id.liveLine), false, i);
        styleTab((ImageView) _$_findCachedViewById(R.id.vodImg), (TextView) _$_findCachedViewById(R.id.vodText), (ImageView) _$_findCachedViewById(R.id.vodLine), false, i);
        styleTab((ImageView) _$_findCachedViewById(R.id.seriesImg), (TextView) _$_findCachedViewById(R.id.seriesText), (ImageView) _$_findCachedViewById(R.id.seriesLine), false, i);
        styleTab((ImageView) _$_findCachedViewById(R.id.lastUpdateImg), (TextView) _$_findCachedViewById(R.id.lastUpdateText), (ImageView) _$_findCachedViewById(R.id.lastUpdateLine), false, i);
        tintSettings((ImageView) _$_findCachedViewById(R.id.imgSettings), false);
        // Highlighting through styleTab with true also sets the pager to i, so selectTab(1) colors
        // the series tab and turns the pager to page 1.
        if (i == 0) {
            styleTab((ImageView) _$_findCachedViewById(R.id.vodImg), (TextView) _$_findCachedViewById(R.id.vodText), (ImageView) _$_findCachedViewById(R.id.vodLine), true, i);
            return;
        }
        if (i == 1) {
            styleTab((ImageView) _$_findCachedViewById(R.id.seriesImg), (TextView) _$_findCachedViewById(R.id.seriesText), (ImageView) _$_findCachedViewById(R.id.seriesLine), true, i);
            return;
        }
        if (i == 2) {
            styleTab((ImageView) _$_findCachedViewById(R.id.liveImg), (TextView) _$_findCachedViewById(R.id.liveText), (ImageView) _$_findCachedViewById(R.id.liveLine), true, i);
            return;
        }
        // Page 4 has no tab of its own, so only the settings icon is tinted and the pager is moved
        // explicitly; any value outside 0 to 4 leaves every tab in its reset state.
        if (i != 3) {
            if (i != 4) {
                return;
            }
            tintSettings((ImageView) _$_findCachedViewById(R.id.imgSettings), true);
            showPage(4);
            return;
        }
        styleTab((ImageView) _$_findCachedViewById(R.id.lastUpdateImg), (TextView) _$_findCachedViewById(R.id.lastUpdateText), (ImageView) _$_findCachedViewById(R.id.lastUpdateLine), true, i);
    }

    /**
     * Animates the pager to page i; does nothing when the layout lacks chooseVp.
     */
    public final void showPage(int i) {
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.chooseVp);
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(i, true);
    }

    /**
     * Colors one tab's icon and label and shows or hides its underline. Only the selected case
     * also moves the pager to page i, and it logs exceptions from that move instead of throwing
     * them. The unselected case uses INVISIBLE so the underline keeps its space and the row does
     * not shift.
     */
    public final void styleTab(ImageView imageView, TextView textView, ImageView imageView2, boolean z, int i) {
        Intrinsics.checkNotNull(imageView);
        if (z) {
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorAccent)));
            Intrinsics.checkNotNull(textView);
            textView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorAccent)));
            Intrinsics.checkNotNull(imageView2);
            imageView2.setVisibility(View.VISIBLE);
            try {
                ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.chooseVp);
                if (viewPager != null) {
                    viewPager.setCurrentItem(i, true);
                }
            } catch (Exception e) {
                String message = e.getMessage();
                Intrinsics.checkNotNull(message);
                Log.e("Exception", message);
            }
        } else {
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorGrayLight)));
            Intrinsics.checkNotNull(textView);
            textView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorGrayLight)));
            Intrinsics.checkNotNull(imageView2);
            imageView2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up a view once and caches it by id. A missing view returns null and is not cached, so
     * later calls try findViewById again. The cache is not cleared here, so setContentView must
     * run once before the first lookup.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    /**
     * Returns the helper, or throws UninitializedPropertyAccessException naming the field when it
     * was never assigned; the throw null only satisfies the compiler, because the call before it
     * always throws.
     */
    public final AppPrefs getHelper() {
        AppPrefs appPrefs = this.helper;
        if (appPrefs != null) {
            return appPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("helper");
        throw null;
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // A click on a tab whose page is not showing only turns the pager; a click on the page
        // already shown opens that category, so vodLayout on page 0 starts MoviesActivity. The
        // last-update tab and the settings icon never open an activity.
        switch (view.getId()) {
            case R.id.imgSettings:
                showPage(4);
                return;
            case R.id.lastUpdateLayout:
                if (getCurrentPage() == 3) {
                    return;
                }
                showPage(3);
                return;
            case R.id.liveLayout:
                if (getCurrentPage() == 2) {
                    startActivity(new Intent(this, (Class<?>) LiveZalPlayer.class));
                    return;
                } else {
                    showPage(2);
                    return;
                }
            case R.id.seriesLayout:
                if (getCurrentPage() == 1) {
                    startActivity(new Intent(this, (Class<?>) SeriesActivity.class));
                    return;
                } else {
                    showPage(1);
                    return;
                }
            case R.id.vodLayout:
                if (getCurrentPage() == 0) {
                    startActivity(new Intent(this, (Class<?>) MoviesActivity.class));
                    return;
                } else {
                    showPage(0);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Device type 0 gets the phone layout and an explicit first selection of page 0; other
        // types depend on the focus request below to highlight the vod tab.
        if (UiUtils.getDeviceType(this) == 0) {
            setContentView(R.layout.activity_new_choose_phone);
            selectTab(0);
        } else {
            setContentView(R.layout.activity_new_choose);
        }
        // Calling getValue makes the lazy create or fetch the view model now, through the two
        // provider objects.
        MainViewModel model = (MainViewModel) this.viewModelLazy.getValue();
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.liveLayout);
        if (constraintLayout != null) {
            constraintLayout.setOnFocusChangeListener(this);
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.vodLayout);
        if (constraintLayout2 != null) {
            constraintLayout2.setOnFocusChangeListener(this);
        }
        ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(R.id.seriesLayout);
        if (constraintLayout3 != null) {
            constraintLayout3.setOnFocusChangeListener(this);
        }
        ConstraintLayout constraintLayout4 = (ConstraintLayout) _$_findCachedViewById(R.id.lastUpdateLayout);
        if (constraintLayout4 != null) {
            constraintLayout4.setOnFocusChangeListener(this);
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.imgSettings);
        Intrinsics.checkNotNull(imageView);
        imageView.setOnFocusChangeListener(this);
        // The focus listeners are already set at this point, so gaining focus here can run
        // onFocusChange for vodLayout before the pager has an adapter.
        ConstraintLayout constraintLayout5 = (ConstraintLayout) _$_findCachedViewById(R.id.vodLayout);
        if (constraintLayout5 != null) {
            constraintLayout5.requestFocus();
        }
        ConstraintLayout constraintLayout6 = (ConstraintLayout) _$_findCachedViewById(R.id.liveLayout);
        if (constraintLayout6 != null) {
            constraintLayout6.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout7 = (ConstraintLayout) _$_findCachedViewById(R.id.vodLayout);
        if (constraintLayout7 != null) {
            constraintLayout7.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout8 = (ConstraintLayout) _$_findCachedViewById(R.id.seriesLayout);
        if (constraintLayout8 != null) {
            constraintLayout8.setOnClickListener(this);
        }
        ConstraintLayout constraintLayout9 = (ConstraintLayout) _$_findCachedViewById(R.id.lastUpdateLayout);
        if (constraintLayout9 != null) {
            constraintLayout9.setOnClickListener(this);
        }
        ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.imgSettings);
        Intrinsics.checkNotNull(imageView2);
        imageView2.setOnClickListener(this);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The adapter gets the support fragment manager and the value 1 for its constructor, and
        // it is attached to the pager just below.
        this.pagerAdapter = new HomePagerAdapter(supportFragmentManager, 1);
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.chooseVp);
        if (viewPager != null) {
            viewPager.setAdapter(this.pagerAdapter);
        }
        ViewPager viewPager2 = (ViewPager) _$_findCachedViewById(R.id.chooseVp);
        if (viewPager2 != null) {
            // A limit of 4 keeps up to four pages on each side of the current one alive, so pages
            // 0 to 4 all stay loaded whichever one is showing.
            viewPager2.setOffscreenPageLimit(4);
        }
        ViewPager viewPager3 = (ViewPager) _$_findCachedViewById(R.id.chooseVp);
        if (viewPager3 != null) {
            viewPager3.setPageTransformer(true, new HomePageTransformer());
        }
        // Swap the pager's private scroller for a custom one via reflection.
        try {
            // The name is looked up on ViewPager itself, so it must match the library's private
            // field. If any of the three caught failures occurs, it is ignored and the pager keeps
            // its own scroller.
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            Intrinsics.checkNotNullExpressionValue(declaredField, "ViewPager::class.java.ge…eclaredField(\"mScroller\")");
            declaredField.setAccessible(true);
            PagerScroller pagerScroller = new PagerScroller(this);
            declaredField.set((ViewPager) _$_findCachedViewById(R.id.chooseVp), pagerScroller);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException unused) {
        }
        ViewPager viewPager4 = (ViewPager) _$_findCachedViewById(R.id.chooseVp);
        if (viewPager4 != null) {
            // The listener is given this activity so that it can act on it when the page changes.
            viewPager4.addOnPageChangeListener(new HomePageChangeListener(this));
        }
        // A missing parental code defaults to 0000 and is written back, so later reads find a
        // value.
        if (getHelper().getParentalCode() == null) {
            getHelper().setParentalCode("0000");
        }
        String valueOf = String.valueOf(getHelper().getExpireDate());
        if (!TextUtils.isEmpty(valueOf)) {
            // The stored expiry is in seconds and is multiplied by 1000 for milliseconds, so
            // 1,700,000,000 becomes 1,700,000,000,000.
            long parseLong = Long.parseLong(valueOf);
            TextView textView = (TextView) _$_findCachedViewById(R.id.expireDateTv);
            Intrinsics.checkNotNull(textView);
            // The English locale keeps month names in English whatever the device language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("en"));
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(parseLong * 1000);
            // Field 14 is Calendar.MILLISECOND, so this adds the default zone's offset for that
            // instant in milliseconds, e.g. 3,600,000 for a zone one hour ahead of UTC.
            instance.add(14, TimeZone.getDefault().getOffset(instance.getTimeInMillis()));
            String format = simpleDateFormat.format(instance.getTime());
            Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(currentTimeZone)");
            textView.setText(format);
        }
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.currentTimeTv);
        Intrinsics.checkNotNull(textView2);
        // hh gives a 12-hour clock with no AM/PM marker; both labels show the moment onCreate
        // runs.
        textView2.setText(new SimpleDateFormat("hh:mm", new Locale("en")).format(new Date()));
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.currentDateTv);
        Intrinsics.checkNotNull(textView3);
        textView3.setText(new SimpleDateFormat("dd MMMM yyyy", new Locale("en")).format(new Date()));
    }

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onFocusChange(View view, boolean z) {
        ImageView imageView;
        TextView textView;
        ImageView imageView2;
        int i;
        Intrinsics.checkNotNullParameter(view, "v");
        // Only gaining focus is handled; losing focus leaves the tab's styling unchanged.
        if (z) {
            switch (view.getId()) {
                // The settings icon has no label or underline, so it is tinted and paged directly
                // instead of going through styleTab.
                case R.id.imgSettings:
                    tintSettings((ImageView) _$_findCachedViewById(R.id.imgSettings), z);
                    showPage(4);
                    return;
                case R.id.lastUpdateLayout:
                    imageView = (ImageView) _$_findCachedViewById(R.id.lastUpdateImg);
                    textView = (TextView) _$_findCachedViewById(R.id.lastUpdateText);
                    imageView2 = (ImageView) _$_findCachedViewById(R.id.lastUpdateLine);
                    i = 3;
                    break;
                case R.id.liveLayout:
                    imageView = (ImageView) _$_findCachedViewById(R.id.liveImg);
                    textView = (TextView) _$_findCachedViewById(R.id.liveText);
                    imageView2 = (ImageView) _$_findCachedViewById(R.id.liveLine);
                    i = 2;
                    break;
                case R.id.seriesLayout:
                    imageView = (ImageView) _$_findCachedViewById(R.id.seriesImg);
                    textView = (TextView) _$_findCachedViewById(R.id.seriesText);
                    imageView2 = (ImageView) _$_findCachedViewById(R.id.seriesLine);
                    i = 1;
                    break;
                case R.id.vodLayout:
                    imageView = (ImageView) _$_findCachedViewById(R.id.vodImg);
                    textView = (TextView) _$_findCachedViewById(R.id.vodText);
                    imageView2 = (ImageView) _$_findCachedViewById(R.id.vodLine);
                    i = 0;
                    break;
                default:
                    return;
            }
            // With z true this highlights the focused tab and moves the pager to its page; focus
            // on seriesLayout, for example, turns to page 1.
            styleTab(imageView, textView, imageView2, z, i);
        }
    }

    @Override
    public void onStart() {
        // Runs on every start, including a return from the activities launched in onClick, so the
        // decor view's system UI visibility flags are applied again each time.
        super.onStart();
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        decorView.setSystemUiVisibility(4871);
    }
}
